// Stand-in for the host (Fabric API TooltipComponentCallback): the first non-null component wins.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_5632;
import net.minecraft.class_5684;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface TooltipComponentCallback {
	Event<TooltipComponentCallback> EVENT = EventFactory.createArrayBacked(TooltipComponentCallback.class, ls -> data -> {
		for (TooltipComponentCallback l : ls) {
			class_5684 c = l.getComponent(data);
			if (c != null) return c;
		}
		return null;
	});

	@Nullable class_5684 getComponent(class_5632 data);
}
