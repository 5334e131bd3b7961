// Stand-in for the host (Minecraft 1.21.1 NbtLong).
package net.minecraft;

public final class class_2503 extends class_2514 {
	private class_2503(long value) { super(value, 4); }
	public static class_2503 method_23251(long value) { return new class_2503(value); }
}
