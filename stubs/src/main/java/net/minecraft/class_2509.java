// Stand-in for the host (Minecraft 1.21.1 NbtOps): the one DynamicOps the codecs here work with.
package net.minecraft;

import com.mojang.serialization.DynamicOps;

public class class_2509 implements DynamicOps<class_2520> {
	public static final class_2509 field_11560 = new class_2509();
}
