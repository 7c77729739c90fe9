// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public record class_2168(class_1657 player, MinecraftServer server) {
    /**
     * broadcastToOps is ignored here; Minecraft can also relay the feedback to other operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { player.method_7353(feedback.get(), false); }
    public MinecraftServer method_9211() { return server; }
}
