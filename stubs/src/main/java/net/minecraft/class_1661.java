// Stand-in for the host (Minecraft 1.21.1 PlayerInventory): the 36 main slots.
package net.minecraft;

public class class_1661 implements class_1263 {
	public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
	public final class_1657 field_7546;

	public class_1661(class_1657 player) { field_7546 = player; }

	/**
	 * Counts only the 36 main slots here; the game's inventory also counts its armor and offhand
	 * slots, 41 in all.
	 */
	@Override public int method_5439() { return field_7547.size(); }
	@Override public boolean method_5442() { return field_7547.stream().allMatch(class_1799::method_7960); }
	@Override public class_1799 method_5438(int slot) { return slot >= 0 && slot < field_7547.size() ? field_7547.get(slot) : class_1799.field_8037; }
	@Override public class_1799 method_5434(int slot, int amount) { return method_5438(slot).method_7971(amount); }
	@Override public class_1799 method_5441(int slot) { class_1799 s = method_5438(slot); field_7547.set(slot, class_1799.field_8037); return s; }
	@Override public void method_5447(int slot, class_1799 stack) { field_7547.set(slot, stack); }
	/**
	 * Does nothing here; the game's inventory bumps a change counter.
	 */
	@Override public void method_5431() {}
	@Override public boolean method_5443(class_1657 player) { return true; }
	@Override public void method_5448() { field_7547.clear(); }

	/**
	 * Tops up matching stacks, then fills empty slots; true when all of it went in.
	 */
	public boolean method_7394(class_1799 stack) {
		for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
			for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
				class_1799 s = field_7547.get(i);
				if (pass == 0 && !s.method_7960() && class_1799.method_31577(s, stack)) {
					int n = Math.min(stack.method_7947(), s.method_7914()-s.method_7947());
					if (n > 0) { s.method_7939(s.method_7947()+n); stack.method_7939(stack.method_7947()-n); }
				} else if (pass == 1 && s.method_7960()) {
					field_7547.set(i, stack.method_7971(stack.method_7947()));
				}
			}
		}
		return stack.method_7960();
	}
}
