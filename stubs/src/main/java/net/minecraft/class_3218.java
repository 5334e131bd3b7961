// Stand-in for the host (Minecraft 1.21.1 ServerWorld): its changes and block events reach the client world.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	private final MinecraftServer server;

	public class_3218(MinecraftServer server) { super(false, server.method_3845()); this.server = server; }

	@Override public MinecraftServer method_8503() { return server; }
	@Override protected void onBlockChanged(class_2338 pos) { server.markForUpdate(pos); }
	@Override public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) { server.markForUpdate(pos); }

	@Override public void method_8427(class_2338 pos, class_2248 block, int type, int data) {
		class_2680 state = method_8320(pos);
		// Runs the event at once, while Minecraft queues it and runs it during the world tick.
		if (state.method_27852(block) && block.method_9592(state, this, pos, type, data)) server.sendBlockEvent(pos, block, type, data);
	}
}
