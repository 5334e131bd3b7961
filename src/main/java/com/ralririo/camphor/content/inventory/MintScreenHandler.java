/*
 * Backs the screen of a MintBlockEntity: one take-only slot per coin type plus the player's
 * inventory. Its properties cover per-coin enable flags, face locks, facing, mode, owner access, a
 * bad-emblem flag, face sync and coins minted since the screen opened. On the server, the property
 * delegate reads these live, keeps the bad-emblem flag within itself and accepts enable, mode and
 * emblem writes only from the owner. Minted totals are snapshotted at open time; the first content
 * update sends that snapshot and the issuer's currency data to the player, while the properties
 * carry only the clamped change.
 */
package com.ralririo.camphor.content.inventory;

import com.google.common.collect.ImmutableList;
import com.ralririo.camphor.Camphor;
import com.ralririo.camphor.content.block.MintBlock;
import com.ralririo.camphor.content.block.MintBlockEntity;
import com.ralririo.camphor.content.item.CoinItem;
import com.ralririo.camphor.data.AccessMode;
import com.ralririo.camphor.data.CoinType;
import com.ralririo.camphor.data.network.S2CCurrencyDataUpdate;
import com.ralririo.camphor.data.network.S2CMintScreenSync;
import com.ralririo.camphor.init.CHandledScreens;

import java.util.Arrays;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_3222;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

import org.jetbrains.annotations.Nullable;

public class MintScreenHandler extends class_1703 implements AccessScreenHandler {
	/**
	 * Layout for C coin types: 0 to C-1 are enable flags, C to C+5 faces, C+6 facing, C+7 mode,
	 * C+8 access, C+9 bad emblem and C+10 face sync. C+11 to 2C+10 hold minted changes, so
	 * PROP_COUNT is 2C+11.
	 */
	private static final int PROP_COIN_START = 0;
	private static final int PROP_ALLOWED_FACES_START = PROP_COIN_START+CoinType.COUNT;
	private static final int PROP_COIN_END = PROP_ALLOWED_FACES_START;
	private static final int PROP_FACING = PROP_ALLOWED_FACES_START+6;
	private static final int PROP_ALLOWED_FACES_END = PROP_FACING;
	private static final int PROP_MODE = PROP_FACING+1;
	private static final int PROP_ACCESS = PROP_MODE+1;
	private static final int PROP_BAD_EMBLEM = PROP_ACCESS+1;
	private static final int PROP_FACES_SYNCED = PROP_BAD_EMBLEM+1;
	private static final int PROP_COINS_MINTED_START = PROP_FACES_SYNCED+1;
	private static final int PROP_COINS_MINTED_END = PROP_COINS_MINTED_START+CoinType.COUNT;
	private static final int PROP_COUNT = PROP_COINS_MINTED_END;
	
	private final class_1263 inv;
	private final class_1661 pinv;
	private final class_3913 props;
	@Nullable
	private final UUID issuer;
	/**
	 * Minted counts per coin ordinal at the moment the handler was built; empty on the client.
	 */
	private final long[] initialMinted;
	@Nullable
	private final MintBlockEntity mbe;

	/**
	 * Makes the snapshot packets go out on the first content update only.
	 */
	private boolean sentInitialSync = false;
	
	/**
	 * Client side: there is no block entity, so issuer is null and the snapshot is empty.
	 */
	public MintScreenHandler(int syncId, class_1661 pinv) {
		this(syncId, pinv, new class_1277(CoinType.COUNT), new class_3919(PROP_COUNT), null);
	}
	
	public MintScreenHandler(int syncId, class_1661 pinv, MintBlockEntity mbe) {
		this(syncId, pinv, mbe.getRawInventory(), new class_3913() {
			// Exists only in this delegate; the block entity never sees it.
			private boolean badEmblem;
			
			// A separate snapshot, taken when the delegate is built, that serves as the baseline
			// for the minted-change properties.
			private long[] initialMinted = mbe.getAllMinted();
			
			@Override
			public int method_17389() {
				return PROP_COUNT;
			}

			@Override
			public void method_17391(int index, int value) {
				if (!mbe.getOwner().equals(pinv.field_7546.method_5667())) return;
				
				if (index >= PROP_COIN_START) {
					if (index < PROP_COIN_END) {
						mbe.setEnabled(CoinType.BY_ORDINAL.get(index-PROP_COIN_START), value != 0);
					} else if (index >= PROP_ALLOWED_FACES_END && index != PROP_FACING) {
						if (index == PROP_MODE) {
							mbe.setMode(AccessMode.values()[value]);
						} else if (index == PROP_ACCESS) {
							
						} else if (index == PROP_BAD_EMBLEM) {
							badEmblem = value != 0;
						} else if (index == PROP_FACES_SYNCED) {
						} else if (index < PROP_COINS_MINTED_END) {
						}
					}
				}
			}

			@Override
			public int method_17390(int index) {
				if (index < PROP_COIN_START) return 0;
				if (index < PROP_COIN_END) {
					return mbe.isEnabled(CoinType.BY_ORDINAL.get(index-PROP_COIN_START)) ? 1 : 0;
				} else if (index < PROP_FACING) {
					int allowed = mbe.computeAllowedDirections();
					return allowed & (1<<(index-PROP_ALLOWED_FACES_START));
				} else if (index == PROP_FACING) {
					return mbe.method_11010().method_11654(MintBlock.FACING).method_10161();
				} else if (index == PROP_MODE) {
					return mbe.getMode().ordinal();
				} else if (index == PROP_ACCESS) {
					return mbe.getOwner().equals(pinv.field_7546.method_5667()) ? 1 : 0;
				} else if (index == PROP_BAD_EMBLEM) {
					return badEmblem ? 1 : 0;
				} else if (index == PROP_FACES_SYNCED) {
					return mbe.computeAllowedDirections() == mbe.getAllowedDirections() ? 1 : 0;
				} else if (index < PROP_COINS_MINTED_END) {
					int coin = index-PROP_COINS_MINTED_START;
					long minted = mbe.getMinted(CoinType.BY_ORDINAL.get(coin))-initialMinted[coin];
					// Clamped because properties travel as 16 bits: 70000 new coins shows as
					// 65535, and fewer coins than at open time (coins put back) shows as 0.
					if (minted > 65535) return 65535;
					if (minted < 0) return 0;
					return (int)minted;
				} else {
					return 0;
				}
			}
		}, mbe);
	}
		
	public MintScreenHandler(int syncId, class_1661 player, class_1263 inv, class_3913 props, MintBlockEntity mbe) {
		super(CHandledScreens.MINT, syncId);
		this.inv = inv;
		this.pinv = player;
		this.props = props;
		this.issuer = mbe == null ? null : mbe.getIssuer();
		this.initialMinted = mbe == null ? new long[0] : mbe.getAllMinted();
		this.mbe = mbe;
		
		for (int i = 0; i < CoinType.COUNT; i++) {
			int coinIndex = i;
			// Coin slots sit in one row starting at x 80, 18 pixels apart, and never accept
			// insertion. All three overrides below follow the synced enable flag, so a disabled
			// coin type's slot is shut off.
			method_7621(new class_1735(inv, i, 80+(i*18), 51) {
				private boolean isAllowed() {
					return MintScreenHandler.this.isCoinEnabled(CoinType.BY_ORDINAL.get(coinIndex));
				}
				
				@Override
				public boolean method_51306() {
					return isAllowed();
				}
				
				@Override
				public boolean method_7680(class_1799 stack) {
					return false;
				}
				
				@Override
				public boolean method_7674(class_1657 playerEntity) {
					return isAllowed();
				}
				
				@Override
				public boolean method_32754(class_1657 player) {
					return isAllowed();
				}
			});
		}
		
		int baseX = 8;
		int baseY = 84;
		
		// Player slots follow the coin slots: main inventory starts at handler index C, and the
		// hotbar comes last.
		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 9; x++) {
				method_7621(new class_1735(player, x+(y*9)+9, baseX+(x*18), baseY+(y*18)));
			}
		}
		for (int i = 0; i < 9; i++) {
			method_7621(new class_1735(player, i, baseX+(i*18), baseY+58));
		}
		
		method_17360(props);
	}
	
	@Override
	public boolean method_7604(class_1657 player, int id) {
		if (id < CoinType.COUNT) {
			// Flips the flag: it reads index id, which equals PROP_COIN_START+id because the start
			// is 0, and writes 1 minus that value, so 1 becomes 0 and 0 becomes 1.
			method_7606(PROP_COIN_START+id, 1-getProperty(id));
		} else if (id < CoinType.COUNT+AccessMode.COUNT) {
			// Ids C to C+AccessMode.COUNT-1 set the mode to ordinal id minus C; every id reports
			// true.
			method_7606(PROP_MODE, id-CoinType.COUNT);
		}
		return true;
	}
	
	// properties are synced as 16-bit values
	private int getProperty(int id) {
		return props.method_17390(id)&0xffff;
	}

	
	@Override
	public void method_7623() {
		super.method_7623();
		// Runs once, and only for a server player on a handler whose block entity gave a non-null
		// issuer. It sends that issuer's currency data, then the open-time minted totals tagged
		// with this handler's sync id, which the 16-bit properties could not carry.
		if (!sentInitialSync) {
			sentInitialSync = true;
			if (issuer != null && pinv.field_7546 instanceof class_3222 spe) {
				ServerPlayNetworking.send(spe, new S2CCurrencyDataUpdate(issuer, Camphor.getCurrencyData(spe.method_37908(), issuer)));
				ServerPlayNetworking.send(spe, new S2CMintScreenSync(field_7763, issuer,
						Arrays.stream(initialMinted).mapToObj(Long::valueOf).collect(ImmutableList.toImmutableList())));
			}
		}
	}
	
	public boolean isCoinEnabled(CoinType type) {
		return getProperty(PROP_COIN_START+type.ordinal()) != 0;
	}
	
	@Override
	public boolean isFaceUnlocked(class_2350 direction) {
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
	
	public boolean isEmblemBad() {
		return getProperty(PROP_BAD_EMBLEM) != 0;
	}
	
	public void setEmblemBad(boolean badEmblem) {
		method_7606(PROP_BAD_EMBLEM, badEmblem ? 1 : 0);
	}
	
	@Override
	public boolean areFacesSynced() {
		return getProperty(PROP_FACES_SYNCED) != 0;
	}

	
	/**
	 * Coins minted since the screen opened, from 0 to 65535, as clamped by the server delegate.
	 */
	public int getRelativeMinted(CoinType ct) {
		return getProperty(PROP_COINS_MINTED_START+ct.ordinal());
	}
	
	// putting a matching coin back onto a coin slot destroys it and takes it off the minted count
	@Override
	public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
		// Intercepts only the two listed action types on the first C handler slots, which are the
		// coin slots.
		if ((actionType == class_1713.field_7790 || actionType == class_1713.field_7791) && slotIndex >= 0 && slotIndex < CoinType.COUNT) {
			class_1735 slot = method_7611(slotIndex);
			// method_31577 compares the slot's coin stack with the cursor stack; on a match, the
			// entire cursor stack is consumed. Example: with 64 minted, returning 10 leaves 54.
			if (slot.method_7677().method_7909() instanceof CoinItem ci &&
					class_1799.method_31577(slot.method_7677(), method_34255())) {
				// On the client there is no block entity, so only the cursor is cleared.
				if (mbe != null) {
					mbe.setMinted(ci.type, mbe.getMinted(ci.type)-method_34255().method_7947());
				}
				method_34254(class_1799.field_8037);
				// Skips the default click handling entirely.
				return;
			}
		}
		super.method_7593(slotIndex, button, actionType, player);
	}
	
	public class_1799 method_7601(class_1657 player, int slot) {
		class_1735 clickedSlot = field_7761.get(slot);
		if (clickedSlot != null && clickedSlot.method_7681()) {
			class_1799 stack = clickedSlot.method_7677();
			// Only coin slots move stacks out, into the player slots filling from the end; a
			// shift-click on a player slot leaves the stack as it is.
			if (slot < CoinType.COUNT) {
				if (!method_7616(stack, CoinType.COUNT, field_7761.size(), true)) {
					return class_1799.field_8037;
				}
			}
			if (stack.method_7960()) {
				clickedSlot.method_53512(class_1799.field_8037);
			} else {
				clickedSlot.method_7668();
			}
		}
		// Always returns the empty stack, even after a transfer.
		return class_1799.field_8037;
	}

	@Override
	public boolean method_7597(class_1657 player) {
		// Defers to method_5443 of the inventory behind the coin slots.
		return inv.method_5443(player);
	}
}
