// Stand-in for the host (Minecraft 1.21.1 SlotActionType).
package net.minecraft;

public enum class_1713 {
	field_7790, // PICKUP
	field_7794, // QUICK_MOVE
	field_7791, // SWAP
}
