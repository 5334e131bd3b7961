// Stand-in for the host (Minecraft 1.21.1 Blocks): air, and stone as a plain opaque block.
package net.minecraft;

public class class_2246 {
	public static final class_2248 field_10124 = class_2378.method_10230(class_7923.field_41175, class_2960.method_60656("air"), new class_2248(class_4970.class_2251.method_9637().method_22488()));
	public static final class_2248 field_10340 = class_2378.method_10230(class_7923.field_41175, class_2960.method_60656("stone"), new class_2248(class_4970.class_2251.method_9637()));
}
