// Stand-in for the host (Minecraft 1.21.1 ParticleType): plain.
package net.minecraft;

public class class_2396<T extends class_2394> {
}
