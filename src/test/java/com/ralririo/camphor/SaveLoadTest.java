/*
 * Round-trips mint, coindenser and currency data through NBT, and checks that older tag layouts
 * still load. Block entities are written with method_38242 and read into fresh instances with
 * method_58690, currency data uses the component's own write and read methods, and the last test
 * restarts the server from its saved scoreboard tag.
 */
package com.ralririo.camphor;

import static org.junit.jupiter.api.Assertions.*;

import com.ralririo.camphor.content.block.CoindenserBlockEntity;
import com.ralririo.camphor.content.block.MintBlockEntity;
import com.ralririo.camphor.content.cca.CurrencyDataCardinalComponent;
import com.ralririo.camphor.data.AccessMode;
import com.ralririo.camphor.data.CoinType;
import com.ralririo.camphor.data.CurrencyData;
import com.ralririo.camphor.data.Emblem;
import com.ralririo.camphor.init.*;

import java.util.UUID;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SaveLoadTest {
	static final UUID A = new UUID(1, 2), B = new UUID(3, 4);
	static final class_2338 POS = new class_2338(0, 64, 0);
	static final class_7225.class_7874 L = class_7225.LOOKUP;

	@BeforeAll
	static void start() {
		MinecraftServer.start(null);
	}

	static class_1799 coin(CoinType t, int n) {
		class_1799 st = new class_1799(CItems.COINS.get(t.ordinal()), n);
		CComponents.ISSUER.set(st, A);
		return st;
	}

	/**
	 * method_31577 is followed by an explicit count check, so both must match.
	 */
	static void assertStack(class_1799 a, class_1799 b) {
		assertTrue(class_1799.method_31577(a, b));
		assertEquals(a.method_7947(), b.method_7947());
	}

	/**
	 * NBT of a currency component holding one initialized entry, as the component writes it.
	 */
	static class_2487 currencies(UUID u, String name) {
		CurrencyDataCardinalComponent c = new CurrencyDataCardinalComponent();
		c.initialize(u, name);
		class_2487 tag = new class_2487();
		c.writeToNbt(tag, L);
		return tag;
	}

	@Test
	void mintSavesAndLoads() {
		MintBlockEntity m = new MintBlockEntity(POS, CBlocks.MINT.method_9564());
		m.setOwner(A);
		m.setIssuer(B);
		m.setMode(AccessMode.PUBLIC);
		m.setEnabled(CoinType.COPPER, true);
		m.setEnabled(CoinType.GOLD, false);
		m.setMinted(CoinType.IRON, 3);
		// 5_000_000_000 is above Integer.MAX_VALUE, so the round trip shows minted counts are kept
		// as longs.
		m.setMinted(CoinType.NETHERITE, 5_000_000_000L);
		MintBlockEntity r = new MintBlockEntity(POS, CBlocks.MINT.method_9564());
		r.method_58690(m.method_38242(L), L);
		assertEquals(A, r.getOwner());
		assertEquals(B, r.getIssuer());
		assertEquals(AccessMode.PUBLIC, r.getMode());
		assertArrayEquals(m.getAllMinted(), r.getAllMinted());
		for (CoinType t : CoinType.values()) assertEquals(m.isEnabled(t), r.isEnabled(t));
		class_2487 legacy = new class_2487();
		legacy.method_25927("Issuer", B);
		// r already holds PUBLIC and minted values, so this load shows that reading replaces
		// fields rather than merging them.
		r.method_58690(legacy, L);
		// With only "Issuer" present the owner falls back to the issuer, the mode to NONE and all
		// five minted counts to 0.
		assertEquals(B, r.getOwner());
		assertEquals(B, r.getIssuer());
		assertEquals(AccessMode.NONE, r.getMode());
		assertArrayEquals(new long[5], r.getAllMinted());
	}

	@Test
	void coindenserSavesAndLoads() {
		CoindenserBlockEntity c = new CoindenserBlockEntity(POS, CBlocks.COINDENSER.method_9564());
		c.setTarget(CoinType.DIAMOND);
		c.getRawInventory().method_5447(0, coin(CoinType.IRON, 7));
		c.getRawInventory().method_5447(1, coin(CoinType.GOLD, 3));
		c.getRawInventory().method_5447(3, coin(CoinType.COPPER, 2));
		CoindenserBlockEntity r = new CoindenserBlockEntity(POS, CBlocks.COINDENSER.method_9564());
		r.method_58690(c.method_38242(L), L);
		assertEquals(CoinType.DIAMOND, r.getTarget());
		// The loaded inventory has 5 slots, and the empty slots 2 and 4 must match too.
		assertEquals(5, r.getRawInventory().method_5439());
		for (int i = 0; i < 5; i++) assertStack(c.getRawInventory().method_5438(i), r.getRawInventory().method_5438(i));
		// The issuer component of a stack survives the round trip.
		assertEquals(A, CComponents.ISSUER.get(r.getRawInventory().method_5438(1)));
	}

	@Test
	void currencyDataRoundTripAndLegacyJsonName() {
		CurrencyDataCardinalComponent c = new CurrencyDataCardinalComponent();
		c.initialize(A, "Alex");
		c.modify(A, d -> new CurrencyData(new Emblem(5), d.name(), 300));
		class_2487 tag = new class_2487();
		c.writeToNbt(tag, L);
		CurrencyDataCardinalComponent r = new CurrencyDataCardinalComponent();
		r.readFromNbt(tag, L);
		CurrencyData d = r.get(A);
		assertEquals("Alex's Coin", d.name().getString());
		assertEquals(new Emblem(5), d.emblem());
		assertEquals(300, d.coinsPerTier());
		// The set of used emblems is rebuilt on read, so the loaded component knows emblem 5 is
		// taken.
		assertTrue(r.isEmblemUsed(new Emblem(5)));
		class_2487 e = new class_2487();
		e.method_25927("I", B);
		e.method_10569("E", 9);
		// An entry in the "D" list with "I", "E" and a JSON name under "Nj" is read; coins per
		// tier then defaults to 128.
		e.method_10582("Nj", "{\"text\":\"Old\"}");
		class_2499 li = new class_2499();
		li.add(e);
		class_2487 old = new class_2487();
		old.method_10566("D", li);
		r.readFromNbt(old, L);
		assertEquals("Old", r.get(B).name().getString());
		assertEquals(128, r.get(B).coinsPerTier());
		// That read replaced the earlier contents, so A falls back to CurrencyData.DEFAULT and
		// emblem 5 is free again.
		assertEquals(CurrencyData.DEFAULT, r.get(A));
		assertFalse(r.isEmblemUsed(new Emblem(5)));
	}

	@Test
	void legacyComponentMigratesAndRestartKeepsCurrencies() {
		class_2487 saved = new class_2487();
		saved.method_10566("camphor:currency", currencies(A, "Alex"));
		MinecraftServer s = MinecraftServer.start(saved);
		assertEquals("Alex's Coin", CComponents.CURRENCY_DATA.get(s.method_3845()).get(A).name().getString());
		// A scoreboard tag with the "camphor:currency" key has its data moved into CURRENCY_DATA,
		// and the MIGRATION component's NBT is left empty.
		assertTrue(CComponents.MIGRATION.get(s.method_3845()).getNbt().method_33133());
		s = MinecraftServer.start(s.saveScoreboard());
		assertEquals("Alex's Coin", Camphor.getCurrencyData(s.world(), A).name().getString());
		class_2487 again = s.saveScoreboard();
		again.method_10566("camphor:currency", currencies(B, "Bob"));
		// Re-adding the legacy key to an already migrated save has no effect: A keeps its name and
		// B stays at the default.
		s = MinecraftServer.start(again);
		assertEquals("Alex's Coin", Camphor.getCurrencyData(s.world(), A).name().getString());
		assertEquals(CurrencyData.DEFAULT, Camphor.getCurrencyData(s.world(), B));
	}
}
