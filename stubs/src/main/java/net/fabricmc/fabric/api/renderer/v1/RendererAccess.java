// Stand-in for the host (Fabric API RendererAccess): a plain renderer whose materials carry nothing.
package net.fabricmc.fabric.api.renderer.v1;

import net.fabricmc.fabric.api.renderer.v1.material.BlendMode;
import net.fabricmc.fabric.api.renderer.v1.material.MaterialFinder;
import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;

public interface RendererAccess {
	RendererAccess INSTANCE = () -> () -> new MaterialFinder() {
		public MaterialFinder blendMode(BlendMode mode) { return this; }
		public RenderMaterial find() { return new RenderMaterial() {}; }
	};

	Renderer getRenderer();
}
