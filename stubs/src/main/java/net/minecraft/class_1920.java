// Stand-in for the host (Minecraft 1.21.1 BlockRenderView, with Fabric's render data).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_1920 extends class_1922 {
	default @Nullable Object getBlockEntityRenderData(class_2338 pos) {
		class_2586 be = method_8321(pos);
		return be == null ? null : be.getRenderData();
	}
}
