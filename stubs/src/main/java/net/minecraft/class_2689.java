// Stand-in for the host (Minecraft 1.21.1 StateManager): the builder collects a block's properties.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2689<O, S> {
	public static class class_2690<O, S> {
		final List<class_2769<?>> properties = new ArrayList<>();

		public class_2690<O, S> method_11667(class_2769<?>... properties) {
			for (class_2769<?> p : properties) {
				if (this.properties.contains(p)) throw new IllegalArgumentException("Duplicate property "+p);
				this.properties.add(p);
			}
			return this;
		}
	}
}
