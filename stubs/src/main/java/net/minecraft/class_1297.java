// Stand-in for the host (Minecraft 1.21.1 Entity).
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
	protected final class_1937 world;
	private final UUID uuid;
	public class_2350 facing = class_2350.field_11043;

	protected class_1297(class_1937 world, UUID uuid) { this.world = world; this.uuid = uuid; }

	public class_1937 method_37908() { return world; }
	public UUID method_5667() { return uuid; }
	public class_2350 method_5735() { return facing; }
	/**
	 * The UUID text, not Minecraft's custom or type name.
	 */
	public class_2561 method_5477() { return class_2561.method_43470(uuid.toString()); }
}
