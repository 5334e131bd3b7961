// Stand-in for the host (Minecraft 1.21.1 HandledScreen): centred background, slot under the mouse, slot clicks.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
	protected final T field_2797;
	protected int field_2776, field_2800;
	protected int field_2792 = 176, field_2779 = 166;
	protected class_1735 field_2787;
	protected int field_25267 = 8, field_25268 = 6, field_25269 = 8, field_25270;
	protected final class_2561 field_29347 = class_2561.method_43471("container.inventory");

	public class_465(T handler, class_1661 inventory, class_2561 title) {
		super(title);
		field_2797 = handler;
		field_25270 = field_2779 - 94;
	}

	public T method_17577() { return field_2797; }

	@Override
	protected void method_25426() {
		field_2776 = (field_22789 - field_2792) / 2;
		field_2800 = (field_22790 - field_2779) / 2;
	}

	/** The point is taken relative to the background's corner. */
	protected boolean method_2378(int x, int y, int width, int height, double pointX, double pointY) {
		pointX -= field_2776;
		pointY -= field_2800;
		// Unlike the host, which widens the box by one pixel on every side, this test has no
		// margin.
		return pointX >= x && pointX < x + width && pointY >= y && pointY < y + height;
	}

	protected abstract void method_2389(class_332 ctx, float delta, int mouseX, int mouseY);

	protected void method_2388(class_332 ctx, int mouseX, int mouseY) {}

	protected void method_2380(class_332 ctx, int x, int y) {}

	private class_1735 slotAt(double x, double y) {
		for (class_1735 s : field_2797.field_7761) if (s.method_7682() && method_2378(s.field_7873, s.field_7872, 16, 16, x, y)) return s;
		return null;
	}

	@Override
	public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
		field_2787 = slotAt(mouseX, mouseY);
		method_2389(ctx, delta, mouseX, mouseY);
		super.method_25394(ctx, mouseX, mouseY, delta);
		method_2388(ctx, mouseX, mouseY);
	}

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		if (super.method_25402(mouseX, mouseY, button)) return true;
		field_2787 = slotAt(mouseX, mouseY);
		if (field_2787 == null) return false;
		field_22787.field_1761.method_2906(field_2797.field_7763, field_2787.field_7874, button, method_25442() ? class_1713.field_7794 : class_1713.field_7790, field_22787.field_1724);
		return true;
	}
}
