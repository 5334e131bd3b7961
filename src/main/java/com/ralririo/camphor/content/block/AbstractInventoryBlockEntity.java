/*
 * A base for block entities that implement class_1278 without adding any state or behaviour of
 * their own.
 */
package com.ralririo.camphor.content.block;

import net.minecraft.class_1278;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public abstract class AbstractInventoryBlockEntity extends class_2586 implements class_1278 {

	public AbstractInventoryBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
		super(type, pos, state);
	}

}
