// Stand-in for the host (Minecraft 1.21.1 BlockEntity, with Fabric's render data).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_2586 {
	private final class_2591<?> type;
	protected @Nullable class_1937 field_11863;
	protected final class_2338 field_11867;
	private class_2680 cachedState;

	public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) { this.type = type; field_11867 = pos; cachedState = state; }

	public class_2591<?> method_11017() { return type; }
	public class_2680 method_11010() { return cachedState; }
	public void method_31664(class_2680 state) { cachedState = state; }
	public class_2338 method_11016() { return field_11867; }
	public @Nullable class_1937 method_10997() { return field_11863; }
	public void method_31662(class_1937 world) { field_11863 = world; }
	/**
	 * Does nothing here, while Minecraft's version marks the chunk for saving and updates nearby
	 * comparators.
	 */
	public void method_5431() {}
	protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {}
	protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {}
	public final class_2487 method_38242(class_7225.class_7874 registries) { class_2487 nbt = new class_2487(); method_11007(nbt, registries); return nbt; }
	public final void method_58690(class_2487 nbt, class_7225.class_7874 registries) { method_11014(nbt, registries); }
	public class_2487 method_16887(class_7225.class_7874 registries) { return new class_2487(); }
	public @Nullable class_2596<class_2602> method_38235() { return null; }
	public boolean method_11004(int type, int data) { return false; }
	protected void method_57568(class_9473 components) {}
	protected void method_57567(class_9323.class_9324 builder) {}
	public @Nullable Object getRenderData() { return null; }

	/**
	 * Reads the components of the stack the block was placed from.
	 */
	public final void method_58683(class_1799 stack) {
		method_57568(new class_9473() {
			@Override public <T> T method_58695(class_9331<T> type, T fallback) { T v = stack.method_57824(type); return v == null ? fallback : v; }
		});
	}

	public interface class_9473 {
		<T> T method_58695(class_9331<T> type, T fallback);
	}
}
