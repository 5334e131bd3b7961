// Stand-in for the host (Minecraft 1.21.1 TextFieldWidget): typing appends, backspace deletes the last char.
package net.minecraft;

import java.util.function.Consumer;

import org.jetbrains.annotations.Nullable;

public class class_342 extends class_339 {
	private String text = "";
	private Consumer<String> listener;
	private int editableColor = 0xE0E0E0;

	public class_342(class_327 textRenderer, int x, int y, int width, int height, @Nullable class_342 copyFrom, class_2561 message) {
		super(x, y, width, height, message);
		if (copyFrom != null) text = copyFrom.text;
	}

	public String method_1882() { return text; }

	public void method_1852(String text) {
		// No length cap is applied here, while Minecraft cuts the text to its max length, 32 by
		// default.
		this.text = text;
		if (listener != null) listener.accept(text);
	}

	public void method_1863(@Nullable Consumer<String> listener) { this.listener = listener; }
	public void method_1868(int color) { editableColor = color; }

	/** Host side: the color last set by method_1868. */
	public int getEditableColor() { return editableColor; }

	private boolean editing() { return field_22763 && field_22764 && method_25370(); }

	@Override
	public boolean method_25400(char chr, int modifiers) {
		if (!editing()) return false;
		// Every char is appended, while Minecraft drops invalid chars.
		method_1852(text + chr);
		return true;
	}

	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		if (!editing() || keyCode != 259) return false;
		if (!text.isEmpty()) method_1852(text.substring(0, text.length() - 1));
		return true;
	}

	@Override
	protected void method_48579(class_332 ctx, int mouseX, int mouseY, float delta) {}
}
