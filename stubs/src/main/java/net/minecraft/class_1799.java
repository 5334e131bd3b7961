// Stand-in for the host (Minecraft 1.21.1 ItemStack): item, count and data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.jetbrains.annotations.Nullable;

public final class class_1799 {
	private static final class_1792 AIR = new class_1792(new class_1792.class_1793());
	public static final class_1799 field_8037 = new class_1799(AIR, 0);

	private final class_1792 item;
	private int count;
	private final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1792 item) { this(item, 1); }
	public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }

	public boolean method_7960() { return item == AIR || count <= 0; }
	public class_1792 method_7909() { return method_7960() ? AIR : item; }
	public int method_7947() { return method_7960() ? 0 : count; }
	public void method_7939(int count) { if (this != field_8037) this.count = count; }
	public int method_7914() { return item.maxCount; }
	public boolean method_31574(class_1792 item) { return method_7909() == item; }

	public class_1799 method_7972() {
		if (method_7960()) return field_8037;
		class_1799 copy = new class_1799(item, count);
		copy.components.putAll(components);
		return copy;
	}

	public class_1799 method_7971(int amount) {
		int n = Math.min(amount, method_7947());
		class_1799 split = method_7972();
		split.method_7939(n);
		method_7939(count-n);
		return n == 0 ? field_8037 : split;
	}

	@SuppressWarnings("unchecked")
	public @Nullable <T> T method_57824(class_9331<? extends T> type) { return (T) components.get(type); }
	public <T> void method_57379(class_9331<? super T> type, @Nullable T value) { if (value == null) components.remove(type); else components.put(type, value); }

	public static boolean method_7984(class_1799 a, class_1799 b) { return a.method_7909() == b.method_7909(); }
	public static boolean method_31577(class_1799 a, class_1799 b) { return method_7984(a, b) && a.components.equals(b.components); }

	/**
	 * Saved form: id, count and the components that have a codec.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public class_2520 method_57358(class_7225.class_7874 registries) {
		// An empty stack is written here as it is; the game refuses to encode an empty stack and
		// throws.
		class_2487 nbt = new class_2487();
		nbt.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(item)));
		// The count is always written here; the game's codec leaves out a count of 1.
		nbt.method_10569("count", count);
		class_2487 c = new class_2487();
		components.forEach((type, value) -> c.method_10566(String.valueOf(class_7923.field_49658.method_10221(type)), ((class_9331) type).codec.write(value)));
		if (!c.method_33133()) nbt.method_10566("components", c);
		return nbt;
	}

	public static Optional<class_1799> method_57360(class_7225.class_7874 registries, class_2520 element) {
		if (!(element instanceof class_2487 nbt)) return Optional.empty();
		class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(nbt.method_10558("id")));
		if (item == null) return Optional.empty();
		// A missing count reads as 0 here, which gives an empty stack, while the game's codec
		// defaults it to 1.
		class_1799 stack = new class_1799(item, nbt.method_10550("count"));
		class_2487 c = nbt.method_10562("components");
		for (String key : c.method_10541()) {
			class_9331<?> type = class_7923.field_49658.method_10223(class_2960.method_60654(key));
			if (type != null) stack.components.put(type, type.codec.read(c.method_10580(key)));
		}
		return Optional.of(stack);
	}

	@Override public String toString() { return method_7947()+" "+method_7909(); }
}
