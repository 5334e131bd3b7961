/*
 * Client-to-server payload asking that the sender's currency use a new coins-per-tier count; the
 * codec writes and reads only that one int, with its id built under the mod's namespace.
 */
package com.ralririo.camphor.data.network;

import com.ralririo.camphor.Camphor;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record C2SSetCurrencyCoinsPerTier(int coinsPerTier) implements class_8710 {

	public static final class_8710.class_9154<C2SSetCurrencyCoinsPerTier> ID = new class_8710.class_9154<>(Camphor.id("set_currency_coins_per_tier"));
	public static final class_9139<class_9129, C2SSetCurrencyCoinsPerTier> CODEC = class_9139.method_56438(
			(pkt, buf) -> buf.method_10804(pkt.coinsPerTier()), buf -> new C2SSetCurrencyCoinsPerTier(buf.method_10816()));

	@Override
	public class_8710.class_9154<C2SSetCurrencyCoinsPerTier> method_56479() {
		return ID;
	}

}
