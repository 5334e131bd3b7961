// Stand-in for the host (Minecraft 1.21.1 MinecraftClient): the client side of the one-process game.
package net.minecraft;

import java.util.function.Function;

import net.minecraft.server.MinecraftServer;

public class class_310 {
	private static class_310 instance;

	public final class_638 field_1687 = new class_638();
	public class_437 field_1755;
	public final class_636 field_1761;
	public class_746 field_1724;
	public final class_327 field_1772 = new class_327();
	public final class_315 field_1690 = new class_315();
	private final class_1041 window = new class_1041();
	private final class_1144 soundManager = new class_1144();
	private final class_1092 modelManager = new class_1092();

	public final MinecraftServer server;

	public class_310(MinecraftServer server) { this.server = server; field_1761 = new class_636(server); instance = this; }

	public static class_310 method_1551() { return instance; }
	public class_1041 method_22683() { return window; }
	public class_1144 method_1483() { return soundManager; }
	public class_1092 method_1554() { return modelManager; }
	public Function<class_2960, class_1058> method_1549(class_2960 atlas) { return class_1058::new; }

	public void method_1507(class_437 screen) {
		field_1755 = screen;
		// Initializes at a fixed 427 by 240 size and leaves the old screen alone, while Minecraft
		// uses the scaled window size and removes the old screen first.
		if (screen != null) screen.method_25423(this, 427, 240);
	}
}
