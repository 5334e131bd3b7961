/*
 * Block entity for a mint that keeps a coin inventory topped up with coins stamped with its
 * issuer's UUID, counts refills as minted coins, and drives a 30-tick press animation. tick
 * refills the slots and starts per-type minting timers, which it sends to clients as block events
 * that method_11004 stores. clientTick reads those timers to pick a displayed coin and to play
 * sounds and particles. The inventory is never saved; it is rebuilt from enabledTypes and the
 * issuer's coins per tier on the first tick after a load or after that value changes.
 */
package com.ralririo.camphor.content.block;

import com.ralririo.camphor.Camphor;
import com.ralririo.camphor.content.inventory.MintScreenHandler;
import com.ralririo.camphor.content.item.CoinItem;
import com.ralririo.camphor.data.CoinType;
import com.ralririo.camphor.data.Emblem;
import com.ralririo.camphor.init.CBlockEntities;
import com.ralririo.camphor.init.CComponents;
import com.ralririo.camphor.init.CSounds;
import com.ralririo.camphor.util.CTickable;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_1269;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2392;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3419;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_7225;
import net.minecraft.class_9323;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MintBlockEntity extends AbstractAccessBlockEntity implements CTickable {

	/**
	 * Slot i holds coins of type i % COUNT, so each type gets ten slots spread across the
	 * inventory.
	 */
	private final class_1277 inventory = new class_1277(CoinType.COUNT*10);
	/**
	 * The all-zero UUID is the default issuer; CurrencyDataCardinalComponent.get maps it to
	 * generic currency data.
	 */
	private @NotNull UUID issuer = new UUID(0, 0);

	/**
	 * Bit n enables the coin type with ordinal n; the default turns on ordinals 1, 2 and 3.
	 */
	private int enabledTypes = 0b0001110;
	/**
	 * Snapshot of enabledTypes from the previous tick, so the first fill of a newly enabled type
	 * does not count as minted.
	 */
	private int prevEnabledTypes = enabledTypes;

	/**
	 * Per-type countdown in ticks, set to 20 on a refill and lowered by one each tick.
	 */
	private final int[] minting = new int[CoinType.COUNT];
	private final long[] minted = new long[CoinType.COUNT];
	
	/**
	 * Ticks into the press animation; clientTick uses mintingTime % 30 as the step within a
	 * 30-tick cycle.
	 */
	private int mintingTime = 0;
	
	private CoinType visibleCoin;
	
	/**
	 * Counts ticks in which the issuer's emblem matches a forbidden shape; it rises by one per
	 * matching tick and falls by one per other tick.
	 */
	private int badTime = 0;
	
	private int lastClientEmblem;

	/**
	 * False until the first tick after construction, a load or a coins-per-tier change, so that
	 * tick's refill is not added to minted.
	 */
	private boolean inventoryPopulated = false;
	private int lastCoinsPerTier = 0;

	public MintBlockEntity(class_2338 pos, class_2680 state) {
		super(CBlockEntities.MINT, pos, state);
	}
	
	public UUID getIssuer() {
		return issuer;
	}
	
	public void setIssuer(@NotNull UUID issuer) {
		this.issuer = issuer;
		method_5431();
	}

	public long getMinted(CoinType ct) {
		return minted[ct.ordinal()];
	}

	/**
	 * Unlike setIssuer and setEnabled, this does not mark the block entity dirty.
	 */
	public void setMinted(CoinType ct, long amt) {
		minted[ct.ordinal()] = amt;
	}

	/**
	 * Returns a copy, so callers cannot change the counts through it.
	 */
	public long[] getAllMinted() {
		return minted.clone();
	}

	public boolean isEnabled(CoinType type) {
		return (enabledTypes & (1 << type.ordinal())) != 0;
	}
	
	public void setEnabled(CoinType type, boolean enabled) {
		int bit = 1 << type.ordinal();
		if (enabled) {
			enabledTypes |= bit;
		} else {
			enabledTypes &= ~bit;
		}
		method_5431();
	}

	public boolean isMinting(CoinType type) {
		return minting[type.ordinal()] > 0;
	}
	
	/**
	 * True while any type's timer is running or the animation cycle is still under way.
	 */
	public boolean isMinting() {
		if (mintingTime > 0) return true;
		for (int i = 0; i < minting.length; i++) {
			if (minting[i] > 0) return true;
		}
		return false;
	}

	public int getMintingTime() {
		return mintingTime;
	}

	@Override
	protected class_1269 onUseChecked(class_1657 player, class_3965 hit) {
		player.method_17355(new class_3908() {

			@SuppressWarnings("resource")
			@Override
			public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
				return new MintScreenHandler(syncId, playerInventory, MintBlockEntity.this);
			}

			@Override
			public class_2561 method_5476() {
				return class_2561.method_43471("block.camphor.mint");
			}
		});
		
		return class_1269.field_5812;
	}

	@Override
	public void tick() {
		// The issuer's 5x5 emblem is held as 25 bits. bitsOr forces the four corners and the
		// centre on. bitsInv inverts the grid, then forces the same cells on, so a shape and its
		// inverse are both compared against the same two patterns.
		int bits = Camphor.getCurrencyData(field_11863, getIssuer()).emblem().emblemBits();
		int bitsOr = bits|
			( 0b10001_00000_00100_00000_10001 ); // corners and center
		int bitsInv = (~bits&0b11111_11111_11111_11111_11111)| // invert all 25 cells
			( 0b10001_00000_00100_00000_10001 ); // corners and center
		// forbidden emblem shapes, checked both as drawn and inverted
		if (!field_11863.field_9236 &&
				(bitsOr == 0b10111_10100_11111_00101_11101 || bitsOr == 0b11101_00101_11111_10100_10111
			|| bitsInv == 0b10111_10100_11111_00101_11101 || bitsInv == 0b11101_00101_11111_10100_10111)) {
			badTime++;
			// After more than 80 ticks of net matching, the mint is replaced with air and an
			// explosion of power 12 is made at its centre. The issuer's emblem is also reset to
			// Emblem(0).
			if (badTime > 80) {
				field_11863.method_8501(field_11867, class_2246.field_10124.method_9564());
				field_11863.method_55117(null, field_11863.method_48963().method_48831(), null, field_11867.method_10263()+0.5, field_11867.method_10264()+0.5, field_11867.method_10260()+0.5, 12f, false, class_1937.class_7867.field_40888);
				Camphor.modifyCurrencyData(field_11863, getIssuer(), cd -> cd.withEmblem(new Emblem(0)));
			}
		} else {
			if (badTime > 0) badTime--;
		}
		// A change in the issuer's coins per tier empties the inventory, so every enabled slot is
		// refilled to the new size without counting toward minted.
		int coinsPerTier = Camphor.getCoinsPerTier(field_11863, issuer);
		if (coinsPerTier != lastCoinsPerTier) {
			inventory.method_5448();
			inventoryPopulated = false;
			lastCoinsPerTier = coinsPerTier;
		}
		boolean visible = !method_11010().method_11654(MintBlock.HIDDEN);
		for (int i = 0; i < inventory.method_5439(); i++) {
			CoinType ct = CoinType.BY_ORDINAL.get(i%CoinType.COUNT);
			if (isEnabled(ct)) {
				int count = inventory.method_5438(i).method_7947();
				// Only slots below the full size are refilled. For example, with 128 per tier and
				// a slot at 100, the slot is replaced by 128 fresh coins and minted gains 28.
				if (count < coinsPerTier) {
					class_1799 stack = new class_1799(CoinItem.byType(ct), coinsPerTier);
					CComponents.ISSUER.set(stack, issuer);
					inventory.method_5447(i, stack);
					if (inventoryPopulated) {
						// This counts only when the type was also enabled last tick, so switching
						// a type on does not register its first fill.
						if ((prevEnabledTypes&(1<<ct.ordinal())) != 0) {
							minted[i%CoinType.COUNT] += stack.method_7947()-count;
							method_5431();
						}
					}
					// On a visible mint, a refill restarts the type's 20-tick timer. The timer is
					// sent as a block event carrying the ordinal and 20, which method_11004 stores
					// on receipt.
					if (visible && minting[ct.ordinal()] < 20) {
						minting[ct.ordinal()] = 20;
						field_11863.method_8427(method_11016(), method_11010().method_26204(), ct.ordinal(), 20);
					}
				}
			} else {
				// Slots of disabled types are emptied.
				inventory.method_5447(i, class_1799.field_8037);
			}
		}
		prevEnabledTypes = enabledTypes;
		inventoryPopulated = true;
		
		boolean any = false;
		for (int i = 0; i < minting.length; i++) {
			if (minting[i] > 0) {
				any = true;
				minting[i]--;
			}
		}
		// With no timer running, the cycle runs on to the next multiple of 30 before resetting.
		// For example, at 47 it counts up to 60 and then drops to 0, so a started press animation
		// completes.
		if (!any) {
			if (mintingTime % 30 > 0) {
				mintingTime++;
			} else {
				mintingTime = 0;
			}
		} else {
			mintingTime++;
		}
	}
	
	@Override
	public void clientTick() {
		// A hidden mint shows no animation, sound or particles.
		if (method_11010().method_11654(MintBlock.HIDDEN)) return;

		int emblemBits = Camphor.getCurrencyData(field_11863, issuer).emblem().bits();
		// When the emblem bits change, the block is re-rendered with flags 3 so the new emblem
		// shows.
		if (lastClientEmblem != emblemBits) {
			field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
			lastClientEmblem = emblemBits;
		}

		int cycleTime = mintingTime%30;
		
		// At the start of a cycle, a coin is picked at random among the types still minting. It is
		// cleared after step 25, so each press shows one coin.
		if (isMinting()) {
			if (cycleTime > 25) {
				visibleCoin = null;
			} else if (visibleCoin == null) {
				List<CoinType> opt = CoinType.BY_ORDINAL.stream().filter(this::isMinting).toList();
				if (!opt.isEmpty()) {
					visibleCoin = opt.get(ThreadLocalRandom.current().nextInt(opt.size()));
				}
			}
		}
		
		double x = field_11867.method_10263()+0.5;
		double y = field_11867.method_10264()+(3d/16d);
		double z = field_11867.method_10260()+0.5;
		ThreadLocalRandom r = ThreadLocalRandom.current();
		// Sounds follow the cycle: extend at step 2, a clonk and two snaps with particles at step
		// 4, and contract at step 16.
		if (cycleTime == 16) {
			field_11863.method_8486(x, y, z, CSounds.MINT_CONTRACT, class_3419.field_15245,
					0.25f, r.nextFloat(0.5f, 0.6f), true);
		} else if (cycleTime == 2) {
			field_11863.method_8486(x, y, z, CSounds.MINT_EXTEND, class_3419.field_15245,
					0.25f, r.nextFloat(1.8f, 2.0f), true);
		}
		if (cycleTime == 4) {
			field_11863.method_8486(x, y, z, CSounds.MINT_CLONK, class_3419.field_15245,
					0.175f, r.nextFloat(1.4f, 1.6f), true);
			field_11863.method_8486(x, y, z, CSounds.MINT_SNAP, class_3419.field_15245,
					0.25f, r.nextFloat(1.4f, 1.6f), true);
			field_11863.method_8486(x, y, z, CSounds.MINT_SNAP, class_3419.field_15245,
					0.375f, r.nextFloat(0.8f, 1.0f), true);
			// Eight item particles of the visible coin burst from a point three sixteenths above
			// the block's base.
			class_2392 particle = new class_2392(class_2398.field_11218, CoinItem.byType(getVisibleCoin()).method_7854());
			for (int i = 0; i < 8; i++) {
				field_11863.method_8406(particle, x, y, z, r.nextGaussian(0, 0.2), r.nextDouble(0, 0.1), r.nextGaussian(0, 0.2));
			}
		}
	}

	@Nullable
	public CoinType getVisibleCoin() {
		return visibleCoin;
	}

	@Override
	public boolean method_11004(int type, int data) {
		// Event types below COUNT are coin ordinals, and the data is the timer value to store;
		// every event is reported as handled.
		if (type < CoinType.COUNT) {
			minting[type] = data;
		}
		return true;
	}

	@Override
	protected void writeClientworthyNbt(class_2487 nbt) {
		super.writeClientworthyNbt(nbt);
		// Only the issuer is added to the client-visible tag; enabled types and minted counts are
		// written only by method_11007.
		nbt.method_25927("Issuer", issuer);
	}

	@Override
	protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
		// If the tag has Issuer but no Owner, Issuer is copied into Owner before the superclass
		// reads it.
		if (nbt.method_10545("Issuer") && !nbt.method_10545("Owner")) {
			nbt.method_10566("Owner", nbt.method_10580("Issuer"));
		}
		super.method_11014(nbt, registries);
		if (nbt.method_25928("Issuer")) {
			issuer = nbt.method_25926("Issuer");
		}
		enabledTypes = nbt.method_10550("Enabled");
		Number[] mintedTmp = Camphor.nbtToNumberArray(nbt.method_10580("Minted"));
		// minted is zeroed first, so entries beyond the stored array stay at zero.
		Arrays.fill(minted, 0);
		for (int i = 0; i < mintedTmp.length; i++) {
			minted[i] = mintedTmp[i].longValue();
		}
		// Because the inventory is not saved, it is emptied and marked unpopulated here; the next
		// tick refills it without adding to minted.
		inventory.method_5448();
		inventoryPopulated = false;
	}

	@Override
	protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
		super.method_11007(nbt, registries);
		nbt.method_10566("Enabled", Camphor.bitsToNbt(enabledTypes, CoinType.COUNT));
		nbt.method_10566("Minted", Camphor.longArrayToNbt(minted));
	}
	
	@Override
	protected void method_57568(class_2586.class_9473 components) {
		// Takes the issuer from the ISSUER component, falling back to the all-zero UUID.
		issuer = components.method_58695(CComponents.ISSUER.type(), new UUID(0, 0));
	}

	@Override
	protected void method_57567(class_9323.class_9324 bldr) {
		// Writes the issuer back as a component so it carries over to the item form.
		bldr.method_57840(CComponents.ISSUER.type(), issuer);
	}

	@Override
	public Emblem getRenderData() {
		return Camphor.getCurrencyData(field_11863, issuer).emblem();
	}
	
	@Override
	public class_1277 getRawInventory() {
		return inventory;
	}
	
	@Override
	protected boolean shouldPersistInventory() {
		// The contents are regenerated by tick, so nothing is saved.
		return false;
	}
	
	@Override
	protected boolean canInsert(int slot, class_1799 stack) {
		// Coins only leave: no slot accepts insertion, and any non-empty slot can be extracted
		// from.
		return false;
	}

	@Override
	protected boolean canExtract(int slot) {
		return !inventory.method_5438(slot).method_7960();
	}

}
