package com.example.itemblock.mixin;

import com.example.itemblock.ConfigManager;

import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_7923;
import net.minecraft.class_811;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gancho en el renderizado de ítems; por ahora no modifica nada.
 */
@Mixin(class_918.class)
public class ItemRendererMixin {

    /**
     * Comprueba si el ítem está bloqueado, sin cambiar el renderizado.
     */
    @Inject(
        method = "renderItem",
        at = @At("HEAD"),
        cancellable = true
    )
    private void checkBlockedItem(
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay,
            class_1087 model,
            CallbackInfo ci) {

        // Stacks where method_7960 holds return before the registry lookup.
        if (stack.method_7960()) return;
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        // Blocked or not, ci is never cancelled and rendering goes on unchanged; the tint comes
        // only from the slot mixins.
        if (!ConfigManager.isBlocked(id)) return;

        // La tintura se hace en los slots de UI (HandledScreenMixin, InGameHudMixin).
    }
}
