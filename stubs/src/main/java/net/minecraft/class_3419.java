// Stand-in for the host (Minecraft 1.21.1 SoundCategory).
package net.minecraft;

public enum class_3419 {
	field_15245, // BLOCKS
	field_15248, // PLAYERS
}
