// Stand-in for the host (Mojang DataFixerUpper Codec): codecs to and from NBT, the only ops used here.
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_2487;
import net.minecraft.class_2503;
import net.minecraft.class_2514;
import net.minecraft.class_2519;
import net.minecraft.class_2520;

public interface Codec<A> {
	class_2520 write(A value);
	A read(class_2520 nbt);

	/**
	 * The ops argument is ignored here, and values always go to and from NBT, unlike
	 * DataFixerUpper, where the given DynamicOps picks the format.
	 */
	@SuppressWarnings("unchecked")
	default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
		try { return DataResult.success((T) write(input)); } catch (RuntimeException e) { return DataResult.error(String.valueOf(e)); }
	}

	default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
		try { return DataResult.success(read((class_2520) input)); } catch (RuntimeException e) { return DataResult.error(String.valueOf(e)); }
	}

	static <A> Codec<A> of(Function<A, class_2520> writer, Function<class_2520, A> reader) {
		return new Codec<>() {
			@Override public class_2520 write(A value) { return writer.apply(value); }
			@Override public A read(class_2520 nbt) { return reader.apply(nbt); }
		};
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return of(s -> write(from.apply(s)), n -> to.apply(read(n)));
	}

	Codec<Long> LONG = of(class_2503::method_23251, n -> ((class_2514) n).method_10702().longValue());

	/**
	 * Keys are written as the strings their codec makes.
	 */
	static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
		return of(map -> {
			class_2487 c = new class_2487();
			map.forEach((k, v) -> c.method_10566(((class_2519) keyCodec.write(k)).method_10714(), valueCodec.write(v)));
			return c;
		}, n -> {
			Map<K, V> map = new LinkedHashMap<>();
			class_2487 c = (class_2487) n;
			c.method_10541().forEach(k -> map.put(keyCodec.read(class_2519.method_23256(k)), valueCodec.read(c.method_10580(k))));
			return map;
		});
	}
}
