/*
 * Wires the mod together when it initializes. It loads the config, registers the event handlers,
 * registers the sync payload type, sends the blocked list to each player who joins, and builds the
 * /itemblock command tree. Every subcommand except help is gated by its own permission node
 * through hasPerm. on and off push the updated list to every online player after they save.
 */
package com.example.itemblock;

import com.mojang.brigadier.arguments.BoolArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2232;
import net.minecraft.class_7923;

public class ItemBlockMod implements ModInitializer {

    @Override
    public void onInitialize() {
        // Loading comes first so that the handlers and the first join sync see the saved values
        // rather than the defaults.
        ConfigManager.load();

        ItemBlockEventHandler.register();

        // The payload type has to be registered for server-to-client sending before sync calls
        // ServerPlayNetworking.send.
        PayloadTypeRegistry.playS2C().register(ConfigManager.SyncPayload.ID, ConfigManager.SyncPayload.CODEC);
        // A joining player receives the current id list only; the flags are not sent.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> ConfigManager.sync(handler.field_14140));

        // help has no requires and is open to any source. The settings literals deleteOnPickup,
        // allowMobDrops and blockMining pass the keys delete, drops and mining that
        // ItemBlockCommand.set compares, and settings changes trigger no sync.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                class_2170.method_9247("itemblock")
                        .then(class_2170.method_9247("help").executes(ctx -> ItemBlockCommand.help(ctx.getSource())))
                        .then(class_2170.method_9247("list")
                                .requires(s -> ItemBlockEventHandler.hasPerm(s, "itemblock.view"))
                                .executes(ctx -> ItemBlockCommand.list(ctx.getSource()))
                        )
                        .then(class_2170.method_9247("on")
                                .requires(s -> ItemBlockEventHandler.hasPerm(s, "itemblock.manage"))
                                .then(class_2170.method_9244("item", class_2232.method_9441())
                                        .suggests((ctx, b) -> class_2172.method_9270(class_7923.field_41178.method_10235(), b))
                                        .executes(ctx -> {
                                            // Suggestions come from the keys of field_41178, the
                                            // registry the handlers use for item ids, so block ids
                                            // are not offered. After on saves, every online player
                                            // is synced, and on's return code is passed through.
                                            int res = ItemBlockCommand.on(ctx.getSource(), class_2232.method_9443(ctx, "item"));
                                            ConfigManager.syncAll(ctx.getSource().method_9211());
                                            return res;
                                        }))
                        )
                        .then(class_2170.method_9247("off")
                                .requires(s -> ItemBlockEventHandler.hasPerm(s, "itemblock.manage"))
                                .then(class_2170.method_9244("item", class_2232.method_9441())
                                        .suggests((ctx, b) -> class_2172.method_9270(ConfigManager.BLOCKED, b))
                                        .executes(ctx -> {
                                            // off suggests only ids currently in BLOCKED and, like
                                            // on, syncs every online player afterwards.
                                            int res = ItemBlockCommand.off(ctx.getSource(), class_2232.method_9443(ctx, "item"));
                                            ConfigManager.syncAll(ctx.getSource().method_9211());
                                            return res;
                                        }))
                        )
                        .then(class_2170.method_9247("settings")
                                .requires(s -> ItemBlockEventHandler.hasPerm(s, "itemblock.settings"))
                                .then(class_2170.method_9247("deleteOnPickup")
                                        .then(class_2170.method_9244("val", BoolArgumentType.bool())
                                                .executes(c -> ItemBlockCommand.set(c.getSource(), "delete", BoolArgumentType.getBool(c, "val")))))
                                .then(class_2170.method_9247("allowMobDrops")
                                        .then(class_2170.method_9244("val", BoolArgumentType.bool())
                                                .executes(c -> ItemBlockCommand.set(c.getSource(), "drops", BoolArgumentType.getBool(c, "val")))))
                                .then(class_2170.method_9247("blockMining")
                                        .then(class_2170.method_9244("val", BoolArgumentType.bool())
                                                .executes(c -> ItemBlockCommand.set(c.getSource(), "mining", BoolArgumentType.getBool(c, "val")))))
                        )
        ));
    }
}
