// Stand-in for the host (Fabric API Renderer): hands out material finders.
package net.fabricmc.fabric.api.renderer.v1;

import net.fabricmc.fabric.api.renderer.v1.material.MaterialFinder;

public interface Renderer {
	MaterialFinder materialFinder();
}
