// Stand-in for the host (Minecraft 1.21.1 ModelBakeSettings): opaque.
package net.minecraft;

public interface class_3665 {}
