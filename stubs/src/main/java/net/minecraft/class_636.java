// Stand-in for the host (Minecraft 1.21.1 ClientPlayerInteractionManager): clicks run on the server player's handler.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_636 {
	private final MinecraftServer server;

	public class_636(MinecraftServer server) { this.server = server; }

	public void method_2900(int syncId, int buttonId) {
		class_3222 player = server.localPlayer();
		class_1703 handler = player.field_7512;
		if (handler != null && handler.field_7763 == syncId && handler.method_7604(player, buttonId)) server.syncHandler(player);
	}

	/**
	 * The client player is ignored and the click runs straight on the server handler, where the
	 * host predicts it on the client and sends a packet.
	 */
	public void method_2906(int syncId, int slotId, int button, class_1713 action, class_1657 clientPlayer) {
		class_3222 player = server.localPlayer();
		class_1703 handler = player.field_7512;
		if (handler == null || handler.field_7763 != syncId) return;
		handler.method_7593(slotId, button, action, player);
		server.syncHandler(player);
	}
}
