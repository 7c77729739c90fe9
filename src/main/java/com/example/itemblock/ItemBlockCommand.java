/*
 * Implements the bodies of the /itemblock subcommands: on and off edit the shared blocked set, set
 * changes one flag, and each of the three saves the config at once and reports to the caller with
 * styled text. list and help only print. These methods do not sync clients themselves; the command
 * tree in ItemBlockMod calls syncAll after on and off.
 */
package com.example.itemblock;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class ItemBlockCommand {

    /**
     * Adding an id that is already in the set changes nothing, but the file is still rewritten and
     * success is still reported; the return value is always 1.
     */
    public static int on(class_2168 source, class_2960 id) {
        ConfigManager.BLOCKED.add(id);
        ConfigManager.save();
        source.method_9226(() -> class_2561.method_43470("✔ ").method_27692(class_124.field_1060)
                .method_10852(class_2561.method_43470(id.toString()).method_27692(class_124.field_1068))
                .method_10852(class_2561.method_43470(" bloqueado exitosamente.").method_27692(class_124.field_1080)), true);
        return 1;
    }

    /**
     * Removing an id that is not in the set likewise still saves and still reports success.
     */
    public static int off(class_2168 source, class_2960 id) {
        ConfigManager.BLOCKED.remove(id);
        ConfigManager.save();
        source.method_9226(() -> class_2561.method_43470("✘ ").method_27692(class_124.field_1061)
                .method_10852(class_2561.method_43470(id.toString()).method_27692(class_124.field_1068))
                .method_10852(class_2561.method_43470(" desbloqueado correctamente.").method_27692(class_124.field_1080)), true);
        return 1;
    }

    /**
     * key is matched against the short names that the command tree passes ("delete", "drops",
     * "mining"). Any other key changes no flag but still saves and still prints the message. Flags
     * are not part of the sync payload, so the new value takes effect only on the server.
     */
    public static int set(class_2168 source, String key, boolean val) {
        if (key.equals("delete")) ConfigManager.deleteOnPickup = val;
        if (key.equals("drops")) ConfigManager.allowMobDrops = val;
        if (key.equals("mining")) ConfigManager.blockMining = val;
        ConfigManager.save();
        // The value is styled with one formatting when true and another when false.
        source.method_9226(() -> class_2561.method_43470("⚙ ").method_27692(class_124.field_1065)
                .method_10852(class_2561.method_43470(key).method_27692(class_124.field_1068))
                .method_10852(class_2561.method_43470(" ahora es ").method_27692(class_124.field_1080))
                .method_10852(class_2561.method_43470(String.valueOf(val)).method_27692(val ? class_124.field_1060 : class_124.field_1061)), true);
        return 1;
    }

    public static int list(class_2168 source) {
        // Returns 0 when nothing is blocked and 1 otherwise, so the result shows whether the list
        // was empty.
        if (ConfigManager.BLOCKED.isEmpty()) {
            source.method_9226(() -> class_2561.method_43470("No hay objetos bloqueados.").method_27692(class_124.field_1080), false);
            return 0;
        }
        source.method_9226(() -> class_2561.method_43470("\n--- Objetos Bloqueados ---").method_27695(class_124.field_1079, class_124.field_1067), false);
        // One feedback line per id; HashSet iteration leaves the order unspecified, and it may
        // differ between calls.
        ConfigManager.BLOCKED.forEach(id -> source.method_9226(() ->
                class_2561.method_43470(" • ").method_27692(class_124.field_1063)
                        .method_10852(class_2561.method_43470(id.toString()).method_27692(class_124.field_1061)), false));
        return 1;
    }

    /**
     * Prints static text describing the subcommands registered in ItemBlockMod; it reads no state
     * and always returns 1.
     */
    public static int help(class_2168 source) {
        source.method_9226(() -> class_2561.method_43470("\n=== ItemBlock Admin Help ===").method_27695(class_124.field_1064, class_124.field_1067), false);
        source.method_9226(() -> class_2561.method_43470("/itemblock on <id> ").method_27692(class_124.field_1054).method_10852(class_2561.method_43470("» Prohíbe el uso de un ítem").method_27692(class_124.field_1080)), false);
        source.method_9226(() -> class_2561.method_43470("/itemblock off <id> ").method_27692(class_124.field_1054).method_10852(class_2561.method_43470("» Libera el uso de un ítem").method_27692(class_124.field_1080)), false);
        source.method_9226(() -> class_2561.method_43470("/itemblock list ").method_27692(class_124.field_1054).method_10852(class_2561.method_43470("» Ver lista de proscritos").method_27692(class_124.field_1080)), false);
        source.method_9226(() -> class_2561.method_43470("/itemblock settings <opción> <true|false> ").method_27692(class_124.field_1054).method_10852(class_2561.method_43470("» Ajustar comportamiento").method_27692(class_124.field_1080)), false);
        return 1;
    }
}
