/*
 * Tests client-side presentation: text fields and the purse tooltip following server currency
 * changes, the coin model drawing the issuer's emblem, and the access tooltip naming automated
 * faces relative to the mint's facing. Each test starts a server and places blocks as Steve.
 */
package com.ralririo.camphor.client;

import static org.junit.jupiter.api.Assertions.*;

import com.ralririo.camphor.Camphor;
import com.ralririo.camphor.client.model.CoinModel;
import com.ralririo.camphor.content.inventory.MintScreenHandler;
import com.ralririo.camphor.data.*;
import com.ralririo.camphor.init.*;
import it.unimi.dsi.fastutil.objects.Object2LongOpenHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.fabricmc.fabric.api.renderer.v1.render.RecordingRenderContext;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class ClientTest {
	MinecraftServer s = MinecraftServer.start(null);
	class_3222 steve = s.join("Steve");
	UUID id = steve.method_5667();
	class_2338 p = new class_2338(0, 64, 0);

	void place(class_2248 b, class_2338 q, class_2350 f) { s.place(steve, new class_1799(b.method_8389()), q, f); }

	void openMint(class_2350 f) {
		place(CBlocks.MINT, p, f);
		s.use(steve, p);
		s.tick();
	}

	@Test
	void currencyUpdateAndScreenSync() {
		openMint(class_2350.field_11035);
		// The screen's two text fields start with the default name and coins per tier.
		assertEquals(List.of("Steve's Coin", "128"), s.client().field_1755.method_25396().stream()
				.filter(c -> c instanceof class_342).map(c -> ((class_342) c).method_1882()).toList());
		CoinPurseTooltipComponent tip = new CoinPurseTooltipComponent(new CoinPurseContents(new Object2LongOpenHashMap<>(Map.of(id, 128L))));
		// "1 Iron " then "1 Iron 28 Copper ", 6 px a char plus 16
		assertEquals(58, tip.method_32664(s.client().field_1772));
		// The server-side change reaches CamphorClient's cache, and the tooltip built earlier
		// reflects 100 per tier when measured again.
		Camphor.modifyCurrencyData(s.world(), id, d -> new CurrencyData(d.emblem(), class_2561.method_43470("X"), 100));
		assertEquals("X", CamphorClient.getCurrencyData(id).name().getString());
		assertEquals(100, CamphorClient.getCurrencyData(id).coinsPerTier());
		assertEquals(118, tip.method_32664(s.client().field_1772));
	}

	@Test
	void coinModelEmitsEmblem() {
		place(CBlocks.MINT, p, class_2350.field_11035);
		// A mint is placed first so Steve's currency exists when the "gold_coin" model is fetched.
		class_1087 m = class_310.method_1551().method_1554().method_4742(class_1091.method_61078(Camphor.id("gold_coin")));
		assertInstanceOf(CoinModel.class, m);
		class_1799 st = new class_1799(CItems.COINS.get(2));
		CComponents.ISSUER.set(st, id);
		RecordingRenderContext ctx = new RecordingRenderContext();
		m.emitItemQuads(st, null, ctx);
		Emblem e = CamphorClient.getCurrencyData(id).emblem();
		int n = 0;
		// Per set cell, one quad if the cell to its right is set and two otherwise; get() is false
		// past the edge, so set cells in column 4 count two.
		for (int i = 0; i < 25; i++) if (e.get(i%5, i/5)) n += e.get(i%5+1, i/5) ? 1 : 2;
		assertEquals(n, ctx.quads.size());
		ctx.quads.clear();
		CComponents.ISSUER.set(st, new UUID(0, 1));
		m.emitItemQuads(st, null, ctx);
		// An issuer that never placed a mint yields no quads.
		assertEquals(0, ctx.quads.size());
	}

	@Test
	void faceListsAndTooltips() {
		// the mint faces east: north is its left, west its back
		openMint(class_2350.field_11039);
		MintScreenHandler h = (MintScreenHandler) s.client().field_1724.field_7512;
		// With no coindenser beside it the mint lists no automated faces.
		assertEquals("None", CamphorClient.computeFaceAccess(h).getString());
		// Coindensers go on the top, west and north sides.
		for (class_2350 d : List.of(class_2350.field_11036, class_2350.field_11039, class_2350.field_11043)) place(CBlocks.COINDENSER, p.method_10093(d), class_2350.field_11035);
		s.tick();
		assertEquals(List.of("Locked", "Machines can use this mint through the unlocked faces.", "Opens for: owner only",
				"Automation: Left, Back, Top (not synced yet)", "Only the owner can break it"),
				CamphorClient.accessTooltip(AccessMode.LOCKED, h, "mint").stream().map(class_2561::getString).toList());
		// Sending button 6 for this handler through field_1761 drops the "(not synced yet)"
		// suffix.
		s.client().field_1761.method_2900(h.field_7763, 6);
		assertEquals("Automation: Left, Back, Top", CamphorClient.accessTooltip(AccessMode.LOCKED, h, "mint").get(3).getString());
	}
}
