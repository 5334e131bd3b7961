// Stand-in for the host (Minecraft 1.21.1 BakedQuad): opaque.
package net.minecraft;

public class class_777 {}
