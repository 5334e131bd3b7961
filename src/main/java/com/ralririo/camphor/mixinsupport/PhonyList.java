/*
 * Behaves as the delegate-backed class_2371 but reports a size taken from the supplier on every
 * call, letting the visible length differ from the delegate's.
 */
package com.ralririo.camphor.mixinsupport;

import java.util.function.IntSupplier;

import net.minecraft.class_1799;
import net.minecraft.class_2371;

public class PhonyList extends class_2371<class_1799> {
	private final IntSupplier size;

	public PhonyList(class_2371<class_1799> delegate, IntSupplier size) {
		super(delegate, class_1799.field_8037);
		this.size = size;
	}

	@Override public int size() { return this.size.getAsInt(); }
}
