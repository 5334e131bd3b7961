// Stand-in for the host (Minecraft 1.21.1 World): block states and block entities by position.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public abstract class class_1937 implements class_1936 {
	public final boolean field_9236;
	public final class_5819 field_9229 = new class_5819();
	private final Map<class_2338, class_2680> states = new HashMap<>();
	private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
	public final List<class_1297> entities = new ArrayList<>();
	private final class_269 scoreboard;

	protected class_1937(boolean isClient, class_269 scoreboard) { field_9236 = isClient; this.scoreboard = scoreboard; }

	@Override public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.field_10124.method_9564()); }
	@Override public @Nullable class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
	public void method_8544(class_2338 pos) { blockEntities.remove(pos); }
	public class_269 method_8428() { return scoreboard; }
	public @Nullable MinecraftServer method_8503() { return null; }
	public class_8109 method_48963() { return new class_8109(); }
	public boolean method_8649(class_1297 entity) { return entities.add(entity); }
	public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

	/**
	 * The old state is told it was replaced (server side) before the new block's entity is made;
	 * then neighbours update their own states.
	 */
	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		// The flags are only passed on to neighbour updates here; the game uses them to decide
		// whether to notify neighbours, send the change to clients and run replacement callbacks.
		class_2680 old = method_8320(pos);
		if (old.equals(state)) return false;
		if (state.method_27852(class_2246.field_10124)) states.remove(pos); else states.put(pos, state);
		if (!field_9236) old.method_26204().method_9536(old, this, pos, state, false);
		else if (!old.method_27852(state.method_26204())) method_8544(pos);
		class_2586 be = method_8321(pos);
		if (be != null) be.method_31664(state);
		else if (state.method_26204() instanceof class_2343 provider) {
			be = provider.method_10123(pos, state);
			be.method_31662(this);
			blockEntities.put(pos, be);
		}
		onBlockChanged(pos);
		if (!field_9236) {
			for (class_2350 d : class_2350.values()) {
				class_2338 n = pos.method_10093(d);
				class_2680 ns = method_8320(n);
				if (!ns.method_27852(class_2246.field_10124)) method_8652(n, ns.method_26204().method_9559(ns, d.method_10153(), state, this, n, pos), flags);
			}
		}
		return true;
	}

	protected void onBlockChanged(class_2338 pos) {}
	/**
	 * Does nothing here; the game's worlds pass the change on to their listeners.
	 */
	public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {}

	public void method_8427(class_2338 pos, class_2248 block, int type, int data) {
		class_2680 state = method_8320(pos);
		if (state.method_27852(block)) block.method_9592(state, this, pos, type, data);
	}

	public class_1269 useBlock(class_1657 player, class_2338 pos) {
		class_2680 state = method_8320(pos);
		return state.method_26204().method_55766(state, this, pos, player, new class_3965(pos, class_2350.field_11036));
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void tickBlockEntities() {
		for (class_2586 be : new ArrayList<>(blockEntities.values())) {
			class_2680 state = be.method_11010();
			if (blockEntities.get(be.method_11016()) != be || !(state.method_26204() instanceof class_2343 provider)) continue;
			class_5558 ticker = provider.method_31645(this, state, (class_2591) be.method_11017());
			if (ticker != null) ticker.tick(this, be.method_11016(), state, be);
		}
	}

	// sounds, particles and explosions are plain
	public void method_8396(@Nullable class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {}
	public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {}
	public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {}
	public void method_55117(@Nullable class_1297 entity, @Nullable class_1282 source, @Nullable Object behavior, double x, double y, double z, float power, boolean createFire, class_7867 sourceType) {}

	public enum class_7867 { field_40888 }
}
