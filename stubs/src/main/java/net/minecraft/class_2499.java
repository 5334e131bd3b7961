// Stand-in for the host (Minecraft 1.21.1 NbtList).
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
	private final List<class_2520> value = new ArrayList<>();

	@Override public class_2520 get(int i) { return value.get(i); }
	@Override public class_2520 set(int i, class_2520 e) { return value.set(i, e); }
	/**
	 * Any tag type is accepted here, while Minecraft's list throws on a tag of another type.
	 */
	@Override public void add(int i, class_2520 e) { value.add(i, e); }
	@Override public class_2520 remove(int i) { return value.remove(i); }
	@Override public int size() { return value.size(); }
	@Override public byte method_10711() { return 9; }
	@Override public class_2520 method_10707() { class_2499 l = new class_2499(); value.forEach(e -> l.add(e.method_10707())); return l; }
}
