// Stand-in for the host (Fabric API BlendMode): the blend mode the code names.
package net.fabricmc.fabric.api.renderer.v1.material;

public enum BlendMode { CUTOUT }
