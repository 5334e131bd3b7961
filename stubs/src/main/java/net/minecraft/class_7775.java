// Stand-in for the host (Minecraft 1.21.1 Baker): opaque.
package net.minecraft;

public interface class_7775 {}
