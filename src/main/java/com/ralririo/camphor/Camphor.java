/*
 * Shared currency helpers for the rest of the mod. Currency data is read and changed through a
 * world's scoreboard; when no world is given, a per-thread supplier provides the scoreboard
 * instead. computeQuantities splits a value into coins by each type's worth, and that worth comes
 * back through getCoinsPerTier. The other helpers resync a block entity, drop an access block's
 * stacks when it is replaced, and convert between bit fields or long arrays and NBT tags.
 */
package com.ralririo.camphor;

import com.ralririo.camphor.content.block.AbstractAccessBlockEntity;
import com.ralririo.camphor.data.CoinType;
import com.ralririo.camphor.data.CurrencyData;
import com.ralririo.camphor.data.network.S2CCurrencyDataUpdate;
import com.ralririo.camphor.init.CComponents;

import it.unimi.dsi.fastutil.objects.Reference2LongLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Reference2LongMap;

import java.util.Arrays;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1263;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2481;
import net.minecraft.class_2497;
import net.minecraft.class_2501;
import net.minecraft.class_2516;
import net.minecraft.class_2520;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_269;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class Camphor {

	public static final String MODID = "camphor";

	/**
	 * Cached because values() builds a new array on every call.
	 */
	public static final class_2350[] DIRS = class_2350.values();

	/**
	 * Where a null world finds its scoreboard; each side sets it for its own thread.
	 */
	private static final ThreadLocal<Supplier<class_269>> threadDefaultScoreboard = new ThreadLocal<>();

	public static class_2960 id(String path) {
		return class_2960.method_60655(MODID, path);
	}

	public static void setThreadDefaultScoreboardSupplier(Supplier<class_269> supplier) {
		threadDefaultScoreboard.set(supplier);
	}

	@Nullable
	private static class_269 getScoreboard(@Nullable class_1937 world) {
		// A given world always wins; the supplier is used only for a null world, and a thread that
		// never set one gets null.
		if (world != null) return world.method_8428();
		Supplier<class_269> supplier = threadDefaultScoreboard.get();
		return supplier == null ? null : supplier.get();
	}

	public static CurrencyData getCurrencyData(@Nullable class_1937 world, UUID issuer) {
		class_269 scoreboard = getScoreboard(world);
		// With no scoreboard reachable, every issuer reads as DEFAULT.
		if (scoreboard == null) return CurrencyData.DEFAULT;
		return CComponents.CURRENCY_DATA.get(scoreboard).get(issuer);
	}

	/**
	 * On the server the new data is sent to every player, so clients replace their copy.
	 */
	public static void modifyCurrencyData(@Nullable class_1937 world, UUID issuer, Function<CurrencyData, CurrencyData> modifier) {
		class_269 scoreboard = getScoreboard(world);
		// With no scoreboard the change is dropped and the modifier is never called.
		if (scoreboard == null) return;
		CurrencyData data = CComponents.CURRENCY_DATA.get(scoreboard).modify(issuer, modifier);
		// A null world still stores the change but sends nothing.
		if (world != null && !world.field_9236) {
			for (class_3222 player : PlayerLookup.all(world.method_8503())) {
				ServerPlayNetworking.send(player, new S2CCurrencyDataUpdate(issuer, data));
			}
		}
	}

	/**
	 * Splits value into coins, highest type first, each type taking as many as fit; types with
	 * none are left out.
	 */
	public static Reference2LongMap<CoinType> computeQuantities(@Nullable class_1937 world, UUID issuer, long value) {
		Reference2LongMap<CoinType> out = new Reference2LongLinkedOpenHashMap<>();
		// Example with coinsPerTier 128 and value 20000: gold (16384 each) takes 1, leaving 3616;
		// iron (128 each) takes 28, leaving 32; copper takes 32. The linked map keeps this
		// highest-first order.
		for (int i = CoinType.COUNT-1; i >= 0; i--) {
			CoinType type = CoinType.BY_ORDINAL.get(i);
			long perCoin = type.valuePerCoin(world, issuer);
			long count = value/perCoin;
			if (count > 0) {
				out.put(type, count);
				// Copper's worth is coinsPerTier to the power 0, that is 1, so copper takes
				// whatever positive remainder is left.
				value -= count*perCoin;
			}
		}
		return out;
	}

	public static int getCoinsPerTier(@Nullable class_1937 world, UUID issuer) {
		return getCurrencyData(world, issuer).coinsPerTier();
	}

	public static void sync(class_2586 be) {
		class_1937 world = be.method_10997();
		if (world == null) return;
		// Passes the current state as both old and new, with flags 3; a block entity not in a
		// world is skipped.
		world.method_8413(be.method_11016(), be.method_11010(), be.method_11010(), 3);
	}

	/**
	 * Vanilla scattering splits stacks into small random piles; this drops each stack whole.
	 */
	public static void scatterWithoutSplittingStacks(class_1937 world, class_2338 pos, class_2680 state, class_2680 newState) {
		// Only a change to a different block drops the contents; a state change within the same
		// block keeps them.
		if (state.method_27852(newState.method_26204())) return;
		if (world.method_8321(pos) instanceof AbstractAccessBlockEntity be) {
			class_1263 inv = be.getRawInventory();
			for (int i = 0; i < inv.method_5439(); i++) {
				class_1799 stack = inv.method_5438(i);
				if (!stack.method_7960()) {
					// Each non-empty slot becomes one item entity at the block's centre, however
					// large its stack.
					world.method_8649(new class_1542(world, pos.method_10263()+0.5, pos.method_10264()+0.5, pos.method_10260()+0.5, stack.method_7972()));
				}
			}
		}
	}

	/**
	 * The smallest numeric tag that holds count bits.
	 */
	public static class_2520 bitsToNbt(int bits, int count) {
		// Example: 5 bits fit a byte, 12 a short and 25 an int; the casts keep only the low bits
		// of the int.
		if (count <= 8) return class_2481.method_23233((byte) bits);
		if (count <= 16) return class_2516.method_23254((short) bits);
		return class_2497.method_23247(bits);
	}

	public static class_2520 longArrayToNbt(long[] arr) {
		return new class_2501(arr);
	}

	public static Number[] nbtToNumberArray(@Nullable class_2520 nbt) {
		if (nbt instanceof class_2501 arr) {
			return Arrays.stream(arr.method_10615()).boxed().toArray(Number[]::new);
		}
		// Any other tag, or null, gives an empty array.
		return new Number[0];
	}

}
