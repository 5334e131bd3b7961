// Stand-in for the host (Minecraft 1.21.1 Direction): the six directions in vanilla order.
package net.minecraft;

public enum class_2350 {
	field_11033(0, -1, 0, -1), // DOWN
	field_11036(0, 1, 0, -1), // UP
	field_11043(0, 0, -1, 2), // NORTH
	field_11035(0, 0, 1, 0), // SOUTH
	field_11039(-1, 0, 0, 1), // WEST
	field_11034(1, 0, 0, 3); // EAST

	final int x, y, z;
	private final int horizontal;

	class_2350(int x, int y, int z, int horizontal) { this.x = x; this.y = y; this.z = z; this.horizontal = horizontal; }

	public class_2350 method_10153() { return values()[ordinal() ^ 1]; }
	public int method_10161() { return horizontal; }
	/**
	 * Negative values wrap with floorMod here, so -1 gives EAST; the game takes the absolute
	 * remainder, giving WEST.
	 */
	public static class_2350 method_10139(int horizontal) { return new class_2350[] { field_11035, field_11039, field_11043, field_11034 }[Math.floorMod(horizontal, 4)]; }
	public class_2350 method_10170() { return method_10139(horizontal+1); }
	public class_2350 method_10160() { return method_10139(horizontal+3); }
	public class_2351 method_10166() { return x != 0 ? class_2351.field_11048 : y != 0 ? class_2351.field_11052 : class_2351.field_11051; }

	public enum class_2351 { field_11048, field_11052, field_11051 }
}
