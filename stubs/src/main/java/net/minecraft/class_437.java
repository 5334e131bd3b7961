// Stand-in for the host (Minecraft 1.21.1 Screen): children, focus and input routing; draws nothing itself.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
	/** Host side: what method_25442 answers. */
	public static boolean shiftDown;

	protected final class_2561 field_22785;
	protected class_310 field_22787;
	protected class_327 field_22793;
	public int field_22789, field_22790;
	private final List<class_364> children = new ArrayList<>();
	private class_364 focused;

	protected class_437(class_2561 title) { field_22785 = title; }

	public static boolean method_25442() { return shiftDown; }

	public void method_25423(class_310 client, int width, int height) {
		field_22787 = client;
		field_22793 = client.field_1772;
		field_22789 = width;
		field_22790 = height;
		children.clear();
		focused = null;
		method_25426();
	}

	protected void method_25426() {}

	protected <T extends class_364> T method_37063(T child) { children.add(child); return child; }

	public List<? extends class_364> method_25396() { return children; }

	public class_364 method_25399() { return focused; }

	public void method_25395(class_364 element) {
		if (focused != null) focused.method_25365(false);
		focused = element;
		if (element != null) element.method_25365(true);
	}

	public boolean method_25402(double mouseX, double mouseY, int button) {
		for (class_364 c : children) {
			if (c.method_25402(mouseX, mouseY, button)) {
				method_25395(c);
				return true;
			}
		}
		return false;
	}

	/** Dragging, keys and typed chars go to the focused child. */
	public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) { return focused != null && focused.method_25403(mouseX, mouseY, button, deltaX, deltaY); }

	/**
	 * Escape and Tab get no handling here, while Minecraft's screen closes on Escape and moves
	 * focus on Tab before asking the focused child.
	 */
	public boolean method_25404(int keyCode, int scanCode, int modifiers) { return focused != null && focused.method_25404(keyCode, scanCode, modifiers); }

	public boolean method_25400(char chr, int modifiers) { return focused != null && focused.method_25400(chr, modifiers); }

	public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
		// Renders the widgets among the children, while Minecraft renders its separate drawable
		// list.
		for (class_364 c : children) if (c instanceof class_339 w) w.method_25394(ctx, mouseX, mouseY, delta);
	}
}
