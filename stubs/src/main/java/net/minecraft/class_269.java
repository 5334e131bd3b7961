// Stand-in for the host (Minecraft 1.21.1 Scoreboard): holds the Cardinal Components made for it.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class class_269 {
	public final @Nullable MinecraftServer server;

	public class_269(@Nullable MinecraftServer server) { this.server = server; }
}
