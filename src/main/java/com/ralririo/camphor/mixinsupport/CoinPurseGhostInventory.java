/*
 * Wraps an existing class_1661 and presents a slot range that runs past inv.field_7547: indices
 * below its size pass straight through to inv, and later indices map to synthetic coin stacks
 * built from every coin purse found in inv.field_7547. recalculateCoins rebuilds that synthetic
 * list from scratch at construction and after each successful write to a coin index. A write there
 * may only lower the count while keeping the item and issuer, and the removed coins' value is
 * subtracted from the purse's balance for that issuer. Every other overridden method throws
 * UnsupportedOperationException, so only method_5439, method_5438 and method_5447 are usable.
 */
package com.ralririo.camphor.mixinsupport;

import com.google.common.primitives.Ints;
import com.ralririo.camphor.content.item.CoinItem;
import com.ralririo.camphor.data.CoinPurseContents;
import com.ralririo.camphor.data.CoinType;
import com.ralririo.camphor.init.CComponents;
import com.ralririo.camphor.init.CItems;

import it.unimi.dsi.fastutil.objects.Object2LongMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1662;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_6862;

/**
 * Exposes the coins held in coin purses as extra virtual slots after the main inventory.
 */
public class CoinPurseGhostInventory extends class_1661 {
	/**
	 * The wrapped object; the size of its field_7547 list is the boundary between pass-through and
	 * coin indices, and the same list is scanned for purses.
	 */
	private final class_1661 inv;

	/**
	 * Keeps the purse stack a coin came from next to the synthetic coin stack, so a write to the
	 * coin can update that purse's contents.
	 */
	private record CoinReference(class_1799 purse, class_1799 coin) {}

	/**
	 * Ordered by purse position in inv.field_7547, then by issuer entry, then by CoinType.values()
	 * order; entry i answers index inv.field_7547.size() + i. A purse with two issuers yields two
	 * entries per coin type, including zero-count stacks.
	 */
	private final List<CoinReference> coins = new ArrayList<>();

	public CoinPurseGhostInventory(class_1661 inv) {
		// The same field_7546 supplies the level passed to valuePerCoin in both recalculateCoins
		// and method_5447.
		super(inv.field_7546);
		this.inv = inv;
		// Fills the coin list before any size or slot lookup can run.
		recalculateCoins();
	}

	/**
	 * Each coin type's count is computed independently from the issuer's full balance by integer
	 * division, so with a balance of 250 a type worth 100 shows 2 and a type worth 10 shows 25.
	 */
	private void recalculateCoins() {
		coins.clear();
		for (class_1799 is : inv.field_7547) {
			if (is.method_31574(CItems.COIN_PURSE)) {
				CoinPurseContents contents = CComponents.COIN_PURSE_CONTENTS.get(is);
				if (contents != null) {
					for (Object2LongMap.Entry<UUID> entry : contents.counts().object2LongEntrySet()) {
						for (CoinType type : CoinType.values()) {
							class_1799 coinStack = new class_1799(CoinItem.byType(type));
							CComponents.ISSUER.set(coinStack, entry.getKey());
							// saturatedCast clamps the long quotient to int range, so a huge
							// balance gives Integer.MAX_VALUE instead of a wrapped value.
							coinStack.method_7939(Ints.saturatedCast(entry.getLongValue() / type.valuePerCoin(inv.field_7546.method_37908(), entry.getKey())));
							coins.add(new CoinReference(is, coinStack));
						}
					}
				}
			}
		}
	}

	@Override
	public int method_5439() {
		// Grows or shrinks whenever recalculateCoins changes the number of purse entries.
		return inv.field_7547.size() + coins.size();
	}

	@Override
	public class_1799 method_5438(int slot) {
		// Any index below the pass-through size, including a negative one, goes to inv.
		if (slot < inv.field_7547.size()) {
			return inv.method_5438(slot);
		}
		// An index at or past the total size makes ArrayList.get throw IndexOutOfBoundsException.
		return coins.get(slot - inv.field_7547.size()).coin();
	}

	@Override
	public void method_5447(int slot, class_1799 stack) {
		if (slot < inv.field_7547.size()) {
			inv.method_5447(slot, stack);
		} else {
			int coinIndex = slot - inv.field_7547.size();
			CoinReference ref = coins.get(coinIndex);
			// An empty stack skips the item and issuer checks and is only tested on count; a
			// non-empty stack must keep the item, not raise the count, and keep the issuer.
			if (!stack.method_7960() && stack.method_7909() != ref.coin().method_7909()) {
				throw new UnsupportedOperationException("Can't change item types in ghost inventory");
			} else if (stack.method_7947() > ref.coin().method_7947()) {
				throw new UnsupportedOperationException("Can't increase count of coins in ghost inventory");
			} else if (!stack.method_7960() && !Objects.equals(CComponents.ISSUER.get(stack), CComponents.ISSUER.get(ref.coin()))) {
				throw new UnsupportedOperationException("Can't change issuer of coin in ghost inventory");
			}
			if (ref.coin.method_7909() instanceof CoinItem coin) {
				CoinPurseContents purseContents = CComponents.COIN_PURSE_CONTENTS.get(ref.purse());
				UUID issuer = CComponents.ISSUER.get(ref.coin);
				// A purse without contents or a coin without an issuer makes the write a silent
				// no-op, and the list is not rebuilt.
				if (purseContents == null || issuer == null) return;
				// take the value of the removed coins out of the purse
				long diff = (long) (ref.coin().method_7947() - stack.method_7947()) * coin.type.valuePerCoin(inv.field_7546.method_37908(), issuer);
				// mergeLong with (a, b) -> a - b subtracts diff from the stored balance;
				// continuing the example, 550 becomes 250.
				CComponents.COIN_PURSE_CONTENTS.set(ref.purse(), purseContents.modify(counts -> counts.mergeLong(issuer, diff, (a, b) -> a - b)));
				// Rebuilds every synthetic stack from the new balances, so the example coin now
				// reads 250 / 100 = 2.
				recalculateCoins();
			}
		}
	}

	/**
	 * From here on each override throws, so callers must restrict themselves to size, get and set.
	 */
	@Override public int method_5444() { throw new UnsupportedOperationException(); }
	public int method_58350(class_1799 stack) { throw new UnsupportedOperationException(); }
	public void method_5435(class_1657 player) { throw new UnsupportedOperationException(); }
	public void method_5432(class_1657 player) { throw new UnsupportedOperationException(); }
	public boolean method_5437(int slot, class_1799 stack) { throw new UnsupportedOperationException(); }
	public boolean method_49104(class_1263 hopperInventory, int slot, class_1799 stack) { throw new UnsupportedOperationException(); }
	public int method_18861(class_1792 item) { throw new UnsupportedOperationException(); }
	public boolean method_18862(Set<class_1792> items) { throw new UnsupportedOperationException(); }
	public boolean method_43256(Predicate<class_1799> predicate) { throw new UnsupportedOperationException(); }
	public boolean method_16914() { throw new UnsupportedOperationException(); }
	public class_2561 method_5476() { throw new UnsupportedOperationException(); }
	public class_2561 method_5797() { throw new UnsupportedOperationException(); }
	public class_1799 method_7391() { throw new UnsupportedOperationException(); }
	public int method_7376() { throw new UnsupportedOperationException(); }
	public void method_7374(class_1799 stack) { throw new UnsupportedOperationException(); }
	public void method_7365(int slot) { throw new UnsupportedOperationException(); }
	public int method_7395(class_1799 stack) { throw new UnsupportedOperationException(); }
	public int method_7371(class_1799 stack) { throw new UnsupportedOperationException(); }
	public int method_7386() { throw new UnsupportedOperationException(); }
	public void method_7373(double scrollAmount) { throw new UnsupportedOperationException(); }
	public int method_29280(Predicate<class_1799> shouldRemove, int maxCount, class_1263 craftingInventory) { throw new UnsupportedOperationException(); }
	public int method_7390(class_1799 stack) { throw new UnsupportedOperationException(); }
	public void method_7381() { throw new UnsupportedOperationException(); }
	public boolean method_7394(class_1799 stack) { throw new UnsupportedOperationException(); }
	public boolean method_7367(int slot, class_1799 stack) { throw new UnsupportedOperationException(); }
	public void method_7398(class_1799 stack) { throw new UnsupportedOperationException(); }
	public void method_32338(class_1799 stack, boolean notifiesClient) { throw new UnsupportedOperationException(); }
	@Override public class_1799 method_5434(int slot, int amount) { throw new UnsupportedOperationException(); }
	public void method_7378(class_1799 stack) { throw new UnsupportedOperationException(); }
	@Override public class_1799 method_5441(int slot) { throw new UnsupportedOperationException(); }
	public float method_7370(class_2680 block) { throw new UnsupportedOperationException(); }
	public class_2499 method_7384(class_2499 nbtList) { throw new UnsupportedOperationException(); }
	public void method_7397(class_2499 nbtList) { throw new UnsupportedOperationException(); }
	@Override public boolean method_5442() { throw new UnsupportedOperationException(); }
	public class_2561 method_5477() { throw new UnsupportedOperationException(); }
	public class_1799 method_7372(int slot) { throw new UnsupportedOperationException(); }
	public void method_7388() { throw new UnsupportedOperationException(); }
	public void method_5431() { throw new UnsupportedOperationException(); }
	public int method_7364() { throw new UnsupportedOperationException(); }
	@Override public boolean method_5443(class_1657 player) { throw new UnsupportedOperationException(); }
	public boolean method_7379(class_1799 stack) { throw new UnsupportedOperationException(); }
	public boolean method_7382(class_6862<class_1792> tag) { throw new UnsupportedOperationException(); }
	public boolean method_55753(Predicate<class_1799> predicate) { throw new UnsupportedOperationException(); }
	public void method_7377(class_1661 other) { throw new UnsupportedOperationException(); }
	@Override public void method_5448() { throw new UnsupportedOperationException(); }
	public void method_7387(class_1662 finder) { throw new UnsupportedOperationException(); }
	public class_1799 method_37417(boolean entireStack) { throw new UnsupportedOperationException(); }

}
