// Stand-in for the host (Fabric API ModelLoadingPlugin, with ModelModifier.OnLoad): a registered plugin runs at once against one shared context.
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1091;
import net.minecraft.class_1100;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface ModelLoadingPlugin {
	void onInitializeModelLoader(Context pluginContext);

	static void register(ModelLoadingPlugin plugin) { plugin.onInitializeModelLoader(Host.INSTANCE); }

	interface Context {
		Event<OnLoad> modifyModelOnLoad();
		void addModels(Collection<? extends class_2960> ids);
	}

	@FunctionalInterface
	interface OnLoad {
		class_1100 modifyModelOnLoad(class_1100 model, Context context);

		interface Context {
			@Nullable class_1091 topLevelId();
		}
	}

	/** Host side: the load callbacks and the extra model ids of every registered plugin (class_1092 runs the callbacks). */
	final class Host implements Context {
		public static final Host INSTANCE = new Host();
		public final Set<class_2960> models = new LinkedHashSet<>();
		private final Event<OnLoad> onLoad = EventFactory.createArrayBacked(OnLoad.class, ls -> (model, ctx) -> {
			for (OnLoad l : ls) model = l.modifyModelOnLoad(model, ctx);
			return model;
		});

		public Event<OnLoad> modifyModelOnLoad() { return onLoad; }
		public void addModels(Collection<? extends class_2960> ids) { models.addAll(ids); }
	}
}
