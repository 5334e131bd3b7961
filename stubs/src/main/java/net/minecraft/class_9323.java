// Stand-in for the host (Minecraft 1.21.1 ComponentMap): plain; the host builds none from block entities.
package net.minecraft;

public class class_9323 {
	public static class class_9324 {
		public <T> class_9324 method_57840(class_9331<T> type, T value) { return this; }
	}
}
