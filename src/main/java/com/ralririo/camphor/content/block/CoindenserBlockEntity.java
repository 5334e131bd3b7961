/*
 * Coin converter for the server side. Every eleventh server tick it totals, per issuer, the value
 * of issued coins in its input. It then reissues that value as coins of the chosen target type in
 * its output, and puts any remainder back into the input as smaller change. Coins with no issuer
 * and non-coin stacks move straight to the output. Its inventory interleaves the two lists, so
 * even slots are input and odd slots are output. Only the target type goes to clients, while both
 * lists are saved with the block.
 */
package com.ralririo.camphor.content.block;

import com.google.common.base.Enums;
import com.google.common.primitives.Ints;
import com.ralririo.camphor.Camphor;
import com.ralririo.camphor.content.inventory.CoindenserScreenHandler;
import com.ralririo.camphor.content.item.CoinItem;
import com.ralririo.camphor.data.CoinType;
import com.ralririo.camphor.init.CBlockEntities;
import com.ralririo.camphor.init.CComponents;
import com.ralririo.camphor.util.CTickable;
import com.ralririo.camphor.util.ListStackReference;
import com.ralririo.camphor.util.LongOps;

import it.unimi.dsi.fastutil.objects.Object2LongArrayMap;
import it.unimi.dsi.fastutil.objects.Object2LongMap;
import it.unimi.dsi.fastutil.objects.Reference2LongMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1263;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_5630;
import net.minecraft.class_7225;

import org.jetbrains.annotations.NotNull;

public class CoindenserBlockEntity extends AbstractAccessBlockEntity implements CTickable {
	private final List<class_1799> input = new ArrayList<>();
	private final List<class_1799> output = new ArrayList<>();
	@NotNull private CoinType target = CoinType.COPPER;
	/**
	 * Target used at the last conversion; when it differs from target, the whole output is melted
	 * down and reissued.
	 */
	private CoinType lastTarget;
	/**
	 * Target last seen by clientTick, so a refresh happens once per change rather than every tick.
	 */
	private CoinType lastClientTarget;
	/**
	 * Countdown between conversions, reset to 10 after each one.
	 */
	private int cooldown = 10;
	private final class_1263 inventory = new class_1263() {
		private final List<List<class_1799>> interlaced = new ArrayList<>(Arrays.asList(input, output));

		@Override
		public void method_5448() {
			input.clear();
			output.clear();
			method_5431();
		}

		@Override
		public int method_5439() {
			// The count is always odd, so the last index, max*2, is even and maps to input index
			// max. That means there is always an input slot at or past the end of the input list.
			return Math.max(input.size(), output.size())*2+1;
		}

		@Override
		public boolean method_5442() {
			return input.isEmpty() && output.isEmpty();
		}
		
		// even slots map to the input list, odd slots to the output list
		private class_5630 getReference(int slot) {
			int which = slot%2;
			int idx = slot/2;
			List<class_1799> li = interlaced.get(which);
			return new ListStackReference(li, idx);
		}

		@Override
		public class_1799 method_5438(int slot) {
			return getReference(slot).method_32327();
		}

		@Override
		public class_1799 method_5434(int slot, int amount) {
			class_5630 ref = getReference(slot);
			class_1799 is = ref.method_32327();
			class_1799 split = is.method_7971(amount);
			ref.method_32332(is);
			method_5431();
			return split;
		}

		@Override
		public class_1799 method_5441(int slot) {
			class_5630 ref = getReference(slot);
			class_1799 is = ref.method_32327();
			// The slot is left holding the empty stack, so it stays in its list; tick treats that
			// as a cue to rebuild the output.
			ref.method_32332(class_1799.field_8037);
			method_5431();
			return is;
		}

		@Override
		public void method_5447(int slot, class_1799 stack) {
			getReference(slot).method_32332(stack);
			method_5431();
		}

		@Override
		public void method_5431() {
			CoindenserBlockEntity.this.method_5431();
		}

		@Override
		public boolean method_5443(class_1657 player) {
			// Any player may use this inventory; no distance check is made here.
			return true;
		}
	};

	public CoindenserBlockEntity(class_2338 pos, class_2680 state) {
		super(CBlockEntities.COINDENSER, pos, state);
	}

	@Override
	public void tick() {
		// Conversion runs only on the server.
		if (field_11863 == null || field_11863.field_9236) return;
		// The post-decrement runs for cooldown values 10 down to 1. The tick only proceeds at 0,
		// which gives one conversion every 11 ticks.
		if (cooldown --> 0) return;
		cooldown = 10;
		Object2LongArrayMap<UUID> amounts = new Object2LongArrayMap<>();
		ArrayList<class_1799> rejects = new ArrayList<>();
		computeAmount(amounts, input, rejects);
		// The input's value now lives in amounts (or its stacks in rejects), so the stacks
		// themselves are dropped.
		input.clear();
		boolean anyEmpty = false;
		for (class_1799 is : output) {
			if (is.method_7960()) {
				anyEmpty = true;
				break;
			}
		}
		// The output is folded back in only when the target changed or a slot is empty. Otherwise
		// existing output stays, and only new input is added after it.
		if (this.target != lastTarget || anyEmpty) {
			lastTarget = target;
			computeAmount(amounts, output, rejects);
			output.clear();
		}
		for (Object2LongMap.Entry<UUID> en : amounts.object2LongEntrySet()) {
			int perTier = Camphor.getCoinsPerTier(field_11863, en.getKey());
			int valuePerCoin = target.valuePerCoin(field_11863, en.getKey());
			long qty = en.getLongValue();
			// Example: qty 10000, valuePerCoin 100, perTier 64, empty output. count 100 is cut to
			// 64, leaving qty 3600. Output is then non-empty, so the next stack holds 36.
			while (qty >= valuePerCoin) {
				int count = Ints.saturatedCast(qty/valuePerCoin);
				if (output.isEmpty() && count > perTier) {
					count = perTier;
				}
				qty -= (long)valuePerCoin*count;
				class_1799 is = new class_1799(CoinItem.byType(target), count);
				CComponents.ISSUER.set(is, en.getKey());
				output.add(is);
			}
			// The leftover is below one target coin; computeQuantities breaks it into other coin
			// types, which return to the input.
			if (qty > 0) {
				for (Reference2LongMap.Entry<CoinType> qen : Camphor.computeQuantities(field_11863, en.getKey(), qty).reference2LongEntrySet()) {
					long q = qen.getLongValue();
					while (q > 0) {
						int count = Ints.saturatedCast(q);
						q -= count;
						class_1799 is = new class_1799(CoinItem.byType(qen.getKey()), count);
						CComponents.ISSUER.set(is, en.getKey());
						input.add(is);
					}
				}
			}
		}
		// Rejected stacks are appended last, so they land in extractable odd slots.
		output.addAll(rejects);
		method_5431();
	}

	@Override
	public void clientTick() {
		// Re-sends the block update for the cached state with flag 3 when the synced target
		// changes.
		if (lastClientTarget != target) {
			field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
			lastClientTarget = target;
		}
	}

	/**
	 * Sums count times per-coin value into amounts by issuer, with LongOps.ADD merging repeats.
	 * Anything that is not a coin, or has no issuer, is passed to rejects unchanged.
	 */
	private void computeAmount(Object2LongArrayMap<UUID> amounts, List<class_1799> input, List<class_1799> rejects) {
		for (class_1799 is : input) {
			if (is.method_7960()) continue;
			if (is.method_7909() instanceof CoinItem ci) {
				UUID iss = CComponents.ISSUER.get(is);
				if (iss != null) {
					amounts.mergeLong(iss, (long)is.method_7947() * ci.type.valuePerCoin(field_11863, iss), LongOps.ADD);
					continue;
				}
			}
			rejects.add(is);
		}
	}

	@Override
	protected boolean shouldPersistInventory() {
		return false;
	}

	public CoinType getTarget() {
		return target;
	}

	public void setTarget(CoinType target) {
		this.target = target;
		// The target is synced before marking dirty, so clients learn of the change.
		Camphor.sync(this);
		method_5431();
	}

	@Override
	protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
		super.method_11014(nbt, registryLookup);
		// A missing or unknown name falls back to COPPER.
		this.target = Enums.getIfPresent(CoinType.class, nbt.method_10558("Target")).or(CoinType.COPPER);
		readItemStackList(nbt, registryLookup, input, "Input");
		readItemStackList(nbt, registryLookup, output, "Output");
		// Reading before the block has a world must not sync.
		if (field_11863 != null) {
			Camphor.sync(this);
		}
	}

	@Override
	protected void writeClientworthyNbt(class_2487 nbt) {
		super.writeClientworthyNbt(nbt);
		// Only the target is written for clients; the stack lists are not.
		nbt.method_10582("Target", target.name());
	}

	@Override
	protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
		super.method_11007(nbt, registryLookup);
		writeItemStackList(nbt, registryLookup, input, "Input");
		writeItemStackList(nbt, registryLookup, output, "Output");
	}
	
	private void readItemStackList(class_2487 nbt, class_7225.class_7874 registryLookup, List<class_1799> li, String key) {
		li.clear();
		// Reads the list as compound tags (type 10); entries that fail to decode are skipped.
		nbt.method_10554(key, 10).stream().map(n -> class_1799.method_57360(registryLookup, (class_2487)n))
			.filter(o -> o.isPresent()).forEach(o -> li.add(o.get()));
	}
	
	private void writeItemStackList(class_2487 nbt, class_7225.class_7874 registryLookup, List<class_1799> li, String key) {
		class_2499 nli = new class_2499();
		// Empty stacks are not written.
		li.stream().filter(is -> !is.method_7960()).map(is -> (class_2487)is.method_57358(registryLookup)).forEach(nli::add);
		nbt.method_10566(key, nli);
	}

	@Override
	public class_1263 getRawInventory() {
		return inventory;
	}

	@Override
	protected boolean canInsert(int slot, class_1799 stack) {
		// Only coin items may enter, and only into input slots.
		return slot % 2 == 0 && stack.method_7909() instanceof CoinItem;
	}

	@Override
	protected boolean canExtract(int slot) {
		// Only output slots may be taken from.
		return slot % 2 == 1;
	}

	@Override
	protected class_1269 onUseChecked(class_1657 player, class_3965 hit) {
		// The menu gets this block entity directly; the title is a translatable key.
		player.method_17355(new class_3908() {
			@Override
			public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
				return new CoindenserScreenHandler(syncId, playerInventory, CoindenserBlockEntity.this);
			}

			@Override
			public class_2561 method_5476() {
				return class_2561.method_43471("block.camphor.coindenser");
			}
		});
		return class_1269.field_5812;
	}
}
