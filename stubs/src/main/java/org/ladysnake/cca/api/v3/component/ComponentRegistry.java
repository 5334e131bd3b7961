// Stand-in for the host (Cardinal Components API ComponentRegistry).
package org.ladysnake.cca.api.v3.component;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.class_2960;

public final class ComponentRegistry {
	private static final Map<class_2960, ComponentKey<?>> keys = new LinkedHashMap<>();

	/**
	 * The type is ignored, where the host rejects an id already registered with another class.
	 */
	@SuppressWarnings("unchecked")
	public static <C extends Component> ComponentKey<C> getOrCreate(class_2960 id, Class<C> type) { return (ComponentKey<C>) keys.computeIfAbsent(id, ComponentKey::new); }

	public static Stream<ComponentKey<?>> stream() { return keys.values().stream(); }
}
