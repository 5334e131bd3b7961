// Stand-in for the host (Minecraft 1.21.1 PacketCodec).
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface class_9139<B, V> {
	V decode(B buf);
	void encode(B buf, V value);

	static <B, V> class_9139<B, V> method_56438(BiConsumer<V, B> encoder, Function<B, V> decoder) {
		return new class_9139<>() {
			@Override public V decode(B buf) { return decoder.apply(buf); }
			@Override public void encode(B buf, V value) { encoder.accept(value, buf); }
		};
	}

	default <O> class_9139<B, O> method_56432(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
		return method_56438((o, buf) -> encode(buf, from.apply(o)), buf -> to.apply(decode(buf)));
	}
}
