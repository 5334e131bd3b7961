/*
 * Classifies a class_2350 face against a facing direction, so facing north with face north gives
 * FRONT.
 */
package com.ralririo.camphor.util;

import net.minecraft.class_2350;

public enum RelativeFace {
	FRONT,
	RIGHT,
	LEFT,
	BACK,
	TOP,
	BOTTOM,
	;
	
	public static RelativeFace from(class_2350 facing, class_2350 face) {
		if (face == facing) return FRONT;
		// Checked in order: opposite is BACK, method_10170 is RIGHT, method_10160 is LEFT, then
		// field_11036 and field_11033; anything left throws AssertionError.
		if (face == facing.method_10153()) return BACK;
		if (face == facing.method_10170()) return RIGHT;
		if (face == facing.method_10160()) return LEFT;
		if (face == class_2350.field_11036) return TOP;
		if (face == class_2350.field_11033) return BOTTOM;
		throw new AssertionError(face+"??");
	}
}
