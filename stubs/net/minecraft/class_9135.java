// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

/**
 * Lengths are four-byte ints with no maximum; Minecraft writes VarInts and caps string length.
 */
public interface class_9135 {
    class_9139<class_9129, String> field_48554 = new class_9139<>(
            (buf, text) -> { byte[] bytes = text.getBytes(UTF_8); buf.data().putInt(bytes.length).put(bytes); },
            buf -> { byte[] bytes = new byte[buf.data().getInt()]; buf.data().get(bytes); return new String(bytes, UTF_8); });

    static <B extends class_9129, V> Function<class_9139<B, V>, class_9139<B, List<V>>> method_56363() {
        return codec -> new class_9139<>(
                (buf, list) -> { buf.data().putInt(list.size()); list.forEach(value -> codec.encode().accept(buf, value)); },
                buf -> Stream.generate(() -> codec.decode().apply(buf)).limit(buf.data().getInt()).toList());
    }
}
