// Stand-in for Minecraft's Registries, with a few vanilla items.
package net.minecraft;

import java.util.List;

public class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    static {
        // Only five items; Minecraft registers every vanilla one.
        for (String id : List.of("dirt", "tnt", "diamond_sword", "diamond_pickaxe", "bow")) field_41178.register(id, new class_1792());
    }
}
