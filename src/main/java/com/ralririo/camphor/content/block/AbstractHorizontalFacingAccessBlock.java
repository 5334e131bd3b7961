/*
 * Adds a horizontal facing property to an access block and sets it from the player at placement.
 */
package com.ralririo.camphor.content.block;

import java.util.function.Supplier;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2383;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_4970;

/**
 * Access block whose front is placed facing the player.
 */
public abstract class AbstractHorizontalFacingAccessBlock<T extends AbstractAccessBlockEntity> extends AbstractAccessBlock<T> {

	public static final class_2753 FACING = class_2383.field_11177;

	public AbstractHorizontalFacingAccessBlock(class_4970.class_2251 settings, Supplier<class_2591<T>> bet) {
		super(settings, bet);
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		super.method_9515(builder);
		// Appending to the builder the parent filled keeps the properties the superclass adds.
		builder.method_11667(FACING);
	}

	@Override
	public class_2680 method_9605(class_1750 ctx) {
		// Takes the opposite of the player's horizontal facing, so a player looking north places a
		// block whose front faces south, toward them.
		return method_9564().method_11657(FACING, ctx.method_8042().method_10153());
	}

}
