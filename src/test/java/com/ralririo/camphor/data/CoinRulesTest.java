/*
 * Tests the coin arithmetic: value per coin as powers of the issuer's coins per tier, greedy
 * splitting of a value into coin counts, the 5 by 5 emblem bit layout, and the helpers that choose
 * NBT number types.
 */
package com.ralririo.camphor.data;

import static org.junit.jupiter.api.Assertions.*;

import com.ralririo.camphor.Camphor;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class CoinRulesTest {

	@Test
	void coinValuesAndQuantities() {
		MinecraftServer s = MinecraftServer.start(null);
		UUID u = new UUID(5, 6), v = new UUID(7, 8);
		Camphor.modifyCurrencyData(s.world(), u, d -> new CurrencyData(d.emblem(), d.name(), 999));
		assertEquals(999, Camphor.getCoinsPerTier(null, u));
		assertEquals(1, CoinType.COPPER.valuePerCoin(null, u));
		// DIAMOND is 999^3 = 997002999, while NETHERITE's 999^4 is past int range and comes back
		// as Integer.MAX_VALUE.
		assertEquals(997002999, CoinType.DIAMOND.valuePerCoin(null, u));
		assertEquals(Integer.MAX_VALUE, CoinType.NETHERITE.valuePerCoin(null, u));
		// v keeps the default 128 per tier, so NETHERITE is 128^4 = 2^28.
		assertEquals(1 << 28, CoinType.NETHERITE.valuePerCoin(s.world(), v));
		var q = Camphor.computeQuantities(s.world(), v, 3L*(1 << 28)+2*128*128+5);
		// The split runs from the highest type down and leaves out types with zero count, here
		// DIAMOND and IRON.
		assertEquals(List.of(CoinType.NETHERITE, CoinType.GOLD, CoinType.COPPER), new ArrayList<>(q.keySet()));
		assertEquals(3, q.getLong(CoinType.NETHERITE));
		assertEquals(2, q.getLong(CoinType.GOLD));
		assertEquals(5, q.getLong(CoinType.COPPER));
		assertTrue(Camphor.computeQuantities(s.world(), v, 0).isEmpty());
	}

	@Test
	void emblemCellsAndFlips() {
		Emblem e = new Emblem(0).flip(1, 0);
		// Cell (x, y) is bit 24 - (5y + x): (1, 0) is bit 23 and (4, 4) is bit 0.
		assertEquals(1 << 23, e.bits());
		assertTrue(e.get(1, 0));
		assertTrue(new Emblem(1).get(4, 4));
		assertFalse(e.get(0, 0) || e.get(-1, 0) || e.get(5, 0) || e.get(1, -1) || e.get(1, 5));
		// Coordinates outside 0 to 4 read false even with every bit set, and emblemBits keeps only
		// the low 25 bits.
		assertFalse(new Emblem(-1).get(5, 4) || new Emblem(-1).get(4, 5));
		assertEquals(new Emblem(0), e.flip(1, 0));
		assertEquals(0x1FFFFFF, new Emblem(-1).emblemBits());
	}

	@Test
	void nbtNumberHelpers() {
		// The tag is the smallest type wide enough for the bit count: up to 8 bits a byte, 9 to 16
		// a short, 17 an int.
		assertEquals(class_2481.method_23233((byte) 255), Camphor.bitsToNbt(255, 8));
		assertEquals(class_2516.method_23254((short) 300), Camphor.bitsToNbt(300, 9));
		assertEquals(class_2516.method_23254((short) 0xFFFF), Camphor.bitsToNbt(0xFFFF, 16));
		assertEquals(class_2497.method_23247(1 << 24), Camphor.bitsToNbt(1 << 24, 17));
		long[] a = {1, -2, Long.MAX_VALUE};
		assertArrayEquals(new Number[] {1L, -2L, Long.MAX_VALUE}, Camphor.nbtToNumberArray(Camphor.longArrayToNbt(a)));
		// Null and non-array tags both give an empty array.
		assertEquals(0, Camphor.nbtToNumberArray(null).length);
		assertEquals(0, Camphor.nbtToNumberArray(class_2497.method_23247(3)).length);
	}
}
