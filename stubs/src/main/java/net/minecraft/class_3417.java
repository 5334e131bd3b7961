// Stand-in for the host (Minecraft 1.21.1 SoundEvents): the one vanilla sound the mod plays.
package net.minecraft;

public class class_3417 {
	public static final class_3414 field_14731 = class_3414.method_47908(class_2960.method_60656("block.chest.locked"));
}
