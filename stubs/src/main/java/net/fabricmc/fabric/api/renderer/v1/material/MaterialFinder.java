// Stand-in for the host (Fabric API MaterialFinder): builds a material.
package net.fabricmc.fabric.api.renderer.v1.material;

public interface MaterialFinder {
	MaterialFinder blendMode(BlendMode mode);
	RenderMaterial find();
}
