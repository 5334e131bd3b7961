// Stand-in for the host (Minecraft 1.21.1 NbtInt).
package net.minecraft;

public final class class_2497 extends class_2514 {
	private class_2497(int value) { super(value, 3); }
	public static class_2497 method_23247(int value) { return new class_2497(value); }
}
