// Stand-in for the host (Minecraft 1.21.1 VertexConsumer): takes quads.
package net.minecraft;

public interface class_4588 {
	void method_22919(class_4587.class_4665 entry, class_777 quad, float red, float green, float blue, float alpha, int light, int overlay);
}
