// Stand-in for the host (Minecraft 1.21.1 NbtLongArray).
package net.minecraft;

import java.util.Arrays;

public final class class_2501 implements class_2520 {
	private final long[] value;
	public class_2501(long[] value) { this.value = value; }
	public long[] method_10615() { return value; }
	@Override public byte method_10711() { return 12; }
	@Override public class_2520 method_10707() { return new class_2501(value.clone()); }
	@Override public boolean equals(Object o) { return o instanceof class_2501 a && Arrays.equals(value, a.value); }
	@Override public int hashCode() { return Arrays.hashCode(value); }
}
