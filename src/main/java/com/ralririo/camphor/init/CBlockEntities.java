/*
 * Builds the block entity types for the mint and coindenser, each bound to its block, and
 * registers them under the mod's ids.
 */
package com.ralririo.camphor.init;

import com.ralririo.camphor.Camphor;
import com.ralririo.camphor.content.block.CoindenserBlockEntity;
import com.ralririo.camphor.content.block.MintBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_7923;

public class CBlockEntities {

	/**
	 * Referencing CBlocks here initialises that class first if needed, so the blocks exist when
	 * the type is built.
	 */
	public static final class_2591<MintBlockEntity> MINT = FabricBlockEntityTypeBuilder.create(MintBlockEntity::new, CBlocks.MINT).build();
	public static final class_2591<CoindenserBlockEntity> COINDENSER = FabricBlockEntityTypeBuilder.create(CoindenserBlockEntity::new, CBlocks.COINDENSER).build();

	public static void register() {
		class_2378.method_10230(class_7923.field_41181, Camphor.id("mint"), MINT);
		class_2378.method_10230(class_7923.field_41181, Camphor.id("coindenser"), COINDENSER);
	}

}
