// Stand-in for Fabric API's ServerPlayNetworking: the client of this single-player game reads what is sent.
package net.fabricmc.fabric.api.networking.v1;

import java.nio.ByteBuffer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;

public class ServerPlayNetworking {
    public static void send(class_3222 player, class_8710 payload) {
        class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) PayloadTypeRegistry.CODECS.get(payload.method_56479());
        // Payloads over 64 KiB overflow this buffer; the game's own packet limit is larger.
        class_9129 buf = new class_9129(ByteBuffer.allocate(1 << 16));
        codec.encode().accept(buf, payload);
        buf.data().flip();
        ClientPlayNetworking.receive(codec.decode().apply(buf));
    }
}
