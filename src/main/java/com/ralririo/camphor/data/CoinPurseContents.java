package com.ralririo.camphor.data;

import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.Object2LongMap;
import it.unimi.dsi.fastutil.objects.Object2LongOpenHashMap;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.class_4844;
import net.minecraft.class_2540;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Value held per issuer, counted in that issuer's smallest coin. Equal contents are equal records.
 */
public record CoinPurseContents(Object2LongMap<UUID> counts) {

	public static final Codec<CoinPurseContents> CODEC = Codec.unboundedMap(class_4844.field_41525, Codec.LONG)
			.xmap(m -> new CoinPurseContents(new Object2LongOpenHashMap<>(m)), CoinPurseContents::counts);
	public static final class_9139<class_2540, CoinPurseContents> PACKET_CODEC = class_9135.method_56377(Object2LongOpenHashMap::new, class_4844.field_48453, class_9135.field_48551)
			.method_56432(CoinPurseContents::new, c -> new Object2LongOpenHashMap<>(c.counts()));

	/**
	 * Returns a modified copy; this one is left as it is.
	 */
	public CoinPurseContents modify(Consumer<Object2LongMap<UUID>> modifier) {
		Object2LongMap<UUID> copy = new Object2LongOpenHashMap<>(counts);
		modifier.accept(copy);
		return new CoinPurseContents(copy);
	}

}
