// Stand-in for the host (Minecraft 1.21.1 DrawContext): draws nothing, keeps a matrix stack.
package net.minecraft;

import java.util.List;

public class class_332 {
	private final class_4587 matrices = new class_4587();

	public class_4587 method_51448() { return matrices; }
	/**
	 * Empty bodies: unlike Minecraft's, fill, texture and tooltip calls draw nothing here.
	 */
	public void method_25294(int x1, int y1, int x2, int y2, int color) {}
	public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {}
	public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}
	public int method_51433(class_327 tr, String text, int x, int y, int color, boolean shadow) { return x + tr.method_1727(text); }
	public int method_51439(class_327 tr, class_2561 text, int x, int y, int color, boolean shadow) { return x + tr.method_27525(text); }
	public void method_51434(class_327 tr, List<? extends class_2561> text, int x, int y) {}
	public void method_51447(class_327 tr, List<? extends class_5481> text, int x, int y) {}
}
