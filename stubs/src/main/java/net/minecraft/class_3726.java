// Stand-in for the host (Minecraft 1.21.1 ShapeContext): plain.
package net.minecraft;

public interface class_3726 {
}
