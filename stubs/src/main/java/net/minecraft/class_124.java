// Stand-in for the host (Minecraft 1.21.1 Formatting): the values the mod names.
package net.minecraft;

public enum class_124 {
	field_1054, // YELLOW
	field_1056, // ITALIC
	field_1061, // RED
	field_1063, // DARK_GRAY
	field_1065, // GOLD
	field_1068, // WHITE
	field_1075, // AQUA
	field_1080, // GRAY
}
