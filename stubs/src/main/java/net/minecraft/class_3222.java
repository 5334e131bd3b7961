// Stand-in for the host (Minecraft 1.21.1 ServerPlayerEntity): opens handlers, and the client's screen for the local player.
package net.minecraft;

import java.util.OptionalInt;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	private final MinecraftServer server;
	private int nextSyncId;

	public class_3222(MinecraftServer server, class_3218 world, String name, UUID uuid) { super(world, name, uuid); this.server = server; }

	public MinecraftServer method_5682() { return server; }

	@Override public OptionalInt method_17355(class_3908 factory) {
		nextSyncId = nextSyncId % 100+1;
		// The handler already open is not closed first, as Minecraft does.
		class_1703 handler = factory.createMenu(nextSyncId, method_31548(), this);
		if (handler == null) return OptionalInt.empty();
		field_7512 = handler;
		server.openScreen(this, handler, factory.method_5476());
		return OptionalInt.of(nextSyncId);
	}
}
