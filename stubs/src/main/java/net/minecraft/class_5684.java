// Stand-in for the host (Minecraft 1.21.1 TooltipComponent): one tooltip part.
package net.minecraft;

import org.joml.Matrix4f;

public interface class_5684 {
	int method_32661();
	int method_32664(class_327 textRenderer);
	void method_32665(class_327 textRenderer, int x, int y, Matrix4f matrix, class_4597.class_4598 vertexConsumers);
	void method_32666(class_327 textRenderer, int x, int y, class_332 context);
}
