// Stand-in for the host (Minecraft 1.21.1 TooltipData).
package net.minecraft;

public interface class_5632 {
}
