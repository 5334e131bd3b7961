// Stand-in for the host (Fabric API RenderContext): where a model emits its quads.
package net.fabricmc.fabric.api.renderer.v1.render;

import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.minecraft.class_2350;

public interface RenderContext {
	QuadEmitter getEmitter();
	void pushTransform(QuadTransform transform);
	void popTransform();
	boolean isFaceCulled(class_2350 face);

	@FunctionalInterface
	interface QuadTransform {
		/** False drops the quad. */
		boolean transform(QuadEmitter quad);
	}
}
