/*
 * A concrete access block for CoindenserBlockEntity. It resolves its block entity type lazily,
 * ticks every block entity through CTickable::tick, adds nothing on placement beyond the base
 * class's owner assignment, and passes the old and new states to
 * Camphor.scatterWithoutSplittingStacks before the superclass handles the state change.
 */
package com.ralririo.camphor.content.block;

import com.google.common.base.Suppliers;
import com.ralririo.camphor.Camphor;
import com.ralririo.camphor.init.CBlockEntities;
import com.ralririo.camphor.util.CTickable;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

public class CoindenserBlock extends AbstractHorizontalFacingAccessBlock<CoindenserBlockEntity> {

	public CoindenserBlock(class_4970.class_2251 settings) {
		// Memoized, so CBlockEntities.COINDENSER is read once, on first use, and not during
		// construction.
		super(settings, Suppliers.memoize(() -> CBlockEntities.COINDENSER));
	}

	@Override
	public CoindenserBlockEntity createBlockEntity(class_2338 pos, class_2680 state) {
		return new CoindenserBlockEntity(pos, state);
	}

	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		// Returns the same ticker whatever the world or type argument.
		return CTickable::tick;
	}

	@Override
	protected void onPlaced(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack, CoindenserBlockEntity be) {}

	@Override
	protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
		// Runs before the superclass call, while the old state is still available.
		Camphor.scatterWithoutSplittingStacks(world, pos, state, newState);
		super.method_9536(state, world, pos, newState, moved);
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return createBlockEntity(pos, state);
	}
}
