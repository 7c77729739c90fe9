// Stand-in for Minecraft's IdentifierArgumentType.
package net.minecraft;

import com.mojang.brigadier.CommandContext;
import java.util.function.Function;

public class class_2232 {
    /**
     * Minecraft returns an IdentifierArgumentType object here, not a Function.
     */
    public static Function<String, class_2960> method_9441() { return class_2960::method_60654; }
    public static class_2960 method_9443(CommandContext<class_2168> context, String name) { return context.getArgument(name, class_2960.class); }
}
