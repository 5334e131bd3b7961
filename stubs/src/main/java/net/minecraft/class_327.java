// Stand-in for the host (Minecraft 1.21.1 TextRenderer): 6 px per char, draws nothing.
package net.minecraft;

import java.util.List;

import org.joml.Matrix4f;

public class class_327 {
	public enum class_6415 { field_33993 }

	public int method_1727(String text) { return text.length() * 6; }
	public int method_27525(class_2561 text) { return method_1727(text.getString()); }
	/** One line, unwrapped. */
	public List<class_5481> method_1728(class_2561 text, int width) { return List.of(new class_5481() {}); }
	public int method_30882(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) { return (int) x + method_27525(text); }
}
