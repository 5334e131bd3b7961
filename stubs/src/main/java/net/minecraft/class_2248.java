// Stand-in for the host (Minecraft 1.21.1 Block).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class class_2248 extends class_4970 {
	private class_2680 defaultState;
	class_1792 item;

	public class_2248(class_2251 settings) {
		super(settings);
		class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
		method_9515(builder);
		Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
		builder.properties.forEach(p -> values.put(p, p.values.get(0)));
		defaultState = new class_2680(this, values);
	}

	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}
	public final class_2680 method_9564() { return defaultState; }
	protected final void method_9590(class_2680 state) { defaultState = state; }
	public class_2680 method_9605(class_1750 ctx) { return method_9564(); }
	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {}
	public class_1792 method_8389() { return item; }

	public class_5250 method_9518() {
		class_2960 id = class_7923.field_41175.method_10221(this);
		return class_2561.method_43471("block."+id.method_12836()+"."+id.method_12832());
	}

	public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) { return class_259.method_1081(x1/16, y1/16, z1/16, x2/16, y2/16, z2/16); }

	/**
	 * A side shows unless the block in front of it is opaque.
	 */
	public static boolean method_9607(class_2680 state, class_1922 world, class_2338 pos, class_2350 side, class_2338 otherPos) {
		// Only the neighbour's opaque flag decides here; the game also compares the culling shapes
		// of both faces and the block's own side rules.
		return !world.method_8320(otherPos).method_26204().settings.opaque;
	}
}
