// Stand-in for the host (Minecraft 1.21.1 PlayerEntity): name, inventory, open handler and the messages it was sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.UUID;

public abstract class class_1657 extends class_1309 {
	private final String name;
	private final class_1661 inventory = new class_1661(this);
	public class_1703 field_7512;
	public final List<class_2561> messages = new ArrayList<>();

	protected class_1657(class_1937 world, String name, UUID uuid) { super(world, uuid); this.name = name; }

	@Override public class_2561 method_5477() { return class_2561.method_43470(name); }
	public class_1661 method_31548() { return inventory; }
	/**
	 * The overlay flag is ignored here; the game shows an overlay message above the hotbar instead
	 * of in chat.
	 */
	public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }
	public OptionalInt method_17355(class_3908 factory) { return OptionalInt.empty(); }
	public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {}
}
