// Stand-in for the host (Minecraft 1.21.1 BakedModel, with Fabric's FabricBakedModel): a baked model.
package net.minecraft;

import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;

public interface class_1087 {
	List<class_777> method_4707(class_2680 state, class_2350 face, class_5819 random);
	boolean method_4708();
	boolean method_4712();
	boolean method_24304();
	boolean method_4713();
	class_1058 method_4711();
	class_809 method_4709();
	class_806 method_4710();

	default boolean isVanillaAdapter() { return true; }
	/**
	 * Both do nothing here, while Fabric's defaults emit the vanilla quads into the context.
	 */
	default void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context) {}
	default void emitItemQuads(class_1799 stack, Supplier<class_5819> randomSupplier, RenderContext context) {}
}
