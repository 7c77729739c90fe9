// Stand-in for Minecraft's PacketCodec.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

public record class_9139<B, V>(BiConsumer<B, V> encode, Function<B, V> decode) {
    public <O> class_9139<B, O> method_56433(Function<class_9139<B, V>, class_9139<B, O>> collector) { return collector.apply(this); }
    public static <B, C, T> class_9139<B, C> method_56434(class_9139<B, T> codec, Function<C, T> from, Function<T, C> to) {
        return new class_9139<>((buf, value) -> codec.encode().accept(buf, from.apply(value)), buf -> to.apply(codec.decode().apply(buf)));
    }
}
