/*
 * Tests the mint's screen: the owner sets coin switches, access mode, currency name, coins per
 * tier and emblem through widgets, another player is refused or read-only, and minted counts are
 * shortened for the label. open() places and opens the mint as Steve and records the GUI's left
 * and top edges for click().
 */
package com.ralririo.camphor;

import static org.junit.jupiter.api.Assertions.*;

import com.ralririo.camphor.client.CamphorClient;
import com.ralririo.camphor.client.screen.MintScreen;
import com.ralririo.camphor.content.block.MintBlockEntity;
import com.ralririo.camphor.content.inventory.MintScreenHandler;
import com.ralririo.camphor.data.*;
import com.ralririo.camphor.init.CBlocks;
import java.util.List;
import java.util.UUID;
import java.util.stream.LongStream;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class MintScreenTest {
	MinecraftServer s = MinecraftServer.start(null);
	class_3222 steve = s.join("Steve"), alex = s.join("Alex");
	UUID id = steve.method_5667();
	class_2338 p = new class_2338(0, 64, 0);
	MintScreen scr;
	int l, t;

	MintBlockEntity open() {
		s.place(steve, new class_1799(CBlocks.MINT.method_8389()), p, class_2350.field_11035);
		s.use(steve, p);
		s.tick();
		scr = (MintScreen) s.client().field_1755;
		l = (scr.field_22789-176)/2;
		t = (scr.field_22790-166)/2;
		return (MintBlockEntity) s.world().method_8321(p);
	}

	void click(int x, int y) { scr.method_25402(l+x, t+y, 0); }

	/**
	 * Reads a player's currency data from the server side, to compare with what the screen sent.
	 */
	CurrencyData cd(UUID u) { return Camphor.getCurrencyData(s.world(), u); }

	@Test
	void ownerEditsThroughScreen() {
		s.place(alex, new class_1799(CBlocks.MINT.method_8389()), new class_2338(5, 64, 0), class_2350.field_11035);
		MintBlockEntity be = open();
		MintScreenHandler h = scr.method_17577();
		// These clicks enable copper and set the mode to PUBLIC, as checked next on both block
		// entity and handler.
		click(83, 38);
		click(58, 58);
		assertTrue(be.isEnabled(CoinType.COPPER) && h.isCoinEnabled(CoinType.COPPER));
		assertEquals(AccessMode.PUBLIC, be.getMode());
		assertEquals(AccessMode.PUBLIC, h.getMode());
		// The text fields in widget order: index 0 is the currency name, index 1 the coins per
		// tier.
		List<class_342> f = scr.method_25396().stream().filter(c -> c instanceof class_342).map(c -> (class_342) c).toList();
		f.get(0).method_1852("Bucks");
		assertEquals("Bucks", cd(id).name().getString());
		assertEquals("Bucks", CamphorClient.getCurrencyData(id).name().getString());
		f.get(1).method_1852("100");
		assertEquals(100, cd(id).coinsPerTier());
		// "1" and "abc" are both refused: the field turns red and the stored value stays 100.
		for (String v : List.of("1", "abc")) {
			f.get(1).method_1852(v);
			assertEquals(0xFFff5555, f.get(1).getEditableColor());
			assertEquals(100, cd(id).coinsPerTier());
		}
		Emblem before = cd(id).emblem();
		click(10, 86);
		// Dragging without first pressing a grid cell leaves the emblem unchanged.
		for (int y = 33; y < 52; y += 4) scr.method_25403(l+40, t+y, 0, 18, 0);
		assertEquals(before, cd(id).emblem());
		Emblem e = cd(id).emblem().flip(0, 0);
		// The grid starts at 23,33 with 4 pixels per cell, so this click flips cell (0,0).
		click(23, 33);
		assertEquals(e, cd(id).emblem());
		scr.method_25403(l+40, t+33, 0, 16, 0);
		// A drag along row 0 after pressing cell (0,0) sets cells 1 to 4 of that row to cell
		// (0,0)'s value.
		for (int x = 1; x < 5; x++) if (e.get(x, 0) != e.get(0, 0)) e = e.flip(x, 0);
		assertEquals(e, cd(id).emblem());
		Emblem a = cd(alex.method_5667()).emblem();
		// Copies Alex's emblem cell by cell; after the tick the server has not stored it and the
		// handler flags the emblem as bad.
		for (int i = 0; i < 25; i++) if (a.get(i%5, i/5) != cd(id).emblem().get(i%5, i/5)) click(23+i%5*4, 33+i/5*4);
		s.tick();
		assertNotEquals(a, cd(id).emblem());
		assertTrue(h.isEmblemBad());
	}

	@Test
	void otherPlayerUnderOwnerOnlyAndPublic() {
		MintBlockEntity be = open();
		s.use(alex, p);
		// Under the default mode Alex gets no screen handler, only a chat message.
		assertNull(alex.field_7512);
		assertEquals("You can't use this Mint", alex.messages.get(0).getString());
		steve.field_7512.method_7604(steve, 2);
		steve.field_7512.method_7604(steve, 8);
		assertFalse(be.isEnabled(CoinType.GOLD));
		assertEquals(AccessMode.PUBLIC, be.getMode());
		s.use(alex, p);
		MintScreenHandler h = (MintScreenHandler) alex.field_7512;
		assertFalse(h.canEdit());
		// Alex's handler cannot edit, so buttons 0 to 7 change neither coin switches nor mode.
		for (int i = 0; i < 8; i++) h.method_7604(alex, i);
		assertFalse(be.isEnabled(CoinType.GOLD) || be.isEnabled(CoinType.COPPER));
		assertEquals(AccessMode.PUBLIC, be.getMode());
	}

	@Test
	void mintedLabel() {
		open();
		// Values are shortened by truncating, not rounding: 1999 gives 1.9K and 123456 gives 0.1M;
		// -5 is printed as is.
		assertEquals(List.of("999", "1.5K", "1.9K", "0.1M", "-5"), LongStream.of(999, 1500, 1999, 123456, -5).mapToObj(scr::stringify).toList());
		assertTrue(scr.stringify(Long.MAX_VALUE).endsWith("E"));
	}
}
