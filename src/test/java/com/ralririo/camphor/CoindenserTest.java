/*
 * Tests the coindenser, which on a fixed tick cycle converts each issuer's coins into a chosen
 * target type, and the shift-click routing of its screen and the mint's. Each test starts a
 * server, places and opens the block, then drives the client screen by pixel clicks relative to
 * the 176 by 166 GUI.
 */
package com.ralririo.camphor;

import static com.ralririo.camphor.data.CoinType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ralririo.camphor.content.block.*;
import com.ralririo.camphor.content.inventory.CoindenserScreenHandler;
import com.ralririo.camphor.content.item.CoinItem;
import com.ralririo.camphor.data.CoinType;
import com.ralririo.camphor.init.*;
import java.time.Duration;
import java.util.UUID;
import java.util.stream.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class CoindenserTest {
	/**
	 * d() prints an issuer by its least significant bits, so X shows as /1 and Y as /2.
	 */
	static final UUID X = new UUID(0, 1), Y = new UUID(0, 2);
	MinecraftServer s;
	class_3222 p;
	class_2338 pos = new class_2338(0, 64, 0);

	/**
	 * A null u gives a coin that d() prints with no issuer suffix.
	 */
	static class_1799 coin(CoinType t, int n, UUID u) {
		class_1799 c = new class_1799(CoinItem.byType(t), n);
		CComponents.ISSUER.set(c, u);
		return c;
	}

	class_1263 open(class_2248 b) {
		s = MinecraftServer.start(null);
		p = s.join("A");
		s.place(p, new class_1799(b.method_8389()), pos, class_2350.field_11035);
		s.tick();
		s.use(p, pos);
		// Returns the raw inventory rather than a sided view, so tests can write any slot
		// directly.
		return ((AbstractAccessBlockEntity) s.world().method_8321(pos)).getRawInventory();
	}

	void click(int x, int y, boolean shift) {
		class_437 sc = s.client().field_1755;
		// The screen is rendered once before clicking; shiftDown is reset in finally so a failing
		// click cannot leave later clicks shifted.
		sc.method_25394(new class_332(), 0, 0, 0);
		class_437.shiftDown = shift;
		try {
			// Adds the centered GUI's left and top edges, plus 1, to the GUI-relative point.
			sc.method_25402((sc.field_22789-176)/2+x+1, (sc.field_22790-166)/2+y+1, 0);
		} finally {
			class_437.shiftDown = false;
		}
	}

	void tick(int n) {
		while (n-- > 0) s.tick();
	}

	static String d(Stream<class_1799> st) {
		return st.map(c -> {
			UUID u = CComponents.ISSUER.get(c);
			// Empty stacks print as "", so empty slots show up as adjacent commas; the "camphor:"
			// namespace is stripped after joining.
			return c.method_7960() ? "" : c+(u == null ? "" : "/"+u.getLeastSignificantBits());
		}).collect(Collectors.joining(",")).replace("camphor:", "");
	}

	static String d(class_1263 inv, int... slots) {
		// With no slot indexes given, every slot of the inventory is printed in order.
		return d((slots.length > 0 ? IntStream.of(slots) : IntStream.range(0, inv.method_5439())).mapToObj(inv::method_5438));
	}

	@Test
	void condensesToTargetEvery11TicksAndDropsWholeStacks() {
		class_1263 inv = open(CBlocks.COINDENSER);
		click(77, 60, false); // IRON target button
		tick(10);
		class_1799[] in = {coin(GOLD, 2, X), coin(IRON, 5, X), coin(COPPER, 3, X), coin(GOLD, 1, Y), coin(COPPER, 1, Y),
				new class_1799(CItems.COIN_PURSE), coin(COPPER, 1, null)};
		// Inputs go into the even slots 0, 2, up to 12.
		for (int i = 0; i < in.length; i++) inv.method_5447(2*i, in[i]);
		tick(10);
		// After 10 more ticks nothing has been converted yet; the 11th tick runs the cycle.
		assertEquals(2, inv.method_5438(0).method_7947());
		tick(1);
		// X: 261 iron as 128 (capped) + 133, 3 copper back; Y: 128 iron, 1 copper back
		String out = "3 copper_coin/1,128 iron_coin/1,1 copper_coin/2,133 iron_coin/1,,128 iron_coin/2,,1 coin_purse,,1 copper_coin,";
		assertEquals(out, d(inv));
		CoindenserScreenHandler ch = (CoindenserScreenHandler) s.client().field_1724.field_7512;
		assertEquals(IRON, ch.getTargetCoin());
		assertEquals("128 iron_coin/1", d(Stream.of(ch.method_7611(1).method_7677())));
		s.breakBlock(pos);
		// Breaking drops each non-empty stack as an item entity; collapsing comma runs gives the
		// slot string in the same order without empty slots.
		assertEquals(out.replaceAll(",+", ","), d(s.world().entities.stream().map(e -> ((class_1542) e).method_6983()))+",");
	}

	@Test
	void largeValueConvertsInOneCycleWithoutOverflow() {
		class_1263 inv = open(CBlocks.COINDENSER);
		click(77, 60, false); // IRON target button
		inv.method_5447(0, coin(NETHERITE, 9, X));
		// 9 netherite at 2^28 each is 2415919104, above Integer.MAX_VALUE; divided by 128 that is
		// 18874368 iron, split as 128 plus 18874240. The timeout fails the test if the 11 ticks
		// take over ten seconds.
		assertTimeoutPreemptively(Duration.ofSeconds(10), () -> tick(11));
		assertEquals(",128 iron_coin/1,,18874240 iron_coin/1,", d(inv));
	}

	@Test
	void emptiedOutputKeepsOnlyRejects() {
		class_1263 inv = open(CBlocks.COINDENSER);
		inv.method_5447(0, coin(COPPER, 10, X));
		// The coin with no issuer is not converted and stays in the inventory as a reject.
		inv.method_5447(2, coin(COPPER, 5, null));
		tick(11);
		assertEquals(",10 copper_coin/1,,5 copper_coin,", d(inv));
		// Shift-clicking the output slot moves the converted copper out, so after the next cycle
		// only the rejected coin is left.
		click(116, 35, true);
		tick(11);
		assertEquals(",5 copper_coin,", d(inv));
		CoindenserScreenHandler ch = (CoindenserScreenHandler) s.client().field_1724.field_7512;
		assertEquals("5 copper_coin", d(Stream.of(ch.method_7611(1).method_7677())));
	}

	@Test
	void shiftClickMovesCoinsToInputOthersAcrossInventory() {
		class_1263 inv = open(CBlocks.COINDENSER);
		class_1661 pi = p.method_31548();
		pi.method_5447(9, coin(COPPER, 10, X));
		pi.method_5447(10, new class_1799(CItems.COIN_PURSE));
		pi.method_5447(0, new class_1799(CItems.COIN_PURSE));
		inv.method_5447(1, coin(IRON, 20, X));
		click(8, 84, true);
		click(26, 84, true);
		// Per the assertions, coins move into the input, a main-inventory purse goes to the
		// hotbar, a hotbar purse goes to the main inventory, and the output's iron lands in hotbar
		// slot 8.
		click(8, 142, true);
		click(116, 35, true);
		assertEquals("10 copper_coin/1,,", d(inv));
		assertEquals(",1 coin_purse,20 iron_coin/1,1 coin_purse,", d(pi, 0, 1, 8, 9, 10));
	}

	@Test
	void mintShiftClickOnlyTakesCoinsOut() {
		class_1263 inv = open(CBlocks.MINT);
		class_1661 pi = p.method_31548();
		pi.method_5447(9, coin(COPPER, 5, X));
		click(98, 51, true);
		click(8, 84, true);
		assertEquals(",", d(inv, 0, 1));
		// The regex drops the issuer suffix from the two minted iron stacks, whose issuer is the
		// player rather than X; the copper stays in slot 9.
		assertEquals("64 iron_coin,64 iron_coin,5 copper_coin/1", d(pi, 7, 8, 9).replaceAll("n/-?\\d+,", "n,"));
	}
}
