// Stand-in for the host (Minecraft 1.21.1 KeyBinding): bound to one key code.
package net.minecraft;

public class class_304 {
	private final int code;

	public class_304(int code) { this.code = code; }

	public boolean method_1417(int keyCode, int scanCode) { return keyCode == code; }
}
