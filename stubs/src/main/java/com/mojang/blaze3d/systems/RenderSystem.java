// Stand-in for the host (Blaze3D RenderSystem): render state calls are no-ops.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
	public static void disableDepthTest() {}
	public static void enableBlend() {}
	public static void disableBlend() {}
	public static void defaultBlendFunc() {}
	public static void setShaderColor(float r, float g, float b, float a) {}
}
