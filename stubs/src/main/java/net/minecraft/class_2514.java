// Stand-in for the host (Minecraft 1.21.1 AbstractNbtNumber): the numeric tags share this.
package net.minecraft;

public abstract class class_2514 implements class_2520 {
	private final Number value;
	private final byte type;

	class_2514(Number value, int type) { this.value = value; this.type = (byte) type; }

	public Number method_10702() { return value; }
	@Override public byte method_10711() { return type; }
	@Override public class_2520 method_10707() { return this; }
	@Override public boolean equals(Object o) { return o != null && o.getClass() == getClass() && value.equals(((class_2514) o).value); }
	@Override public int hashCode() { return value.hashCode(); }
}
