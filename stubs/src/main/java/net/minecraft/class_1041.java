// Stand-in for the host (Minecraft 1.21.1 Window): only the GUI scale.
package net.minecraft;

public class class_1041 {
	private double scaleFactor = 2;

	public double method_4495() { return scaleFactor; }
	public void method_15997(double scaleFactor) { this.scaleFactor = scaleFactor; }
}
