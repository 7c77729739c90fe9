// Stand-in for Minecraft's integrated server, and the start: a single-player game whose operator types commands on stdin.
package net.minecraft.server;

import com.mojang.brigadier.*;
import java.util.Scanner;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public static MinecraftServer start() throws ReflectiveOperationException {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        MinecraftServer server = new MinecraftServer();
        // Registry access and environment are null; Fabric supplies real values.
        CommandRegistrationCallback.EVENT.invoker().register(server.dispatcher, null, null);
        class_3222 player = new class_3222(4);
        class_310.method_1551().field_1724 = player;
        server.join(player);
        return server;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        MinecraftServer server = start();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) server.command(class_310.method_1551().field_1724, in.nextLine());
    }

    public class_3324 method_3760() { return playerManager; }

    public void join(class_3222 player) {
        playerManager.method_14571().add(player);
        // The packet sender is null; Fabric passes a real one.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, this);
    }

    // A typed line; ending in a Tab, it asks for suggestions.
    public void command(class_1657 player, String line) {
        class_2168 source = new class_2168(player, this);
        String command = line.replaceFirst("^/", "");
        try {
            // Only syntax errors are caught; Minecraft also catches other exceptions and reports a
            // failure.
            if (!command.endsWith("\t")) dispatcher.execute(command, source);
            else player.method_7353(class_2561.method_43470(String.join(" ", dispatcher.suggest(command.replace("\t", ""), source))), false);
        } catch (CommandSyntaxException e) {
            player.method_7353(class_2561.method_43470(e.getMessage()).method_27692(class_124.field_1061), false);
        }
    }
}
