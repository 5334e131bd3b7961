// Stand-in for the host (Minecraft 1.21.1 StringIdentifiable).
package net.minecraft;

public interface class_3542 {
	String method_15434();
}
