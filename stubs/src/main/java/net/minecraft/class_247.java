// Stand-in for the host (Minecraft 1.21.1 BooleanBiFunction).
package net.minecraft;

public interface class_247 {
	boolean apply(boolean a, boolean b);

	class_247 field_1366 = (a, b) -> a || b; // OR
	class_247 field_16892 = (a, b) -> a && !b; // ONLY_FIRST
}
