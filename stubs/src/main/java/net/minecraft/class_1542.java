// Stand-in for the host (Minecraft 1.21.1 ItemEntity): a dropped stack.
package net.minecraft;

import java.util.UUID;

public class class_1542 extends class_1297 {
	private final class_1799 stack;

	public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) { super(world, UUID.randomUUID()); this.stack = stack; }

	public class_1799 method_6983() { return stack; }
}
