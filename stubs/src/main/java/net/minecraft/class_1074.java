// Stand-in for the host (Minecraft 1.21.1 I18n): formats the en_us text.
package net.minecraft;

public class class_1074 {
	public static String method_4662(String key, Object... args) { return String.format(class_2477.method_10517().method_48307(key), args); }
}
