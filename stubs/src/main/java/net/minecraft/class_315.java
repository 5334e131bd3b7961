// Stand-in for the host (Minecraft 1.21.1 GameOptions): the default inventory and hotbar keys.
package net.minecraft;

public class class_315 {
	public final class_304 field_1822 = new class_304(69);
	public final class_304[] field_1852 = new class_304[9];

	{ for (int i = 0; i < 9; i++) field_1852[i] = new class_304(49 + i); }
}
