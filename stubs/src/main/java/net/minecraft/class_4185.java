// Stand-in for the host (Minecraft 1.21.1 ButtonWidget): a click runs the press action.
package net.minecraft;

import java.util.function.Supplier;

public class class_4185 extends class_339 {
	private final class_4241 onPress;

	/**
	 * Drops the narration supplier, which Minecraft's button keeps.
	 */
	protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narration) {
		super(x, y, width, height, message);
		this.onPress = onPress;
	}

	public void method_25306() { onPress.onPress(this); }

	@Override
	public void method_25348(double mouseX, double mouseY) { method_25306(); }

	@Override
	protected void method_48579(class_332 ctx, int mouseX, int mouseY, float delta) {}

	public interface class_4241 {
		void onPress(class_4185 button);
	}

	public interface class_7841 {
		class_5250 createNarrationMessage(Supplier<class_5250> textSupplier);
	}
}
