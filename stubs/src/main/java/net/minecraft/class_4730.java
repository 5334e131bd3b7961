// Stand-in for the host (Minecraft 1.21.1 SpriteIdentifier): opaque.
package net.minecraft;

public class class_4730 {}
