// Stand-in for the host (Minecraft 1.21.1 MathHelper).
package net.minecraft;

public class class_3532 {
	public static float method_15374(float value) { return (float) Math.sin(value); }
	public static double method_16436(double delta, double start, double end) { return start+delta*(end-start); }
}
