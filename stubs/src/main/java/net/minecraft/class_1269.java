// Stand-in for the host (Minecraft 1.21.1 ActionResult).
package net.minecraft;

public enum class_1269 {
	field_5812, // SUCCESS
	field_5814, // PASS
}
