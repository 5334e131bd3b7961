/*
 * A purse item that stores coin value per issuer in an item component instead of holding coin
 * stacks. addCoins turns a coin stack into value and empties the stack, and the tooltip data is
 * built from the same component.
 */
package com.ralririo.camphor.content.item;

import com.ralririo.camphor.data.CoinPurseContents;
import com.ralririo.camphor.data.CoinPurseTooltipData;
import com.ralririo.camphor.init.CComponents;
import com.ralririo.camphor.util.LongOps;

import it.unimi.dsi.fastutil.objects.Object2LongOpenHashMap;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_5632;

public class CoinPurseItem extends class_1792 {

	public CoinPurseItem(class_1792.class_1793 settings) {
		super(settings);
	}

	/**
	 * Moves the whole coin stack into the purse as value for its issuer. With isClient set it only
	 * answers whether it would.
	 */
	public boolean addCoins(class_1937 world, class_1799 purse, class_1799 coins, boolean isClient) {
		if (!(coins.method_7909() instanceof CoinItem coin)) return false;
		UUID issuer = CComponents.ISSUER.get(coins);
		// Coins without an issuer are refused, in the client check too.
		if (issuer == null) return false;
		if (isClient) return true;
		// Example: 10 iron coins with coinsPerTier 128 add 1280 to that issuer's total; widening
		// the count to long first keeps the product from overflowing int.
		long value = (long) coins.method_7947() * coin.type.valuePerCoin(world, issuer);
		CoinPurseContents contents = CComponents.COIN_PURSE_CONTENTS.get(purse);
		if (contents == null) contents = new CoinPurseContents(new Object2LongOpenHashMap<>());
		// The stored contents are replaced by a modified copy, and a purse without contents starts
		// from an empty map.
		CComponents.COIN_PURSE_CONTENTS.set(purse, contents.modify(counts -> counts.mergeLong(issuer, value, LongOps.ADD)));
		coins.method_7939(0);
		return true;
	}

	@Override
	public Optional<class_5632> method_32346(class_1799 stack) {
		return Optional.ofNullable(CComponents.COIN_PURSE_CONTENTS.get(stack)).map(CoinPurseTooltipData::new);
	}

}
