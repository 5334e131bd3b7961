// Stand-in for the host (Minecraft 1.21.1 PacketCodecs).
package net.minecraft;

import java.util.Map;
import java.util.function.IntFunction;

public class class_9135 {
	public static final class_9139<class_2540, Long> field_48551 = class_9139.method_56438((v, buf) -> buf.method_10791(v), class_2540::method_10792);

	public static <B extends class_2540, K, V, M extends Map<K, V>> class_9139<B, M> method_56377(IntFunction<? extends M> factory, class_9139<? super B, K> keyCodec, class_9139<? super B, V> valueCodec) {
		return class_9139.method_56438((map, buf) -> {
			buf.method_10804(map.size());
			map.forEach((k, v) -> { keyCodec.encode(buf, k); valueCodec.encode(buf, v); });
		}, buf -> {
			int size = buf.method_10816();
			// The read size goes straight to the factory, where the host caps the initial capacity
			// at 65536.
			M map = factory.apply(size);
			for (int i = 0; i < size; i++) map.put(keyCodec.decode(buf), valueCodec.decode(buf));
			return map;
		});
	}
}
