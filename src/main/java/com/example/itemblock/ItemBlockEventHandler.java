/*
 * Enforces the blocked list on the server through Fabric event callbacks: using a held item in the
 * air or on a block, breaking a block, and item entities loading into a world. The player checks
 * go through isRestricted, which skips empty stacks and holders of itemblock.bypass, warns the
 * player, and empties the stack when deleteOnPickup is on. hasPerm is also used by the command
 * tree in ItemBlockMod.
 */
package com.example.itemblock;

import me.lucko.fabric.api.permissions.v0.Permissions;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ItemBlockEventHandler {

    public static void register() {
        // BLOQUEO DE USO DE ITEMS (Clic derecho al aire)
        UseItemCallback.EVENT.register((player, world, hand) -> {
            // isRestricted runs first, so if it emptied the stack, the stack passed back here
            // already has a count of 0.
            if (isRestricted(player, player.method_5998(hand))) return class_1271.method_22431(player.method_5998(hand));
            return class_1271.method_22430(player.method_5998(hand));
        });

        // BLOQUEO DE USO EN BLOQUES (Bloquear, Palas, Azadas, etc.)
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // The stack comes from the hand that triggered the event, so uses from either hand are
            // checked.
            class_1799 stack = player.method_5998(hand);
            if (isRestricted(player, stack)) {
                return class_1269.field_5814; // FAIL
            }
            return class_1269.field_5811; // PASS
        });

        // REGLAS DE MINADO
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            // The block's own id is checked only when blockMining is on, against the same set that
            // holds item ids. After that the stack from method_6047 is checked regardless of the
            // flag, so a blocked held item also stops the break. Returning false cancels the
            // break.
            if (ConfigManager.blockMining) {
                class_2960 blockId = class_7923.field_41175.method_10221(state.method_26204());
                if (ConfigManager.isBlocked(blockId) && !hasPerm(player, "itemblock.bypass")) {
                    msg(player, "ESTE BLOQUE ESTÁ DESHABLITIDADO");
                    return false;
                }
            }
            // Si el bloque no está prohibido, revisamos si el ítem en mano está prohibido
            return !isRestricted(player, player.method_6047());
        });

        // BLOQUEO DE DROPS
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // When allowMobDrops is false, every class_1542 that loads with a blocked item in its
            // stack is passed to method_31472, whatever produced it. No bypass check applies here,
            // because no player is involved.
            if (!ConfigManager.allowMobDrops && entity instanceof class_1542 item) {
                if (ConfigManager.isBlocked(class_7923.field_41178.method_10221(item.method_6983().method_7909()))) {
                    item.method_31472();
                }
            }
        });
    }

    private static boolean isRestricted(class_1657 player, class_1799 stack) {
        // Empty stacks and holders of the bypass node are never restricted, and the lookup and
        // message are skipped for them.
        if (stack.method_7960() || hasPerm(player, "itemblock.bypass")) return false;
        if (ConfigManager.isBlocked(class_7923.field_41178.method_10221(stack.method_7909()))) {
            // Despite the flag's name, this runs on any restricted use or break attempt handled
            // here, not on pickup; setting the count to 0 empties the stack in place.
            if (ConfigManager.deleteOnPickup) stack.method_7939(0);
            msg(player, "ESTE ITEM ESTÁ DESHABLITIDADO");
            return true;
        }
        return false;
    }

    // WRAPPER PÚBLICO PARA QUE EL COMANDO LO PUEDA USAR
    public static boolean hasPerm(Object source, String perm) {
        if (source instanceof class_2168 commandSource) {
            // Level 2 is the fallback level the permissions API uses when no provider decides the
            // node. Sources of any other type are denied.
            return Permissions.check(commandSource, perm, 2);
        } else if (source instanceof class_1657 player) {
            return Permissions.check(player, perm, 2);
        }
        return false;
    }

    private static void msg(class_1657 player, String text) {
        player.method_7353(class_2561.method_43470(text).method_27695(class_124.field_1061, class_124.field_1067), true);
    }
}
