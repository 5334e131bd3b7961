// Stand-in for the host (Fabric API EventFactory).
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class EventFactory {
	public static <T> Event<T> createArrayBacked(Class<? super T> type, Function<T[], T> invokerFactory) {
		return new Event<>() {
			private final List<T> listeners = new ArrayList<>();

			{ update(); }

			// Registering takes no lock and does no null check here, unlike Fabric, which rejects
			// a null listener.
			@Override public void register(T listener) { listeners.add(listener); update(); }

			@SuppressWarnings("unchecked")
			private void update() { invoker = invokerFactory.apply(listeners.toArray((T[]) Array.newInstance(type, 0))); }
		};
	}
}
