/*
 * Tests the coin purse: adding coins stores their total value per issuer and the tooltip sizes to
 * those entries, while a ghost inventory shows the purse's coins as slots that may only be
 * lowered. Coin stacks and issuer ids come from the static helpers in CoindenserTest.
 */
package com.ralririo.camphor;

import static com.ralririo.camphor.CoindenserTest.*;
import static com.ralririo.camphor.data.CoinType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ralririo.camphor.client.CoinPurseTooltipComponent;
import com.ralririo.camphor.data.*;
import com.ralririo.camphor.init.*;
import com.ralririo.camphor.mixinsupport.CoinPurseGhostInventory;
import java.util.UUID;
import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class CoinPurseTest {
	/**
	 * Reads the stored value for one issuer; the purse must already have a contents component.
	 */
	static long value(class_1799 purse, UUID u) {
		return CComponents.COIN_PURSE_CONTENTS.get(purse).counts().getLong(u);
	}

	@Test
	void addCoinsStoresValuePerIssuerAndTooltipHasLinePerIssuer() {
		class_1937 w = MinecraftServer.start(null).world();
		class_1799 purse = new class_1799(CItems.COIN_PURSE), c = coin(IRON, 3, X);
		// With the flag true the call reports success but changes neither the coin stack nor the
		// purse, as the next two checks show.
		assertTrue(CItems.COIN_PURSE.addCoins(w, purse, c, true));
		assertEquals(3, c.method_7947());
		assertNull(CComponents.COIN_PURSE_CONTENTS.get(purse));
		assertTrue(CItems.COIN_PURSE.addCoins(w, purse, c, false));
		assertTrue(c.method_7960());
		assertTrue(CItems.COIN_PURSE.addCoins(w, purse, coin(COPPER, 5, X), false));
		assertTrue(CItems.COIN_PURSE.addCoins(w, purse, coin(GOLD, 1, Y), false));
		// 389 is 3 iron at 128 each plus 5 copper; Y's single gold coin is 128*128 = 16384.
		assertEquals(389, value(purse, X));
		assertEquals(16384, value(purse, Y));
		c = coin(COPPER, 2, null);
		// A coin with no issuer is refused and keeps its count, and so is a purse offered to
		// itself.
		assertFalse(CItems.COIN_PURSE.addCoins(w, purse, c, false));
		assertFalse(CItems.COIN_PURSE.addCoins(w, purse, purse, false));
		assertEquals(2, c.method_7947());
		// Adds a third issuer with value 0 before the tooltip height is read.
		CComponents.COIN_PURSE_CONTENTS.set(purse, CComponents.COIN_PURSE_CONTENTS.get(purse).modify(m -> m.put(new UUID(0, 3), 0)));
		class_5684 t = TooltipComponentCallback.EVENT.invoker().getComponent(CItems.COIN_PURSE.method_32346(purse).get());
		assertEquals(24, ((CoinPurseTooltipComponent) t).method_32661());
	}

	@Test
	void ghostInventoryShowsPurseCoinsAndOnlyLowersThem() {
		class_3222 p = MinecraftServer.start(null).join("A");
		class_1799 purse = new class_1799(CItems.COIN_PURSE);
		CItems.COIN_PURSE.addCoins(p.method_37908(), purse, coin(COPPER, 16645, X), false);
		p.method_31548().method_5447(3, purse);
		CoinPurseGhostInventory g = new CoinPurseGhostInventory(p.method_31548());
		// Indexes 36 to 40 are the extra coin slots, one per coin type, after the player
		// inventory.
		assertEquals(41, g.method_5439());
		// Each coin slot shows the issuer's whole value in that type, rounded down: 16645 copper,
		// 16645/128 = 130 iron, 16645/16384 = 1 gold, and nothing in the two highest types.
		assertEquals("16645 copper_coin/1,130 iron_coin/1,1 gold_coin/1,,", d(g, 36, 37, 38, 39, 40));
		// Lowering iron from 130 to 100 takes 30*128 = 3840 from the stored value, leaving 12805,
		// and the other slots recompute from that.
		g.method_5447(37, coin(IRON, 100, X));
		assertEquals(16645-30*128, value(purse, X));
		assertEquals("12805 copper_coin/1,100 iron_coin/1", d(g, 36, 37));
		// Raising a count, putting in another coin type or using another issuer throws, and the
		// stored value stays 12805.
		assertThrows(UnsupportedOperationException.class, () -> g.method_5447(37, coin(IRON, 101, X)));
		assertThrows(UnsupportedOperationException.class, () -> g.method_5447(37, coin(GOLD, 1, X)));
		assertThrows(UnsupportedOperationException.class, () -> g.method_5447(37, coin(IRON, 1, Y)));
		assertEquals(12805, value(purse, X));
	}
}
