/*
 * Marks blocked items, as reported by ConfigManager for the item's registry id, in two text
 * outputs of every item stack. The display name gets a suffix and the tooltip gets an extra line.
 * Both hooks run at RETURN and work on the value the original method produced. The name hook
 * replaces that value, while the tooltip hook adds to the returned list. Wording and colour follow
 * the local client player's level-2 permission check, and a missing player counts as not
 * privileged.
 */
package com.example.itemblock.mixin;

import com.example.itemblock.ConfigManager;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Añade "[Deshabilitado]" al nombre y un aviso al lore.
 */
@Mixin(class_1799.class)
public abstract class ItemStackMixin {

    /**
     * At RETURN, cir.getReturnValue() already holds the name built by the original method.
     */
    @Inject(
        method = "getName",
        at     = @At("RETURN"),
        cancellable = true
    )
    private void getBlockedName(CallbackInfoReturnable<class_2561> cir) {
        // Casting through Object lets the mixin refer to the stack it is merged into.
        class_1799 self = (class_1799)(Object)this;
        class_2960 id = class_7923.field_41178.method_10221(self.method_7909());
        if (ConfigManager.isBlocked(id)) {
            class_310 mc = class_310.method_1551();
            boolean isOpOrAdmin = mc.field_1724 != null && mc.field_1724.method_5687(2);
            // Only this colour depends on permission; the second formatting constant applied to
            // the suffix is the same for everyone.
            class_124 color = isOpOrAdmin ? class_124.field_1054 : class_124.field_1080;

            // An empty literal acts as parent, so the original name keeps its own style and the
            // suffix formatting applies only to the appended text.
            cir.setReturnValue(class_2561.method_43470("").method_10852(cir.getReturnValue())
                .method_10852(class_2561.method_43470(" [Deshabilitado]")
                    .method_27695(color, class_124.field_1056)));
        }
    }

    /**
     * Se inyecta en RETURN y añade una línea a la lista de tooltip ya existente.
     */
    @Inject(
        method = "getTooltip",
        at     = @At("RETURN"),
        cancellable = true
    )
    private void addBlockedLore(
            class_1792.class_9635 context,
            @Nullable class_1657 player,
            class_1836 type,
            CallbackInfoReturnable<List<class_2561>> cir) {

        class_1799 self = (class_1799)(Object)this;
        class_2960 id = class_7923.field_41178.method_10221(self.method_7909());
        if (!ConfigManager.isBlocked(id)) return;

        // The returned list is changed in place, so setReturnValue is not needed here.
        List<class_2561> tooltip = cir.getReturnValue();

        // El aviso depende de si el jugador del cliente es OP/Admin
        class_310 mc = class_310.method_1551();
        boolean isOpOrAdmin = mc.field_1724 != null && mc.field_1724.method_5687(2);

        // Inserting at index 1 puts the notice directly after the first tooltip line, which
        // requires the list to hold at least one line.
        if (isOpOrAdmin) {
            tooltip.add(1, class_2561.method_43470("\u2139 Deshabilitado para jugadores")
                .method_27692(class_124.field_1054));
        } else {
            // Non-privileged players get a warning in a different colour and with different text.
            tooltip.add(1, class_2561.method_43470("\u26a0 Objeto no disponible")
                .method_27692(class_124.field_1061));
        }
    }
}
