/*
 * A base block that ties a typed block entity to ownership and access. When the block is placed,
 * the placer's UUID becomes the owner of the matching block entity, and then the subclass hook
 * runs. Players who do not match the stored owner get a breaking value of 0. Use is passed on to
 * the block entity's onUse, which checks access.
 */
package com.ralririo.camphor.content.block;

import java.util.function.Supplier;

import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public abstract class AbstractAccessBlock<T extends AbstractAccessBlockEntity> extends class_2248 implements class_2343 {

	/**
	 * The type is looked up on each use, not in the constructor.
	 */
	private final Supplier<class_2591<T>> bet;

	public AbstractAccessBlock(class_4970.class_2251 settings, Supplier<class_2591<T>> bet) {
		super(settings);
		this.bet = bet;
	}

	@Override
	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {
		// Runs only when a block entity of type bet is at pos. Otherwise no owner is set and
		// onPlaced is not called.
		world.method_35230(pos, bet.get()).ifPresent(be -> {
			be.setOwner(placer.method_5667());
			onPlaced(world, pos, state, placer, itemStack, be);
		});
	}

	protected abstract void onPlaced(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack, T be);

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return createBlockEntity(pos, state);
	}

	public abstract T createBlockEntity(class_2338 pos, class_2680 state);

	@Override
	protected float method_9594(class_2680 state, class_1657 player, class_1922 world, class_2338 pos) {
		// A non-owner gets 0. When no matching block entity exists, the normal value is returned.
		return world.method_35230(pos, bet.get())
				.map(be -> player.method_5667().equals(be.getOwner()))
				.orElse(true) ? super.method_9594(state, player, world, pos) : 0;
	}

	@Override
	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		// Without a matching block entity, the result is field_5814.
		return world.method_35230(pos, bet.get())
				.map(be -> be.onUse(player, hit))
				.orElse(class_1269.field_5814);
	}

}
