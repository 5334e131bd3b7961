// Stand-in for the host (Minecraft 1.21.1 Item).
package net.minecraft;

import java.util.Optional;

public class class_1792 {
	final int maxCount;

	public class_1792(class_1793 settings) { maxCount = settings.maxCount; }

	public Optional<class_5632> method_32346(class_1799 stack) { return Optional.empty(); }
	public class_1799 method_7854() { return new class_1799(this); }
	@Override public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

	public static class class_1793 {
		int maxCount = 64;

		public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
	}
}
