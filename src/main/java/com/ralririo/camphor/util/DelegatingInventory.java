/*
 * Implements the listed class_1263 methods as defaults that forward the same arguments to
 * getDelegateInv() and return its result, so an implementer only has to supply the delegate.
 */
package com.ralririo.camphor.util;

import net.minecraft.class_1263;
import net.minecraft.class_1799;

public interface DelegatingInventory extends class_1263 {
	/**
	 * Called afresh on each forwarded call, so returning a different object switches the target
	 * immediately.
	 */
	class_1263 getDelegateInv();

	@Override default void method_5448() { getDelegateInv().method_5448(); }
	@Override default int method_5439() { return getDelegateInv().method_5439(); }
	@Override default boolean method_5442() { return getDelegateInv().method_5442(); }
	@Override default class_1799 method_5438(int slot) { return getDelegateInv().method_5438(slot); }
	@Override default class_1799 method_5434(int slot, int amount) { return getDelegateInv().method_5434(slot, amount); }
	@Override default class_1799 method_5441(int slot) { return getDelegateInv().method_5441(slot); }
	@Override default void method_5447(int slot, class_1799 stack) { getDelegateInv().method_5447(slot, stack); }
	@Override default int method_5444() { return getDelegateInv().method_5444(); }

}
