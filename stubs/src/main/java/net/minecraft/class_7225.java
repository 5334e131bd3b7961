// Stand-in for the host (Minecraft 1.21.1 RegistryWrapper): the registries are the static ones in class_7923.
package net.minecraft;

public interface class_7225 {
	class_7874 LOOKUP = new class_7874() {};

	interface class_7874 {
	}
}
