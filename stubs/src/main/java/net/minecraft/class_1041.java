// Stand-in for the host (Minecraft 1.21.1 Window): only the GUI scale.
package net.minecraft;

public class class_1041 {
	public double method_4495() { return 2; }
}
