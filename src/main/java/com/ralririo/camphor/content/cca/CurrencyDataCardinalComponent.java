/*
 * Per-world store that maps each issuer UUID to its CurrencyData and keeps a set of emblem bit
 * patterns in use, so new issuers get an unused emblem. initialize creates an entry once per
 * issuer, modify replaces an entry while keeping the used-emblem set in step, and get resolves
 * lookups. The map is saved to NBT as a list of compounds and synced to clients as a plain
 * sequence of UUID and data pairs.
 */
package com.ralririo.camphor.content.cca;

import com.ralririo.camphor.data.CurrencyData;
import com.ralririo.camphor.data.Emblem;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;
import it.unimi.dsi.fastutil.ints.IntSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Function;

import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7225;
import net.minecraft.class_8824;
import net.minecraft.class_9129;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;

public class CurrencyDataCardinalComponent implements AutoSyncedComponent {

	private final Map<UUID, CurrencyData> data = new HashMap<>();
	/**
	 * Holds emblemBits() of stored entries; it is updated by initialize, modify and readFromNbt.
	 */
	private final IntSet usedEmblems = new IntOpenHashSet();
	
	public boolean isEmpty() {
		return data.isEmpty();
	}
	
	@NotNull
	public CurrencyData get(UUID issuer) {
		// A null issuer yields DEFAULT, the all-zero UUID yields GENERIC, and an unknown issuer
		// yields DEFAULT without adding an entry.
		if (issuer == null) {
			return CurrencyData.DEFAULT;
		} else if (issuer.getMostSignificantBits() == 0 && issuer.getLeastSignificantBits() == 0) {
			return CurrencyData.GENERIC;
		}
		return data.getOrDefault(issuer, CurrencyData.DEFAULT);
	}

	public boolean isEmblemUsed(Emblem e) {
		return usedEmblems.contains(e.emblemBits());
	}
	
	@Nullable
	public CurrencyData initialize(UUID issuer, String username) {
		if (issuer == null) return null;
		if (!data.containsKey(issuer)) {
			ArrayList<Emblem> suggestions = new ArrayList<>(Emblem.SUGGESTIONS);
			Emblem e = null;
			ThreadLocalRandom r = ThreadLocalRandom.current();
			Collections.shuffle(suggestions, r);
			for (Emblem s : suggestions) {
				if (!isEmblemUsed(s)) {
					e = s;
					break;
				}
			}
			if (e == null) {
				// couldn't find an unused suggestion, so keep flipping random cells of random suggestions until one is unused
				while (e == null) {
					int i = r.nextInt(suggestions.size());
					Emblem flipped = suggestions.get(i).flip(r.nextInt(5), r.nextInt(5));
					suggestions.set(i, flipped);
					if (!isEmblemUsed(flipped)) {
						e = flipped;
					}
				}
			}
			usedEmblems.add(e.emblemBits());
			// A new currency gets a name built from the username and 128 coins per tier.
			CurrencyData cd = new CurrencyData(e,
					class_2561.method_43469("camphor.default_coin_name.named", username),
					128);
			data.put(issuer, cd);
			return cd;
		} else {
			return null;
		}
	}
	
	public CurrencyData modify(UUID issuer, Function<CurrencyData, CurrencyData> modifier) {
		if (issuer == null) return CurrencyData.DEFAULT;
		// The old emblem is released before the modifier runs and the result's emblem is claimed
		// after, so keeping the same emblem leaves it marked as used. A missing entry is treated
		// as DEFAULT.
		return data.compute(issuer, (k, v) -> {
			if (v != null) usedEmblems.remove(v.emblem().emblemBits());
			v = modifier.apply(v == null ? CurrencyData.DEFAULT : v);
			if (v == null) throw new IllegalArgumentException("Currency data cannot be null");
			usedEmblems.add(v.emblem().emblemBits());
			return v;
		});
	}

	@Override
	public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
		data.clear();
		usedEmblems.clear();
		class_2499 li = tag.method_10554("D", 10);
		for (class_2520 ele : li) {
			class_2487 cmp = (class_2487)ele;
			Emblem em = new Emblem(cmp.method_10550("E"));
			// The name comes from the JSON string under Nj when present, otherwise from the
			// codec-encoded N tag, falling back to the literal ????. T defaults to 128.
			data.put(cmp.method_25926("I"), new CurrencyData(em,
					cmp.method_10545("Nj") ? class_2561.class_2562.method_10877(cmp.method_10558("Nj"), registryLookup)
							: class_8824.field_46597.parse(class_2509.field_11560, cmp.method_10580("N"))
							.result().orElse(class_2561.method_43470("????")),
					cmp.method_10545("T") ? cmp.method_10550("T") : 128));
			usedEmblems.add(em.emblemBits());
		}
	}

	@Override
	public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
		// An empty store writes no D list at all.
		if (data.isEmpty()) return;
		class_2499 li = new class_2499();
		for (Map.Entry<UUID, CurrencyData> en : data.entrySet()) {
			class_2487 cmp = new class_2487();
			cmp.method_25927("I", en.getKey());
			cmp.method_10569("E", en.getValue().emblem().bits());
			class_8824.field_46597.encodeStart(class_2509.field_11560, en.getValue().name()).result()
					.ifPresent(n -> cmp.method_10566("N", n));
			// Coins per tier is stored as a short.
			cmp.method_10575("T", (short)en.getValue().coinsPerTier());
			li.add(cmp);
		}
		tag.method_10566("D", li);
	}

	@Override
	public void writeSyncPacket(class_9129 buf, class_3222 recipient) {
		for (Map.Entry<UUID, CurrencyData> en : data.entrySet()) {
			buf.method_10797(en.getKey());
			en.getValue().write(buf);
		}
	}

	@Override
	public void applySyncPacket(class_9129 buf) {
		data.clear();
		// Reads pairs until the buffer is exhausted, since writeSyncPacket writes no count.
		while (buf.isReadable()) {
			data.put(buf.method_10790(), new CurrencyData(buf));
		}
	}

}
