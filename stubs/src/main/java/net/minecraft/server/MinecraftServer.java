// Stand-in for the host (Minecraft 1.21.1 MinecraftServer with its integrated client): one process, a server side and
// a client side. Its start, join, place, use, break, tick and save are the stand-in's own API for the example and tests.
package net.minecraft.server;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1269;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2622;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3929;
import net.minecraft.class_7225;
import net.minecraft.class_746;
import net.minecraft.class_9129;

import org.jetbrains.annotations.Nullable;
import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;
import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;

public class MinecraftServer {
	private static boolean modsStarted;

	private final class_269 scoreboard = new class_269(this);
	private final class_3218 world;
	private final class_310 client;
	private final List<class_3222> players = new ArrayList<>();
	private final Set<class_2338> pendingUpdates = new LinkedHashSet<>();

	private MinecraftServer() {
		world = new class_3218(this);
		client = new class_310(this);
	}

	/**
	 * Starts the mods once per process as the loader does (main, then client entry points), then a
	 * server with its client; a saved scoreboard (from {@link #saveScoreboard}) is loaded first.
	 */
	public static MinecraftServer start(@Nullable class_2487 savedScoreboard) {
		if (!modsStarted) {
			modsStarted = true;
			FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
			FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		}
		MinecraftServer server = new MinecraftServer();
		if (savedScoreboard != null) {
			ComponentRegistry.stream().filter(k -> savedScoreboard.method_10545(k.getId().toString()))
				.forEach(k -> k.get(server.scoreboard).readFromNbt(savedScoreboard.method_10562(k.getId().toString()), class_7225.LOOKUP));
		}
		ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
		return server;
	}

	public class_269 method_3845() { return scoreboard; }
	public class_7225.class_7874 method_30611() { return class_7225.LOOKUP; }
	public class_3218 world() { return world; }
	public class_310 client() { return client; }
	public List<class_3222> players() { return players; }
	public class_3222 localPlayer() { return players.isEmpty() ? null : players.get(0); }

	/**
	 * The first player to join plays on this process's client; the scoreboard's synced components reach it.
	 */
	public class_3222 join(String name) {
		UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:"+name).getBytes());
		class_3222 player = new class_3222(this, world, name, uuid);
		players.add(player);
		if (player == localPlayer()) {
			client.field_1724 = new class_746(client.field_1687, name, uuid);
			ComponentRegistry.stream().forEach(key -> syncComponent(key, player));
		}
		return player;
	}

	private void syncComponent(ComponentKey<?> key, class_3222 player) {
		if (key.get(scoreboard) instanceof AutoSyncedComponent synced) {
			class_9129 buf = new class_9129(Unpooled.buffer());
			synced.writeSyncPacket(buf, player);
			((AutoSyncedComponent) key.get(client.field_1687.method_8428())).applySyncPacket(buf);
		}
	}

	/**
	 * Places the block of the stack's item as the player, facing the given way.
	 */
	public class_1269 place(class_3222 player, class_1799 stack, class_2338 pos, class_2350 playerFacing) {
		player.facing = playerFacing;
		class_1269 result = ((class_1747) stack.method_7909()).method_7712(new class_1750(player, stack, pos));
		flush();
		return result;
	}

	public class_1269 use(class_3222 player, class_2338 pos) {
		class_1269 result = world.useBlock(player, pos);
		flush();
		return result;
	}

	public void breakBlock(class_2338 pos) {
		world.method_8501(pos, class_2246.field_10124.method_9564());
		flush();
	}

	/**
	 * Ticks the server's block entities, sends each open handler's changes, then ticks the client
	 * and draws a frame of its screen.
	 */
	public void tick() {
		world.tickBlockEntities();
		players.forEach(this::syncHandler);
		flush();
		client.field_1687.tickBlockEntities();
		if (client.field_1755 != null) client.field_1755.method_25394(new class_332(), 0, 0, 0);
	}

	public class_2487 saveScoreboard() {
		class_2487 out = new class_2487();
		ComponentRegistry.stream().forEach(key -> {
			class_2487 tag = new class_2487();
			((Component) key.get(scoreboard)).writeToNbt(tag, class_7225.LOOKUP);
			out.method_10566(key.getId().toString(), tag);
		});
		return out;
	}

	public void markForUpdate(class_2338 pos) { pendingUpdates.add(pos); }

	/**
	 * Changed block states, then their entities' update packets, reach the client world.
	 */
	private void flush() {
		while (!pendingUpdates.isEmpty()) {
			List<class_2338> batch = new ArrayList<>(pendingUpdates);
			pendingUpdates.clear();
			for (class_2338 pos : batch) {
				client.field_1687.method_8652(pos, world.method_8320(pos), 3);
				class_2586 be = world.method_8321(pos);
				class_2586 clientBe = client.field_1687.method_8321(pos);
				if (be != null && clientBe != null && be.method_38235() instanceof class_2622 pkt) clientBe.method_58690(pkt.nbt(), class_7225.LOOKUP);
			}
		}
	}

	public void sendBlockEvent(class_2338 pos, class_2248 block, int type, int data) {
		flush();
		client.field_1687.method_8427(pos, block, type, data);
	}

	public void openScreen(class_3222 player, class_1703 handler, class_2561 title) {
		if (player != localPlayer()) return;
		class_3929.open(handler.method_17358(), client, handler.field_7763, title);
		copyToClient(handler);
	}

	/**
	 * The handler's own updates run, then its slots, cursor and properties (as 16-bit values) reach the client's handler.
	 */
	public void syncHandler(class_3222 player) {
		class_1703 handler = player.field_7512;
		if (handler == null) return;
		handler.method_7623();
		if (player == localPlayer()) copyToClient(handler);
	}

	private void copyToClient(class_1703 handler) {
		class_1703 clientHandler = client.field_1724.field_7512;
		if (clientHandler == null || clientHandler.field_7763 != handler.field_7763) return;
		for (int i = 0; i < handler.field_7761.size(); i++) clientHandler.field_7761.get(i).method_53512(handler.field_7761.get(i).method_7677().method_7972());
		clientHandler.method_34254(handler.method_34255().method_7972());
		for (int i = 0; i < handler.propertyCount(); i++) clientHandler.method_7606(i, (short) handler.property(i));
	}
}
