/*
 * Tints container-screen slots that hold a blocked item. After each slot is drawn, it looks up the
 * item's registry id and asks ConfigManager.isBlocked about it. If the item is blocked, it fills a
 * translucent 16-pixel square over the slot, coloured by the local client player's level-2
 * permission check.
 */
package com.example.itemblock.mixin;

import com.example.itemblock.ConfigManager;

import net.minecraft.class_1735;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Pinta el slot cuando el ítem está bloqueado: amarillo para OP/Admin, rojo para el resto.
 */
@Mixin(class_465.class)
public class HandledScreenMixin {

    /**
     * Injecting at TAIL draws the rectangle after the slot's own contents, so the tint covers the
     * item instead of sitting beneath it.
     */
    @Inject(method = "drawSlot", at = @At("TAIL"))
    private void onDrawSlot(class_332 context, class_1735 slot, CallbackInfo ci) {
        // Slots failing this check return before any registry lookup, so they are never tinted.
        if (!slot.method_7681()) return;
        class_2960 id = class_7923.field_41178.method_10221(slot.method_7677().method_7909());
        if (ConfigManager.isBlocked(id)) {
            class_310 mc = class_310.method_1551();
            // With no client player, for example outside a world, the non-privileged colour is
            // used.
            boolean isOpOrAdmin = mc.field_1724 != null && mc.field_1724.method_5687(2);
            // Both ARGB values share alpha 0x66, which is 102 of 255, or about 40% opacity.
            int color = isOpOrAdmin ? 0x66FFFF00 : 0x66FF0000;
            // A slot at (8, 18) is filled from (8, 18) to (24, 34).
            context.method_25294(slot.field_7873, slot.field_7872, slot.field_7873 + 16, slot.field_7872 + 16, color);
        }
    }
}
