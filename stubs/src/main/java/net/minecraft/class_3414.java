// Stand-in for the host (Minecraft 1.21.1 SoundEvent).
package net.minecraft;

public record class_3414(class_2960 method_14833) {
	public static class_3414 method_47908(class_2960 id) { return new class_3414(id); }
}
