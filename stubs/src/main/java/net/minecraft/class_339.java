// Stand-in for the host (Minecraft 1.21.1 ClickableWidget): bounds, flags, focus and clicks; drawing is left to method_48579.
package net.minecraft;

import java.time.Duration;

public abstract class class_339 implements class_364 {
	public boolean field_22763 = true, field_22764 = true;
	protected float field_22765 = 1;
	private final int x, y, width, height;
	private boolean hovered, focused;

	public class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int method_46426() { return x; }
	public int method_46427() { return y; }
	public boolean method_25361(double mouseX, double mouseY) { return field_22764 && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height; }
	public boolean method_49606() { return hovered; }
	public boolean method_25370() { return focused; }
	public void method_25365(boolean focused) { this.focused = focused; }
	/**
	 * The tooltip is dropped here, while Minecraft stores it and shows it on hover.
	 */
	public void method_47400(class_7919 tooltip) {}
	public void method_47402(Duration delay) {}
	public void method_25354(class_1144 soundManager) {}

	public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
		if (!field_22764) return;
		hovered = method_25361(mouseX, mouseY);
		method_48579(ctx, mouseX, mouseY, delta);
	}

	protected abstract void method_48579(class_332 ctx, int mouseX, int mouseY, float delta);

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		if (!field_22763 || button != 0 || !method_25361(mouseX, mouseY)) return false;
		// No click sound plays here, while Minecraft plays one before calling method_25348.
		method_25348(mouseX, mouseY);
		return true;
	}

	public void method_25348(double mouseX, double mouseY) {}
}
