/*
 * Holds a reusable LongBinaryOperator that adds its operands, wrapping on overflow like any long
 * addition.
 */
package com.ralririo.camphor.util;

import java.util.function.LongBinaryOperator;

public class LongOps {
	public static final LongBinaryOperator ADD = (a, b) -> a + b;
}
