/*
 * Keeps the mod's settings in static fields, reads and writes them as pretty-printed JSON in
 * itemblock.json under the loader's config directory, and sends the blocked id list to players in
 * a custom payload. load fills the fields from disk, or writes the defaults when the file is
 * absent. Commands change the fields and call save, while sync and syncAll send only the id list,
 * so the three flags stay on the server. BLOCKED is one mutable set shared by the event handlers,
 * the commands and the client receiver.
 */
package com.example.itemblock;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("itemblock.json");
    public static final class_2960 SYNC_ID = class_2960.method_60655("itemblock", "sync");

    /**
     * Holds both item ids and block ids, because the handlers look up item ids and block ids in
     * this same set; isBlocked is a plain lookup in it.
     */
    public static Set<class_2960> BLOCKED = new HashSet<>();
    public static boolean deleteOnPickup = false;
    public static boolean allowMobDrops = true;
    public static boolean blockMining = true;

    /**
     * Shape of the JSON file; items are kept as strings, written with toString and read back with
     * method_60654.
     */
    private record Data(Set<String> items, boolean deleteOnPickup, boolean allowMobDrops, boolean blockMining) {}
    /**
     * Network form of the list; CODEC reads and writes the items list and rebuilds the record
     * through its constructor.
     */
    public record SyncPayload(List<String> items) implements class_8710 {
        public static final class_8710.class_9154<SyncPayload> ID = new class_8710.class_9154<>(SYNC_ID);
        public static final class_9139<class_9129, SyncPayload> CODEC = class_9139.method_56434(class_9135.field_48554.method_56433(class_9135.method_56363()), SyncPayload::items, SyncPayload::new);
        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }

    public static void load() {
        // A missing file is created from the current field values, and nothing is read.
        if (!Files.exists(PATH)) { save(); return; }
        try (Reader r = Files.newBufferedReader(PATH)) {
            Data data = GSON.fromJson(r, Data.class);
            // A null result, as from an empty file, leaves every field as it was. A null items
            // list still clears BLOCKED and adds nothing. Any exception while reading or parsing
            // is printed and ends the load.
            if (data != null) {
                BLOCKED.clear();
                if (data.items != null) data.items.forEach(item -> BLOCKED.add(class_2960.method_60654(item)));
                deleteOnPickup = data.deleteOnPickup;
                allowMobDrops = data.allowMobDrops;
                blockMining = data.blockMining;
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void save() {
        try (Writer w = Files.newBufferedWriter(PATH)) {
            // Collected into a Set, so the order of ids in the file is unspecified.
            Set<String> items = BLOCKED.stream().map(class_2960::toString).collect(Collectors.toSet());
            GSON.toJson(new Data(items, deleteOnPickup, allowMobDrops, blockMining), w);
        } catch (IOException e) { e.printStackTrace(); }
    }

    public static void sync(class_3222 player) {
        // Only the ids are sent; deleteOnPickup, allowMobDrops and blockMining never leave the
        // server.
        List<String> items = BLOCKED.stream().map(class_2960::toString).toList();
        ServerPlayNetworking.send(player, new SyncPayload(items));
    }

    public static void syncAll(MinecraftServer server) {
        server.method_3760().method_14571().forEach(ConfigManager::sync);
    }

    public static boolean isBlocked(class_2960 id) { return BLOCKED.contains(id); }
}
