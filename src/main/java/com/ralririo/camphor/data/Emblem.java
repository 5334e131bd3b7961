package com.ralririo.camphor.data;

import java.util.List;

/**
 * A 5x5 design; cell (x, y) is bit 24-(5y+x), so each 5-bit group of a literal is one row, top
 * first.
 */
public record Emblem(int bits) {

	public static final Emblem DEFAULT = new Emblem(0b00000_00000_00100_00000_00000);

	/**
	 * Designs new currencies draw from.
	 */
	public static final List<Emblem> SUGGESTIONS = List.of(
			new Emblem(0b01110_10001_10001_10001_01110),
			new Emblem(0b00100_00100_11111_00100_00100),
			new Emblem(0b00100_01010_10001_01010_00100),
			new Emblem(0b01010_11111_11111_01110_00100),
			new Emblem(0b10001_01010_00100_01010_10001),
			new Emblem(0b00100_01110_10101_00100_00100),
			new Emblem(0b11111_10001_10001_10001_11111),
			new Emblem(0b01110_11000_11000_11000_01110));

	private static int mask(int x, int y) {
		return 1 << (24-(5*y+x));
	}

	/**
	 * False outside the grid, so callers may read one cell past an edge.
	 */
	public boolean get(int x, int y) {
		if (x < 0 || x > 4 || y < 0 || y > 4) return false;
		return (bits & mask(x, y)) != 0;
	}

	public Emblem flip(int x, int y) {
		return new Emblem(bits ^ mask(x, y));
	}

	public int emblemBits() {
		return bits & 0x1FFFFFF;
	}

}
