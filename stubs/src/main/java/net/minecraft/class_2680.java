// Stand-in for the host (Minecraft 1.21.1 BlockState): a block with one value per property.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2680 {
	private final class_2248 block;
	private final Map<class_2769<?>, Comparable<?>> values;

	class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) { this.block = block; this.values = values; }

	public class_2248 method_26204() { return block; }
	public boolean method_27852(class_2248 block) { return this.block == block; }

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
		if (!values.containsKey(property)) throw new IllegalArgumentException("No property "+property+" on "+this);
		return (T) values.get(property);
	}

	public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
		if (!values.containsKey(property) || !property.values.contains(value)) throw new IllegalArgumentException(property+"="+value+" on "+this);
		Map<class_2769<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
		copy.put(property, value);
		// Builds a new instance on each call, while Minecraft returns a shared state, so ==
		// between equal states holds only there.
		return new class_2680(block, copy);
	}

	@Override public boolean equals(Object o) { return o instanceof class_2680 s && s.block == block && s.values.equals(values); }
	@Override public int hashCode() { return System.identityHashCode(block)*31+values.hashCode(); }
	@Override public String toString() { return class_7923.field_41175.method_10221(block)+""+values; }
}
