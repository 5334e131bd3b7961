/*
 * Adapts a class_1735 to class_5630: reads return method_7677, and writes call method_53512 only
 * when method_7680 accepts the stack, returning whether it did.
 */
package com.ralririo.camphor.util;

import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_5630;

public record SlotStackReference(class_1735 slot) implements class_5630 {
	@Override
	public class_1799 method_32327() {
		return slot.method_7677();
	}

	@Override
	public boolean method_32332(class_1799 stack) {
		if (slot.method_7680(stack)) {
			slot.method_53512(stack);
			return true;
		} else {
			return false;
		}
	}
}
