/*
 * Adds the blocked-item tint to hotbar items drawn on the in-game HUD, running once each hotbar
 * item has been rendered. It uses the same ConfigManager lookup and the same two colours as the
 * container-screen tint. It takes its permission check from the player passed into the render
 * call, not from the client instance.
 */
package com.example.itemblock.mixin;

import com.example.itemblock.ConfigManager;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_7923;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Colorea el slot de la hotbar cuando el ítem está bloqueado: amarillo para OP/Admin, rojo para el resto.
 */
@Mixin(class_329.class)
public class InGameHudMixin {

    /**
     * TAIL places the overlay over the item just drawn, at the x and y the hotbar used.
     */
    @Inject(
        method = "renderHotbarItem",
        at     = @At("TAIL")
    )
    private void onRenderHotbarItem(
            class_332 context,
            int x, int y,
            class_9779 renderTickCounter,
            class_1657 player,
            class_1799 stack,
            int seed,
            CallbackInfo ci) {

        // Null and empty stacks skip the registry lookup, so empty hotbar positions stay untinted.
        if (stack == null || stack.method_7960()) return;
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        if (ConfigManager.isBlocked(id)) {
            // The level-2 check on the rendering player chooses yellow or red.
            boolean isOpOrAdmin = player.method_5687(2);
            int color = isOpOrAdmin ? 0x66FFFF00 : 0x66FF0000;
            // Covers the 16-pixel square starting at the item's drawing position, for example
            // (100, 200) to (116, 216).
            context.method_25294(x, y, x + 16, y + 16, color);
        }
    }
}
