package com.ralririo.camphor.data;

import net.minecraft.class_2561;
import net.minecraft.class_8824;
import net.minecraft.class_9129;

public record CurrencyData(Emblem emblem, class_2561 name, int coinsPerTier) {

	/**
	 * For an unknown or null issuer.
	 */
	public static final CurrencyData DEFAULT = new CurrencyData(Emblem.DEFAULT, class_2561.method_43471("camphor.default_coin_name"), 128);
	/**
	 * For the nil UUID, the issuer of a mint that has none yet.
	 */
	public static final CurrencyData GENERIC = new CurrencyData(Emblem.DEFAULT, class_2561.method_43471("camphor.generic_coin_name"), 128);

	public CurrencyData(class_9129 buf) {
		this(new Emblem(buf.readInt()), class_8824.field_49668.decode(buf), buf.method_10816());
	}

	public CurrencyData withEmblem(Emblem emblem) {
		return new CurrencyData(emblem, name, coinsPerTier);
	}

	public void write(class_9129 buf) {
		buf.writeInt(emblem.bits());
		class_8824.field_49668.encode(buf, name);
		buf.method_10804(coinsPerTier);
	}

}
