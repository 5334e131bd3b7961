// Stand-in for the host (Minecraft 1.21.1 Sprite): spans the whole texture.
package net.minecraft;

public class class_1058 {
	public class_1058(class_2960 id) {}

	public float method_4594() { return 0; }
	public float method_4577() { return 1; }
	public float method_4593() { return 0; }
	public float method_4575() { return 1; }
}
