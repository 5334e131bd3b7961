// Stand-in for the host (Minecraft 1.21.1 ItemPlacementContext).
package net.minecraft;

public class class_1750 {
	final class_1937 world;
	final class_1657 player;
	final class_1799 stack;
	final class_2338 pos;

	public class_1750(class_1657 player, class_1799 stack, class_2338 pos) { this.world = player.method_37908(); this.player = player; this.stack = stack; this.pos = pos; }

	public class_2350 method_8042() { return player.method_5735(); }
}
