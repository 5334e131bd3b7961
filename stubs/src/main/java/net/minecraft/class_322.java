// Stand-in for the host (Minecraft 1.21.1 BlockColorProvider): tint of a block.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface class_322 {
	int method_1693(class_2680 state, @Nullable class_1920 world, @Nullable class_2338 pos, int tintIndex);
}
