/*
 * Tests the mint block: content registration, what placement stores, the minting of coin stacks on
 * each tick, returning coins, and removal of a mint whose currency is given a forbidden emblem.
 * setUp gives each test a new server with Steve's mint already placed at POS.
 */
package com.ralririo.camphor;

import static org.junit.jupiter.api.Assertions.*;

import com.ralririo.camphor.client.CamphorClient;
import com.ralririo.camphor.client.screen.MintScreen;
import com.ralririo.camphor.content.block.MintBlock;
import com.ralririo.camphor.content.block.MintBlockEntity;
import com.ralririo.camphor.content.inventory.MintScreenHandler;
import com.ralririo.camphor.data.CoinType;
import com.ralririo.camphor.data.CurrencyData;
import com.ralririo.camphor.data.Emblem;
import com.ralririo.camphor.data.network.C2SSetCurrencyEmblem;
import com.ralririo.camphor.init.*;

import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MintTest {
	static final class_2338 POS = new class_2338(0, 64, 0);
	MinecraftServer s;
	class_3222 p;
	UUID id;
	MintBlockEntity m;

	@BeforeEach
	void setUp() {
		s = MinecraftServer.start(null);
		p = s.join("Steve");
		id = p.method_5667();
		s.place(p, new class_1799(CBlocks.MINT.method_8389()), POS, class_2350.field_11035);
		m = (MintBlockEntity) s.world().method_8321(POS);
	}

	/**
	 * Unlike the click in CoindenserTest, no 1-pixel offset is added to the GUI-relative point.
	 */
	void click(int x, int y) {
		class_437 sc = s.client().field_1755;
		sc.method_25402((sc.field_22789-176)/2+x, (sc.field_22790-166)/2+y, 0);
	}

	@Test
	void entryPointsRegisterContent() {
		for (String n : new String[] {"mint", "coindenser"}) {
			// Each of the two block names must be present in all three registries.
			assertTrue(class_7923.field_41175.method_10250(Camphor.id(n)));
			assertTrue(class_7923.field_41178.method_10250(Camphor.id(n)));
			assertTrue(class_7923.field_41181.method_10250(Camphor.id(n)));
		}
		// Each coin item is registered under its type name plus "_coin", in the order of
		// CItems.COINS.
		for (CoinType t : CoinType.values()) assertSame(CItems.COINS.get(t.ordinal()), class_7923.field_41178.method_10223(Camphor.id(t.method_15434()+"_coin")));
		assertSame(CItems.COIN_PURSE, class_7923.field_41178.method_10223(Camphor.id("coin_purse")));
		assertSame(CHandledScreens.MINT, class_7923.field_41187.method_10223(Camphor.id("mint")));
		assertSame(CHandledScreens.COINDENSER, class_7923.field_41187.method_10223(Camphor.id("coindenser")));
		s.use(p, POS);
		assertInstanceOf(MintScreen.class, s.client().field_1755);
	}

	@Test
	void placingMintSetsOwnerFacingAndCurrency() {
		assertEquals(id, m.getOwner());
		// Placement makes the placer both owner and issuer, and the client's copy of the block
		// entity carries the same issuer.
		assertEquals(id, m.getIssuer());
		assertEquals(class_2350.field_11043, s.world().method_8320(POS).method_11654(MintBlock.FACING));
		assertEquals(id, ((MintBlockEntity) s.client().field_1687.method_8321(POS)).getIssuer());
		CurrencyData cd = CamphorClient.getCurrencyData(id);
		assertEquals("Steve's Coin", cd.name().getString());
		// A new currency defaults to the owner's name plus "'s Coin" and 128 coins per tier.
		assertEquals(128, cd.coinsPerTier());
	}

	@Test
	void mintingFillsCountsTakenAndEmptiesDisabled() {
		s.tick();
		class_1263 inv = m.getRawInventory();
		for (int i = 0; i < inv.method_5439(); i++) {
			class_1799 st = inv.method_5438(i);
			// Slot i holds coin type i%5; types 1 to 3 are enabled by default and filled to 128,
			// types 0 and 4 stay empty.
			boolean on = i%5 >= 1 && i%5 <= 3;
			assertEquals(on ? 128 : 0, st.method_7947());
			if (on) assertSame(CItems.COINS.get(i%5), st.method_7909());
			if (on) assertEquals(id, CComponents.ISSUER.get(st));
		}
		MintBlockEntity c = (MintBlockEntity) s.client().field_1687.method_8321(POS);
		assertTrue(c.isMinting(CoinType.IRON));
		assertFalse(c.isMinting(CoinType.COPPER));
		s.use(p, POS);
		s.tick();
		class_437.shiftDown = true;
		// Shift-clicks the gold slot, the third one from x=80 at 18 pixels apart; the minted count
		// rises only on the next tick.
		click(80+2*18+1, 52);
		class_437.shiftDown = false;
		assertEquals(0, m.getMinted(CoinType.GOLD));
		s.tick();
		assertEquals(128, m.getMinted(CoinType.GOLD));
		// Iron was not taken, so its minted count is still 0.
		assertEquals(0, m.getMinted(CoinType.IRON));
		// Toggling iron off empties both iron slots, 1 and 6, on the next tick.
		click(82+18, 37);
		s.tick();
		assertFalse(m.isEnabled(CoinType.IRON));
		assertTrue(inv.method_5438(1).method_7960());
		assertTrue(inv.method_5438(6).method_7960());
	}

	@Test
	void puttingCoinsBackUnmintsThem() {
		s.tick();
		s.use(p, POS);
		s.tick();
		click(80+2*18+1, 52);
		s.tick();
		assertEquals(128, m.getMinted(CoinType.GOLD));
		click(80+2*18+1, 52);
		// Putting the stack back un-mints it at once, without a tick, and the slot is refilled to
		// 128.
		assertEquals(0, m.getMinted(CoinType.GOLD));
		assertTrue(p.field_7512.method_34255().method_7960());
		assertEquals(128, m.getRawInventory().method_5438(2).method_7947());
		class_437.shiftDown = true;
		click(80+2*18+1, 52);
		class_437.shiftDown = false;
		s.tick();
		s.use(p, POS);
		s.tick();
		// After reopening, picks up the stack in hotbar slot 8 and puts it into the gold slot,
		// after which 64 gold still count as minted.
		click(153, 143);
		click(80+2*18+1, 52);
		s.tick();
		assertEquals(64, m.getMinted(CoinType.GOLD));
		assertEquals(0, ((MintScreenHandler) s.client().field_1724.field_7512).getRelativeMinted(CoinType.GOLD));
	}

	@Test
	void forbiddenEmblemRemovesMintAndResetsEmblem() {
		ClientPlayNetworking.send(new C2SSetCurrencyEmblem(new Emblem(0b10111_10100_11111_00101_11101)));
		// The mint survives these 80 ticks and is removed on the next one; the issuer's emblem is
		// then reset to 0 on server and client.
		for (int i = 0; i < 80; i++) s.tick();
		assertSame(CBlocks.MINT, s.world().method_8320(POS).method_26204());
		s.tick();
		assertTrue(s.world().method_8320(POS).method_27852(class_2246.field_10124));
		assertEquals(new Emblem(0), Camphor.getCurrencyData(s.world(), id).emblem());
		assertEquals(new Emblem(0), CamphorClient.getCurrencyData(id).emblem());
	}
}

