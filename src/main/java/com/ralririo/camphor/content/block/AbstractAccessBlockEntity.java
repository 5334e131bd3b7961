/*
 * A block entity whose inventory is gated by an owner and an AccessMode. The mode's gui part
 * decides who may use it: anyone, or only the owner. Its automation part decides which sides
 * expose slots: none, all, or a LOCKED bitmask of sides that had a neighbouring block entity when
 * the mode was set. Mode and Owner are saved and also sent to clients. LockDirs is saved only in
 * LOCKED mode, and Inv only when the subclass asks for it.
 */
package com.ralririo.camphor.content.block;

import com.google.common.base.Enums;
import com.ralririo.camphor.Camphor;
import com.ralririo.camphor.data.AccessMode;
import com.ralririo.camphor.util.DelegatingInventory;
import com.ralririo.camphor.util.NBTUtils;

import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1269;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_7225;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractAccessBlockEntity extends AbstractInventoryBlockEntity implements DelegatingInventory {

	protected UUID owner = new UUID(0, 0);
	protected @NotNull AccessMode mode = AccessMode.NONE;
	/**
	 * One bit per direction, indexed by ordinal. It is read only in LOCKED mode.
	 */
	protected int allowedLockedDirections = 0;

	/**
	 * A zero-slot inventory returned as the delegate when automation is NONE.
	 */
	protected final class_1277 emptyInventory = new class_1277(0);

	public AbstractAccessBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
		super(type, pos, state);
	}

	public AccessMode getMode() {
		return mode;
	}

	protected abstract boolean shouldPersistInventory();

	/**
	 * Shared by full saves and client sync, so clients never receive LockDirs or Inv.
	 */
	protected void writeClientworthyNbt(class_2487 nbt) {
		nbt.method_10582("Mode", mode.name());
		nbt.method_25927("Owner", owner);
	}

	@Override
	protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
		super.method_11014(nbt, registryLookup);
		// If the tag has no Owner, the current owner is kept.
		if (nbt.method_25928("Owner")) {
			owner = nbt.method_25926("Owner");
		}
		// Written as a byte but read as an int.
		allowedLockedDirections = nbt.method_10550("LockDirs");
		// A missing or unknown name falls back to NONE.
		mode = Enums.getIfPresent(AccessMode.class, nbt.method_10558("Mode"))
				.or(AccessMode.NONE);
		if (shouldPersistInventory()) {
			// 10 is the compound tag type
			NBTUtils.deserializeInv(registryLookup, nbt.method_10554("Inv", 10), getRawInventory());
		}
	}

	@Override
	protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
		super.method_11007(nbt, registryLookup);
		writeClientworthyNbt(nbt);
		if (mode.automation == AccessMode.Automation.LOCKED) {
			nbt.method_10567("LockDirs", (byte) allowedLockedDirections);
		}
		if (shouldPersistInventory()) {
			nbt.method_10566("Inv", NBTUtils.serializeInv(registryLookup, getRawInventory()));
		}
	}

	@Override
	public class_2487 method_16887(class_7225.class_7874 registryLookup) {
		class_2487 n = new class_2487();
		writeClientworthyNbt(n);
		return n;
	}

	@Override
	public class_2596<class_2602> method_38235() {
		return class_2622.method_38585(this);
	}

	public UUID getOwner() {
		return owner;
	}

	public void setOwner(UUID owner) {
		this.owner = owner;
	}

	/**
	 * Requires a non-null world, because LOCKED mode queries neighbours. The mask is a snapshot
	 * taken at this call. After the change the entity is marked with method_5431 and synced.
	 */
	public void setMode(@NotNull AccessMode mode) {
		this.mode = mode;
		if (mode.automation == AccessMode.Automation.LOCKED) {
			allowedLockedDirections = computeAllowedDirections();
		}
		method_5431();
		Camphor.sync(this);
	}

	/**
	 * Sets the ordinal bit for each direction in Camphor.DIRS that has a block entity next to it.
	 * Neighbours at ordinals 0 and 3 give 0b1001, which is 9.
	 */
	public int computeAllowedDirections() {
		int allowed = 0;
		for (var d : Camphor.DIRS) {
			if (field_11863.method_8321(method_11016().method_10093(d)) != null) {
				allowed |= 1 << d.ordinal();
			}
		}
		return allowed;
	}

	public int getAllowedDirections() {
		return allowedLockedDirections;
	}

	public abstract class_1263 getRawInventory();

	@Override
	public class_1263 getDelegateInv() {
		// With automation NONE, DelegatingInventory works on an empty inventory.
		return mode.automation == AccessMode.Automation.NONE ? emptyInventory : getRawInventory();
	}

	@Override
	public boolean method_5443(class_1657 player) {
		// Returns false without a world. Otherwise the gui part decides: ANYONE passes, and OWNER
		// needs a matching UUID.
		if (field_11863 == null) return false;
		return switch (mode.gui) {
			case ANYONE -> true;
			case OWNER -> getOwner().equals(player.method_5667());
		};
	}

	protected abstract class_1269 onUseChecked(class_1657 player, class_3965 hit);

	public class_1269 onUse(class_1657 player, class_3965 hit) {
		if (method_5443(player)) {
			return onUseChecked(player, hit);
		} else {
			// On denial it plays a sound, shows a red message naming the block, and returns
			// field_5812 without calling onUseChecked.
			field_11863.method_8396(player, field_11867, class_3417.field_14731, class_3419.field_15245, 1.0F, 1.0F);
			player.method_7353(class_2561.method_43469("msg.camphor.no_access", method_11010().method_26204().method_9518()).method_27692(class_124.field_1061), true);
			return class_1269.field_5812;
		}
	}

	@Override
	public int[] method_5494(class_2350 side) {
		// A closed side exposes no slots. An open side exposes every index, so a 3-slot inventory
		// gives {0, 1, 2}.
		if (!isSideOpen(side)) return new int[0];
		var arr = new int[method_5439()];
		for (int i = 0; i < arr.length; i++) arr[i] = i;
		return arr;
	}

	protected abstract boolean canInsert(int slot, class_1799 stack);

	protected abstract boolean canExtract(int slot);

	@Override
	public boolean method_5492(int slot, class_1799 stack, class_2350 dir) {
		// A transfer with no direction is always refused.
		if (dir == null) return false;
		return isSideOpen(dir) && canInsert(slot, stack);
	}

	@Override
	public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
		if (dir == null) return false;
		return isSideOpen(dir) && canExtract(slot);
	}

	public boolean isSideOpen(class_2350 dir) {
		return switch (mode.automation) {
			case NONE -> false;
			// With a mask of 9 and ordinal 3, (9>>3)&1 is 1, so that side is open.
			case LOCKED -> ((allowedLockedDirections>>dir.ordinal()) & 1) != 0;
			case UNLOCKED -> true;
		};
	}

}
