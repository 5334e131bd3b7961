// Stand-in for the host (Minecraft 1.21.1 DamageSources): plain.
package net.minecraft;

public class class_8109 {
	public class_1282 method_48831() { return new class_1282(); }
}
