/*
 * Tests the sided automation rules of the mint and the coindenser under each access mode, and the
 * coindenser's screen buttons, where only the owner's clicks change settings. Blocks are placed
 * through a started server as player Steve and their block entities read back from the world.
 */
package com.ralririo.camphor;

import static org.junit.jupiter.api.Assertions.*;

import com.ralririo.camphor.content.block.*;
import com.ralririo.camphor.content.inventory.CoindenserScreenHandler;
import com.ralririo.camphor.data.*;
import com.ralririo.camphor.init.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class AutomationTest {
	/**
	 * JUnit creates a new instance for each test method by default, so every test gets its own
	 * server and player.
	 */
	MinecraftServer s = MinecraftServer.start(null);
	class_3222 steve = s.join("Steve");
	class_2338 p = new class_2338(0, 64, 0);
	class_1799 coin = new class_1799(CItems.COINS.get(0));

	@SuppressWarnings("unchecked")
	<T> T put(class_2248 b, class_2338 q) {
		s.place(steve, new class_1799(b.method_8389()), q, class_2350.field_11035);
		return (T) s.world().method_8321(q);
	}

	/**
	 * open is a bit mask indexed by direction ordinal: a set bit expects n slots on that face, a
	 * clear bit expects none. For example 63 sets all six bits, and 1<<ordinal opens a single
	 * face.
	 */
	void sides(AbstractAccessBlockEntity be, int open, int n) {
		for (class_2350 d : Camphor.DIRS) assertEquals((open>>d.ordinal()&1)*n, be.method_5494(d).length, d+" "+be.getMode());
	}

	@Test
	void sidesPerMode() {
		MintBlockEntity m = put(CBlocks.MINT, p);
		CoindenserBlockEntity c = put(CBlocks.COINDENSER, p.method_10093(class_2350.field_11034));
		s.tick();
		// Right after placement the mint offers no slots on any face and reports a size of 0.
		sides(m, 63, 0);
		assertEquals(0, m.method_5439());
		assertFalse(c.method_5492(0, coin, class_2350.field_11043));
		for (AccessMode a : new AccessMode[] {AccessMode.UNLOCKED, AccessMode.PUBLIC}) {
			m.setMode(a);
			sides(m, 63, 50);
		}
		m.setMode(AccessMode.LOCKED);
		put(CBlocks.COINDENSER, p.method_10093(class_2350.field_11043));
		// In LOCKED mode, with a second coindenser added to the north, only the east face is
		// expected to expose the 50 slots.
		sides(m, 1<<class_2350.field_11034.ordinal(), 50);
		assertTrue(m.method_5493(1, coin, class_2350.field_11034));
		assertFalse(m.method_5493(0, coin, class_2350.field_11034));
		assertFalse(m.method_5493(1, coin, class_2350.field_11039));
		// A null direction is refused even for the slot and face accepted two lines above.
		assertFalse(m.method_5493(1, coin, null));
		assertFalse(m.method_5492(1, coin, class_2350.field_11034));
		c.setMode(AccessMode.UNLOCKED);
		assertTrue(c.method_5492(0, coin, class_2350.field_11043));
		assertFalse(c.method_5492(0, coin, null));
		assertFalse(c.method_5492(1, coin, class_2350.field_11043));
		assertFalse(c.method_5492(0, new class_1799(CItems.COIN_PURSE), class_2350.field_11043));
		assertTrue(c.method_5493(1, coin, class_2350.field_11043));
		assertFalse(c.method_5493(0, coin, class_2350.field_11043));
		assertFalse(c.method_5493(1, coin, null));
		c.setMode(AccessMode.LOCKED);
		// Locked, the coindenser opens only its west face, the one toward the mint at p, with a
		// single slot.
		sides(c, 1<<class_2350.field_11039.ordinal(), 1);
	}

	@Test
	void coindenserButtonsAndOwnerOnlyWrites() {
		CoindenserBlockEntity c = put(CBlocks.COINDENSER, p);
		s.use(steve, p);
		class_1703 h = steve.field_7512;
		// After buttons 4 and 6 the target is NETHERITE and the mode LOCKED, as the next two
		// assertions check.
		h.method_7604(steve, 4);
		h.method_7604(steve, 6);
		assertEquals(CoinType.NETHERITE, c.getTarget());
		assertEquals(AccessMode.LOCKED, c.getMode());
		// Setting property 0 directly, even to -1, does not change the block entity's target.
		h.method_7606(0, 5);
		h.method_7606(0, -1);
		assertEquals(CoinType.NETHERITE, c.getTarget());
		// Button 8 switches the mode to PUBLIC, which is what lets Alex open the screen below.
		h.method_7604(steve, 8);
		class_3222 alex = s.join("Alex");
		s.use(alex, p);
		CoindenserScreenHandler ah = (CoindenserScreenHandler) alex.field_7512;
		assertFalse(ah.canEdit());
		// Alex's handler reports it cannot edit, and his clicks leave target and mode as Steve set
		// them.
		ah.method_7604(alex, 1);
		ah.method_7604(alex, 5);
		assertEquals(CoinType.NETHERITE, c.getTarget());
		assertEquals(AccessMode.PUBLIC, c.getMode());
	}
}
