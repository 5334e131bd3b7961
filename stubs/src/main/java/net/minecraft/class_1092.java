// Stand-in for the host (Minecraft 1.21.1 BakedModelManager): top-level models go through the model loading plugins; others are plain.
package net.minecraft;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;

public class class_1092 {
	private static final Plain PLAIN = new Plain();
	private final Map<class_1091, class_1087> models = new HashMap<>();

	/** Fabric's extra-model lookup: a plain model. */
	public class_1087 getModel(class_2960 id) { return PLAIN; }

	/** The plain model as changed by every plugin's load callbacks, baked once. */
	public class_1087 method_4742(class_1091 id) {
		return models.computeIfAbsent(id, k -> ModelLoadingPlugin.Host.INSTANCE.modifyModelOnLoad().invoker()
				.modifyModelOnLoad(PLAIN, () -> k).method_4753(null, null, null));
	}

	/** No quads, no sprite, no transformation. */
	private static final class Plain implements class_1087, class_1100 {
		public List<class_777> method_4707(class_2680 state, class_2350 face, class_5819 random) { return List.of(); }
		public boolean method_4708() { return false; }
		public boolean method_4712() { return false; }
		public boolean method_24304() { return false; }
		public boolean method_4713() { return false; }
		public class_1058 method_4711() { return null; }
		public class_809 method_4709() { return null; }
		public class_806 method_4710() { return class_806.field_4292; }
		public Collection<class_2960> method_4755() { return List.of(); }
		public void method_45785(Function<class_2960, class_1100> modelLoader) {}
		public class_1087 method_4753(class_7775 baker, Function<class_4730, class_1058> textureGetter, class_3665 settings) { return this; }
	}
}
