/*
 * Creates and registers the items: a block item for each of the two blocks, a coin item per coin
 * type, and the purse, which is limited to a stack of one.
 */
package com.ralririo.camphor.init;

import com.ralririo.camphor.Camphor;
import com.ralririo.camphor.content.item.CoinItem;
import com.ralririo.camphor.content.item.CoinPurseItem;
import com.ralririo.camphor.data.CoinType;

import java.util.List;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public class CItems {

	/**
	 * One per coin type, in ordinal order.
	 */
	public static final List<CoinItem> COINS = CoinType.BY_ORDINAL.stream().map(t -> new CoinItem(t, new class_1792.class_1793())).toList();
	public static final CoinPurseItem COIN_PURSE = new CoinPurseItem(new class_1792.class_1793().method_7889(1));

	public static void register() {
		// Block items are created here at registration rather than kept in fields, so other code
		// reaches them through their block.
		class_2378.method_10230(class_7923.field_41178, Camphor.id("mint"), new class_1747(CBlocks.MINT, new class_1792.class_1793()));
		class_2378.method_10230(class_7923.field_41178, Camphor.id("coindenser"), new class_1747(CBlocks.COINDENSER, new class_1792.class_1793()));
		for (CoinItem coin : COINS) {
			// Ids come from the type's lowercase name, so COPPER gives copper_coin.
			class_2378.method_10230(class_7923.field_41178, Camphor.id(coin.type.method_15434()+"_coin"), coin);
		}
		class_2378.method_10230(class_7923.field_41178, Camphor.id("coin_purse"), COIN_PURSE);
	}

}
