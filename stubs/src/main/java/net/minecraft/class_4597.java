// Stand-in for the host (Minecraft 1.21.1 VertexConsumerProvider): buffers per render layer.
package net.minecraft;

public interface class_4597 {
	class_4588 getBuffer(class_1921 layer);

	/** Its buffers drop everything. */
	class class_4598 implements class_4597 {
		public class_4588 getBuffer(class_1921 layer) { return (entry, quad, r, g, b, a, light, overlay) -> {}; }
	}
}
