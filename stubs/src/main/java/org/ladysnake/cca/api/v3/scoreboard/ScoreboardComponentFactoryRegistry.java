// Stand-in for the host (Cardinal Components API ScoreboardComponentFactoryRegistry): filled from the "cardinal-components" entry points.
package org.ladysnake.cca.api.v3.scoreboard;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_269;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;
import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.ComponentKey;

public final class ScoreboardComponentFactoryRegistry {
	private static Map<ComponentKey<?>, Factory<?>> factories;

	public <C extends Component> void registerScoreboardComponent(ComponentKey<C> key, Factory<? extends C> factory) { factories.put(key, factory); }

	@SuppressWarnings("unchecked")
	public static <C extends Component> C create(ComponentKey<C> key, class_269 scoreboard) {
		// Entry points run lazily on the first component lookup, not during startup as in the
		// host.
		if (factories == null) {
			factories = new HashMap<>();
			ScoreboardComponentFactoryRegistry registry = new ScoreboardComponentFactoryRegistry();
			FabricLoader.getInstance().getEntrypoints("cardinal-components", ScoreboardComponentInitializer.class).forEach(i -> i.registerScoreboardComponentFactories(registry));
		}
		Factory<?> factory = factories.get(key);
		if (factory == null) throw new IllegalStateException("No scoreboard component "+key.getId());
		return (C) factory.createForScoreboard(scoreboard, scoreboard.server);
	}

	public interface Factory<C extends Component> {
		C createForScoreboard(class_269 scoreboard, @Nullable MinecraftServer server);
	}
}
