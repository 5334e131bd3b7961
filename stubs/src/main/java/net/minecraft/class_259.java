// Stand-in for the host (Minecraft 1.21.1 VoxelShapes): plain; a cut keeps the first shape whole.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_259 {
	public static class_265 method_1073() { return new class_265(List.of()); }
	public static class_265 method_1077() { return method_1081(0, 0, 0, 1, 1, 1); }
	public static class_265 method_1081(double x1, double y1, double z1, double x2, double y2, double z2) { return new class_265(List.of(new double[] { x1, y1, z1, x2, y2, z2 })); }

	/**
	 * Keeps all of a and adds b when function(false, true) holds; Minecraft computes the real
	 * combined shape.
	 */
	public static class_265 method_1082(class_265 a, class_265 b, class_247 function) {
		List<double[]> boxes = new ArrayList<>(a.boxes);
		if (function.apply(false, true)) boxes.addAll(b.boxes);
		return new class_265(boxes);
	}

	public interface class_261 {
		void consume(double minX, double minY, double minZ, double maxX, double maxY, double maxZ);
	}
}
