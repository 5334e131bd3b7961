// Stand-in for the host (Minecraft 1.21.1 ClientPlayPacketListener).
package net.minecraft;

public interface class_2602 {
}
