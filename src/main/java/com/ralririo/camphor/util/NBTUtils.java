/*
 * Saves an inventory to an NBT list and loads it back. Each stack's compound carries an int "Slot"
 * entry recording where the stack belongs, and both directions need the registry lookup for stack
 * encoding.
 */
package com.ralririo.camphor.util;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_7225;

public class NBTUtils {

	/**
	 * Non-empty stacks only, each tagged with its slot.
	 */
	public static class_2499 serializeInv(class_7225.class_7874 registries, class_1263 inventory) {
		class_2499 list = new class_2499();
		for (int i = 0; i < inventory.method_5439(); i++) {
			class_1799 stack = inventory.method_5438(i);
			if (stack.method_7960()) continue;
			// The cast assumes the encoded stack is a compound, which "Slot" must be added to;
			// empty stacks were skipped just before.
			class_2487 tag = (class_2487) stack.method_57358(registries);
			tag.method_10569("Slot", i);
			list.add(tag);
		}
		return list;
	}

	/**
	 * Stacks that fail to parse are skipped.
	 */
	public static void deserializeInv(class_7225.class_7874 registries, class_2499 list, class_1263 inventory) {
		for (class_2520 element : list) {
			class_2487 tag = (class_2487) element;
			// Only slots named in the list are written, so other slots of the target inventory
			// keep what they held; a stack that fails to parse leaves its slot untouched as well.
			class_1799.method_57360(registries, tag).ifPresent(stack -> inventory.method_5447(tag.method_10550("Slot"), stack));
		}
	}

}
