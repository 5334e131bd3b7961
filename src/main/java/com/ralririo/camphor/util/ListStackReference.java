/*
 * Exposes one index of a list through class_5630, treating positions past the end as holding
 * class_1799.field_8037.
 */
package com.ralririo.camphor.util;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_5630;

public record ListStackReference(List<class_1799> li, int idx) implements class_5630 {
	@Override
	public boolean method_32332(class_1799 stack) {
		// Pads the list with field_8037 up to idx so set cannot go out of range; the list must
		// therefore accept additions.
		while (li.size() <= idx) {
			li.add(class_1799.field_8037);
		}
		li.set(idx, stack);
		return true;
	}

	@Override
	public class_1799 method_32327() {
		// Reading past the end returns field_8037 without growing the list.
		if (li.size() <= idx) return class_1799.field_8037;
		return li.get(idx);
	}
}
