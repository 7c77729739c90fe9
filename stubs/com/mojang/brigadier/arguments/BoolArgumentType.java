// Stand-in for Brigadier's BoolArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.*;
import java.util.function.Function;

public class BoolArgumentType {
    /**
     * Brigadier's bool() returns a BoolArgumentType object, not a Function.
     */
    public static Function<String, Boolean> bool() {
        return word -> switch (word) {
            case "true" -> true;
            case "false" -> false;
            default -> throw new CommandSyntaxException("Invalid boolean, expected true or false but found '" + word + "'");
        };
    }
    public static boolean getBool(CommandContext<?> context, String name) { return context.getArgument(name, Boolean.class); }
}
