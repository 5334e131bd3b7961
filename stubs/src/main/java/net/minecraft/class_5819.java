// Stand-in for the host (Minecraft 1.21.1 Random): plain, nothing reads it.
package net.minecraft;

public class class_5819 {
}
