// Stand-in for the host (Minecraft 1.21.1 HandledScreens): keeps the screen providers and opens screens on the client.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {
	private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

	public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) { PROVIDERS.put(type, provider); }

	/** Host side: makes the client handler and its screen, and shows them; a type with no provider opens nothing. */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static void open(class_3917<?> type, class_310 client, int syncId, class_2561 title) {
		class_3930 provider = PROVIDERS.get(type);
		if (provider == null) return;
		class_1661 inventory = client.field_1724.method_31548();
		class_1703 handler = type.create(syncId, inventory);
		client.field_1724.field_7512 = handler;
		client.method_1507(provider.create(handler, inventory, title));
	}

	@FunctionalInterface
	public interface class_3930<T extends class_1703, U extends class_437> {
		U create(T handler, class_1661 inventory, class_2561 title);
	}
}
