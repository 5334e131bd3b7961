/*
 * Creates the mint and coindenser blocks with the same settings and registers each under its id.
 * The same ids also name their items, block entities and screen types.
 */
package com.ralririo.camphor.init;

import com.ralririo.camphor.Camphor;
import com.ralririo.camphor.content.block.CoindenserBlock;
import com.ralririo.camphor.content.block.MintBlock;

import net.minecraft.class_2378;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class CBlocks {

	public static final MintBlock MINT = new MintBlock(class_4970.class_2251.method_9637().method_9632(3.5f).method_22488());
	public static final CoindenserBlock COINDENSER = new CoindenserBlock(class_4970.class_2251.method_9637().method_9632(3.5f).method_22488());

	public static void register() {
		class_2378.method_10230(class_7923.field_41175, Camphor.id("mint"), MINT);
		class_2378.method_10230(class_7923.field_41175, Camphor.id("coindenser"), COINDENSER);
	}

}
