// Stand-in for the host (Minecraft 1.21.1 VoxelShape): plain, a list of boxes.
package net.minecraft;

import java.util.List;

public final class class_265 {
	final List<double[]> boxes;

	class_265(List<double[]> boxes) { this.boxes = boxes; }

	public class_265 method_1097() { return this; }
	public void method_1089(class_259.class_261 consumer) { boxes.forEach(b -> consumer.consume(b[0], b[1], b[2], b[3], b[4], b[5])); }
}
