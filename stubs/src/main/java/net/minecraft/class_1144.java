// Stand-in for the host (Minecraft 1.21.1 SoundManager): plays nothing.
package net.minecraft;

public class class_1144 {}
