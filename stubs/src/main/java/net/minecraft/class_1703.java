// Stand-in for the host (Minecraft 1.21.1 ScreenHandler): slots, properties, clicks and moves.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
	public final class_2371<class_1735> field_7761 = class_2371.method_10211();
	public final int field_7763;
	private final class_3917<?> type;
	private final List<class_3913> propertyDelegates = new ArrayList<>();
	private final List<Integer> propertyIndices = new ArrayList<>();
	private class_1799 cursor = class_1799.field_8037;

	protected class_1703(class_3917<?> type, int syncId) { this.type = type; field_7763 = syncId; }

	public class_3917<?> method_17358() { return type; }
	public abstract class_1799 method_7601(class_1657 player, int slot);
	public abstract boolean method_7597(class_1657 player);
	public boolean method_7604(class_1657 player, int id) { return false; }
	public void method_7623() {}
	public class_1735 method_7611(int index) { return field_7761.get(index); }
	public class_1799 method_34255() { return cursor; }
	public void method_34254(class_1799 stack) { cursor = stack; }

	protected class_1735 method_7621(class_1735 slot) { slot.field_7874 = field_7761.size(); field_7761.add(slot); return slot; }

	protected void method_17360(class_3913 delegate) {
		for (int i = 0; i < delegate.method_17389(); i++) { propertyDelegates.add(delegate); propertyIndices.add(i); }
	}

	public void method_7606(int id, int value) { propertyDelegates.get(id).method_17391(propertyIndices.get(id), value); }
	public int propertyCount() { return propertyDelegates.size(); }
	public int property(int id) { return propertyDelegates.get(id).method_17390(propertyIndices.get(id)); }

	public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
		// Negative indices are ignored here; the game drops the cursor stack when slot -999,
		// outside the window, is clicked.
		if (slotIndex < 0) return;
		class_1735 slot = field_7761.get(slotIndex);
		// Only pickup and quick-move clicks are handled; a swap click does nothing here, unlike
		// the game, which swaps with the hotbar or offhand slot named by the button.
		if (actionType == class_1713.field_7794) {
			if (!slot.method_7674(player)) return;
			class_1799 moved = method_7601(player, slotIndex);
			while (!moved.method_7960() && class_1799.method_7984(slot.method_7677(), moved)) moved = method_7601(player, slotIndex);
		} else if (actionType == class_1713.field_7790) {
			class_1799 stack = slot.method_7677();
			if (stack.method_7960()) {
				if (!cursor.method_7960() && slot.method_7680(cursor)) slot.method_53512(cursor.method_7971(Math.min(button == 0 ? cursor.method_7947() : 1, slot.method_7676(cursor))));
			} else if (slot.method_7674(player)) {
				if (cursor.method_7960()) {
					cursor = slot.method_7671(button == 0 ? stack.method_7947() : (stack.method_7947()+1)/2);
					slot.method_7667(player, cursor);
				} else if (slot.method_7680(cursor)) {
					if (class_1799.method_31577(stack, cursor)) {
						int n = Math.min(button == 0 ? cursor.method_7947() : 1, slot.method_7676(stack)-stack.method_7947());
						if (n > 0) { stack.method_7939(stack.method_7947()+n); cursor.method_7939(cursor.method_7947()-n); slot.method_7668(); }
					} else {
						slot.method_53512(cursor);
						cursor = stack;
					}
				}
			}
		}
	}

	/**
	 * Tops up matching stacks in [start, end), then fills empty slots there; true when any moved.
	 */
	protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
		boolean moved = false;
		for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
			for (int k = 0; k < end-start && !stack.method_7960(); k++) {
				class_1735 slot = field_7761.get(fromLast ? end-1-k : start+k);
				class_1799 s = slot.method_7677();
				if (pass == 0 && !s.method_7960() && class_1799.method_31577(s, stack)) {
					int n = Math.min(stack.method_7947(), slot.method_7676(s)-s.method_7947());
					if (n > 0) { s.method_7939(s.method_7947()+n); stack.method_7939(stack.method_7947()-n); slot.method_7668(); moved = true; }
				} else if (pass == 1 && s.method_7960() && slot.method_7680(stack)) {
					// Goes on to further empty slots afterwards; the game stops after filling the
					// first empty slot.
					slot.method_53512(stack.method_7971(Math.min(stack.method_7947(), slot.method_7676(stack))));
					moved = true;
				}
			}
		}
		return moved;
	}
}
