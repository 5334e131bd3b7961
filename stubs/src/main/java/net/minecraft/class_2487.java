// Stand-in for the host (Minecraft 1.21.1 NbtCompound).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public class class_2487 implements class_2520 {
	private final Map<String, class_2520> entries = new LinkedHashMap<>();

	public boolean method_10545(String key) { return entries.containsKey(key); }
	public @Nullable class_2520 method_10580(String key) { return entries.get(key); }
	/**
	 * A null element is stored here; the game throws on a null value.
	 */
	public @Nullable class_2520 method_10566(String key, class_2520 element) { return entries.put(key, element); }
	public void method_10567(String key, byte value) { method_10566(key, class_2481.method_23233(value)); }
	public void method_10575(String key, short value) { method_10566(key, class_2516.method_23254(value)); }
	public void method_10569(String key, int value) { method_10566(key, class_2497.method_23247(value)); }
	public void method_10582(String key, String value) { method_10566(key, class_2519.method_23256(value)); }
	public void method_25927(String key, UUID uuid) { method_10566(key, new class_2495(new int[] { (int) (uuid.getMostSignificantBits() >> 32), (int) uuid.getMostSignificantBits(), (int) (uuid.getLeastSignificantBits() >> 32), (int) uuid.getLeastSignificantBits() })); }
	public int method_10550(String key) { return entries.get(key) instanceof class_2514 n ? n.method_10702().intValue() : 0; }
	public String method_10558(String key) { return entries.get(key) instanceof class_2519 s ? s.method_10714() : ""; }
	public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }
	public class_2499 method_10554(String key, int type) { return entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.get(0).method_10711() == type) ? l : new class_2499(); }
	public boolean method_25928(String key) { return entries.get(key) instanceof class_2495 a && a.method_10588().length == 4; }
	public UUID method_25926(String key) {
		int[] a = ((class_2495) entries.get(key)).method_10588();
		return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
	}
	public Set<String> method_10541() { return entries.keySet(); }
	public boolean method_33133() { return entries.isEmpty(); }
	/**
	 * Nested compounds are replaced whole here; the game merges a nested compound into an existing
	 * one under the same key.
	 */
	public class_2487 method_10543(class_2487 source) { source.entries.forEach((k, v) -> entries.put(k, v.method_10707())); return this; }
	public class_2487 method_10553() { return new class_2487().method_10543(this); }
	@Override public class_2520 method_10707() { return method_10553(); }
	@Override public byte method_10711() { return 10; }
	@Override public boolean equals(Object o) { return o instanceof class_2487 c && entries.equals(c.entries); }
	@Override public int hashCode() { return entries.hashCode(); }
	@Override public String toString() { return entries.toString(); }
}
