// Stand-in for the host (Minecraft 1.21.1 Registry): ids to entries and back.
package net.minecraft;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import org.jetbrains.annotations.Nullable;

public class class_2378<T> {
	private final BiMap<class_2960, T> entries = HashBiMap.create();

	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) { registry.entries.put(id, entry); return entry; }
	/**
	 * An unknown id gives null; the game's item and block registries give air.
	 */
	public @Nullable T method_10223(class_2960 id) { return entries.get(id); }
	public @Nullable class_2960 method_10221(T entry) { return entries.inverse().get(entry); }
	public boolean method_10250(class_2960 id) { return entries.containsKey(id); }
}
