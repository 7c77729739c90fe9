/*
 * Mirrors the server's blocked list on the client. Each sync payload replaces the local BLOCKED
 * set with the received ids, and the clear and refill are handed to the client's execute so that
 * they run on the client thread rather than in the receiving callback.
 */
package com.example.itemblock;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;

public class ItemBlockClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(ConfigManager.SyncPayload.ID, (payload, context) ->
                context.client().execute(() -> {
                    ConfigManager.BLOCKED.clear();
                    payload.items().forEach(item -> ConfigManager.BLOCKED.add(class_2960.method_60654(item)));
                }));
    }
}
