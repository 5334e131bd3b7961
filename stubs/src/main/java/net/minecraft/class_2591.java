// Stand-in for the host (Minecraft 1.21.1 BlockEntityType): blocks make their entities themselves here.
package net.minecraft;

import java.util.Set;

public class class_2591<T extends class_2586> {
	final Set<class_2248> blocks;

	public class_2591(Set<class_2248> blocks) { this.blocks = blocks; }
}
