// Stand-in for the host (Minecraft 1.21.1 NbtByte).
package net.minecraft;

public final class class_2481 extends class_2514 {
	private class_2481(byte value) { super(value, 1); }
	public static class_2481 method_23233(byte value) { return new class_2481(value); }
}
