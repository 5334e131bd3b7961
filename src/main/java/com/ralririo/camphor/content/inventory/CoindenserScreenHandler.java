/*
 * Backs the screen of a CoindenserBlockEntity: one coin input slot, one take-only output slot and
 * the player's inventory, plus eleven integer properties that mirror the block's state. On the
 * server, the anonymous property delegate reads target coin, face locks, facing, mode, owner
 * access and face sync live from the block entity, and it applies target and mode writes only for
 * the owner. The client builds the same handler over an empty two-slot inventory and a plain
 * property array that synchronisation fills. Buttons and getters both go through these properties
 * by index.
 */
package com.ralririo.camphor.content.inventory;

import com.ralririo.camphor.content.block.CoindenserBlock;
import com.ralririo.camphor.content.block.CoindenserBlockEntity;
import com.ralririo.camphor.content.item.CoinItem;
import com.ralririo.camphor.data.AccessMode;
import com.ralririo.camphor.data.CoinType;
import com.ralririo.camphor.init.CHandledScreens;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class CoindenserScreenHandler extends class_1703 implements AccessScreenHandler {
	/**
	 * Property indices: 0 is the target coin, 1 to 6 hold one face per direction, 7 the facing, 8
	 * the mode, 9 owner access and 10 face sync, so PROP_COUNT comes out at 11.
	 */
	private static final int PROP_TARGET_COIN = 0;
	private static final int PROP_ALLOWED_FACES_START = 1;
	private static final int PROP_FACING = PROP_ALLOWED_FACES_START+6;
	/**
	 * Exclusive end of the face range, which is why it equals PROP_FACING.
	 */
	private static final int PROP_ALLOWED_FACES_END = PROP_FACING;
	private static final int PROP_MODE = PROP_FACING+1;
	private static final int PROP_ACCESS = PROP_MODE+1;
	private static final int PROP_FACES_SYNCED = PROP_ACCESS+1;
	private static final int PROP_COUNT = PROP_FACES_SYNCED+1;
	
	/**
	 * Button ids: the first CoinType.COUNT ids pick a target coin by ordinal, and the next
	 * AccessMode.COUNT ids pick a mode by ordinal.
	 */
	private static final int BUTTON_TARGET_COIN_START = 0;
	private static final int BUTTON_TARGET_COIN_END = BUTTON_TARGET_COIN_START+CoinType.COUNT;
	
	private static final int BUTTON_MODE_START = BUTTON_TARGET_COIN_END;
	private static final int BUTTON_MODE_END = BUTTON_MODE_START+AccessMode.COUNT;
	
	private static final int BUTTON_COUNT = 1;
	
	private final class_1263 inv;
	private final class_1661 pinv;
	private final class_3913 props;
	
	/**
	 * Client side: a placeholder two-slot inventory and a property array filled by server sync.
	 */
	public CoindenserScreenHandler(int syncId, class_1661 pinv) {
		this(syncId, pinv, new class_1277(2), new class_3919(PROP_COUNT));
	}

	/**
	 * Server side: slots use the block entity's own inventory, and properties are computed on
	 * every read.
	 */
	public CoindenserScreenHandler(int syncId, class_1661 pinv, CoindenserBlockEntity cbe) {
		this(syncId, pinv, cbe.getRawInventory(), new class_3913() {
			@Override
			public int method_17389() {
				return PROP_COUNT;
			}

			@Override
			public void method_17391(int index, int value) {
				// Writes are dropped unless the player's UUID matches the owner; target ordinals
				// outside 0 to CoinType.COUNT-1 are ignored as well.
				if (!cbe.getOwner().equals(pinv.field_7546.method_5667())) return;
				if (index == PROP_TARGET_COIN) {
					if (value < 0 || value >= CoinType.COUNT) return;
					cbe.setTarget(CoinType.BY_ORDINAL.get(value));
				} else if (index == PROP_MODE) {
					cbe.setMode(AccessMode.values()[value]);
				}
			}

			@Override
			public int method_17390(int index) {
				if (index == PROP_TARGET_COIN) {
					return cbe.getTarget().ordinal();
				} else if (index < PROP_FACING) {
					int allowed = cbe.computeAllowedDirections();
					// Returns the masked bit itself, not 0 or 1: index 3 checks bit 2 and yields 4
					// when that face is allowed, and readers only test for nonzero.
					return allowed & (1<<(index-PROP_ALLOWED_FACES_START));
				} else if (index == PROP_FACING) {
					// Sent as method_10161 of the block's FACING value; getFacing turns it back
					// with method_10139.
					return cbe.method_11010().method_11654(CoindenserBlock.FACING).method_10161();
				} else if (index == PROP_MODE) {
					return cbe.getMode().ordinal();
				} else if (index == PROP_ACCESS) {
					return cbe.getOwner().equals(pinv.field_7546.method_5667()) ? 1 : 0;
				} else if (index == PROP_FACES_SYNCED) {
					// 1 when the freshly computed face mask equals the mask stored on the block
					// entity.
					return cbe.computeAllowedDirections() == cbe.getAllowedDirections() ? 1 : 0;
				} else {
					return 0;
				}
			}
		});
	}
		
	public CoindenserScreenHandler(int syncId, class_1661 player, class_1263 inv, class_3913 props) {
		super(CHandledScreens.COINDENSER, syncId);
		this.inv = inv;
		this.pinv = player;
		this.props = props;
		
		// Slot 0 takes only coin items; slot 1 refuses every insertion, so it can only be emptied.
		method_7621(new class_1735(inv, 0, 58, 35) {
			@Override
			public boolean method_7680(class_1799 stack) {
				return stack.method_7909() instanceof CoinItem;
			}
		});
		method_7621(new class_1735(inv, 1, 116, 35) {
			@Override
			public boolean method_7680(class_1799 stack) {
				return false;
			}
		});
		
		int baseX = 8;
		int baseY = 84;
		
		// Handler slots 2 to 28 are player inventory indices 9 to 35, in three rows of nine spaced
		// 18 pixels apart; slots 29 to 37 are the hotbar, indices 0 to 8, at y 142.
		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 9; x++) {
				method_7621(new class_1735(player, x+(y*9)+9, baseX+(x*18), baseY+(y*18)));
			}
		}
		for (int i = 0; i < 9; i++) {
			method_7621(new class_1735(player, i, baseX+(i*18), baseY+58));
		}
		
		// Registers the properties so their values are synced to the client.
		method_17360(props);
	}

	@Override
	public boolean method_7604(class_1657 player, int id) {
		// Example: with id equal to CoinType.COUNT+1, the first test fails and mode ordinal 1 is
		// written; the owner check in the server delegate then decides whether it takes effect.
		// Ids past both ranges change nothing but still report true.
		if (id < BUTTON_TARGET_COIN_END) {
			method_7606(PROP_TARGET_COIN, id-BUTTON_TARGET_COIN_START);
		} else if (id < BUTTON_MODE_END) {
			method_7606(PROP_MODE, id-BUTTON_MODE_START);
		}
		return true;
	}
	
	// properties are synced as 16-bit values
	private int getProperty(int id) {
		return props.method_17390(id)&0xffff;
	}
	
	public CoinType getTargetCoin() {
		return CoinType.BY_ORDINAL.get(getProperty(PROP_TARGET_COIN));
	}
	
	@Override
	public boolean isFaceUnlocked(class_2350 direction) {
		// Face properties start at index 1, so direction ordinal 0 reads index 1 and ordinal 5
		// reads index 6.
		return getProperty(PROP_ALLOWED_FACES_START+direction.ordinal()) != 0;
	}
	
	@Override
	public class_2350 getFacing() {
		return class_2350.method_10139(getProperty(PROP_FACING));
	}
	
	@Override
	public AccessMode getMode() {
		return AccessMode.values()[getProperty(PROP_MODE)];
	}
	
	public boolean canEdit() {
		return getProperty(PROP_ACCESS) != 0;
	}
	
	@Override
	public boolean areFacesSynced() {
		return getProperty(PROP_FACES_SYNCED) != 0;
	}
	
	/**
	 * Shift-click transfer. The output slot empties into slots 2 to 37 filling from the end, and
	 * the input slot empties into the same range from the start. Coins from player slots go only
	 * to the input slot, and a coin that does not fit there is left where it is. Other items move
	 * between main inventory and hotbar. Returns empty when nothing moved; otherwise it returns a
	 * copy of the original stack.
	 */
	public class_1799 method_7601(class_1657 player, int slot) {
		class_1799 newStack = class_1799.field_8037;
		class_1735 clickedSlot = field_7761.get(slot);
		if (clickedSlot != null && clickedSlot.method_7681()) {
			class_1799 stack = clickedSlot.method_7677();
			newStack = stack.method_7972();
			if (slot == 1) {
				if (!method_7616(stack, 2, 38, true)) {
					return class_1799.field_8037;
				}
			} else if (slot != 1 && slot != 0) {
				if (stack.method_7909() instanceof CoinItem) {
					if (!method_7616(stack, 0, 1, false)) {
						return class_1799.field_8037;
					}
				} else if (slot >= 2 && slot < 29) {
					if (!method_7616(stack, 29, 38, false)) {
						return class_1799.field_8037;
					}
				} else if (slot >= 29 && slot < 38 && !method_7616(stack, 2, 29, false)) {
					return class_1799.field_8037;
				}
			} else if (!method_7616(stack, 2, 38, false)) {
				return class_1799.field_8037;
			}
			// An emptied stack is replaced in the slot by the empty stack; otherwise the slot is
			// only marked as changed.
			if (stack.method_7960()) {
				clickedSlot.method_53512(class_1799.field_8037);
			} else {
				clickedSlot.method_7668();
			}
			if (stack.method_7947() == newStack.method_7947()) {
				return class_1799.field_8037;
			}
			// Reached only when some items actually moved.
			clickedSlot.method_7667(player, stack);
		}
		return newStack;
	}

	@Override
	public boolean method_7597(class_1657 player) {
		return inv.method_5443(player);
	}
}
