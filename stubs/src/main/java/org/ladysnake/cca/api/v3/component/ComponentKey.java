// Stand-in for the host (Cardinal Components API ComponentKey): one component per scoreboard, made on first use.
package org.ladysnake.cca.api.v3.component;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_269;
import net.minecraft.class_2960;

import org.ladysnake.cca.api.v3.scoreboard.ScoreboardComponentFactoryRegistry;

public final class ComponentKey<C extends Component> {
	private final class_2960 id;
	private final Map<Object, C> components = new WeakHashMap<>();

	ComponentKey(class_2960 id) { this.id = id; }

	public class_2960 getId() { return id; }

	public C get(Object provider) {
		return components.computeIfAbsent(provider, p -> ScoreboardComponentFactoryRegistry.create(this, (class_269) p));
	}
}
