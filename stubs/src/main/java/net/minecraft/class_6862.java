// Stand-in for the host (Minecraft 1.21.1 TagKey): plain.
package net.minecraft;

public class class_6862<T> {
}
