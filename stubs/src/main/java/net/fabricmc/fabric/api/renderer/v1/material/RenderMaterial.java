// Stand-in for the host (Fabric API RenderMaterial): an opaque material.
package net.fabricmc.fabric.api.renderer.v1.material;

public interface RenderMaterial {}
