/*
 * Turns a 5×5 emblem grid into coloured pixels, either as quads in a model (emit) or as filled
 * rectangles in a GUI context (draw). Each set cell gets a high-colour square plus a low-colour
 * square one step along x as a shadow, which is skipped when the next cell on x is set and would
 * cover it.
 */
package com.ralririo.camphor.client.render;

import com.ralririo.camphor.data.Emblem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.minecraft.class_1058;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class EmblemRenderer {

	/**
	 * Positions are in sixteenths: baseX+x and baseY+y are divided by 16, and baseZ is divided
	 * once at the top. Grid row is 4-y, so higher y reads rows nearer 0; invertFaceWind mirrors
	 * the columns, moves the shadow toward -x and reverses the vertex order.
	 */
	public static void emit(Emblem emblem, RenderMaterial mat, QuadEmitter qe, int lowColor, int highColor,
			class_1058 sprite, float baseX, float baseY, float baseZ, boolean invertFaceWind, int minY, int maxY) {
		baseZ /= 16f;
		for (int x = 0; x < 5; x++) {
			for (int y = minY; y < maxY; y++) {
				int ax = invertFaceWind ? 4-x : x;
				int ay = 4-y;
				if (!emblem.get(ax, ay)) continue;

				for (int p = 0; p < 2; p++) {
					int o = invertFaceWind ? -p : p;
					if (p == 1 && emblem.get(ax+1, ay)) break;
					qe.material(mat);
					qe.pos(invertFaceWind ? 3 : 0, (baseX+x+o) / 16f, (baseY+y) / 16f, baseZ);
					qe.pos(invertFaceWind ? 2 : 1, (baseX+x+o+1) / 16f, (baseY+y) / 16f, baseZ);
					qe.pos(invertFaceWind ? 1 : 2, (baseX+x+o+1) / 16f, (baseY+y+1) / 16f, baseZ);
					qe.pos(invertFaceWind ? 0 : 3, (baseX+x+o) / 16f, (baseY+y+1) / 16f, baseZ);
					// Each quad covers the whole sprite.
					qe.uv(0, sprite.method_4594(), sprite.method_4593());
					qe.uv(1, sprite.method_4577(), sprite.method_4593());
					qe.uv(2, sprite.method_4577(), sprite.method_4575());
					qe.uv(3, sprite.method_4594(), sprite.method_4575());
					for (int i = 0; i < 4; i++) {
						qe.color(i, p == 0 ? highColor : lowColor);
					}
					qe.emit();
				}
			}
		}
	}

	/**
	 * Cell (x, y) maps to a scale-sized square at the origin, with no row flip here. A non-zero
	 * gray paints a third rectangle over the shadow square; high and low colours get full alpha,
	 * gray is used as given.
	 */
	public static void draw(class_332 ctx, Emblem emblem, int lowColor, int highColor, int originX, int originY, int gray, int scale) {
		for (int x = 0; x < 5; x++) {
			for (int y = 0; y < 5; y++) {
				if (!emblem.get(x, y)) continue;

				for (int p = 0; p < (gray != 0 ? 3 : 2); p++) {
					int o = p == 0 ? 0 : 1;
					if (emblem.get(x+1, y) && p == 1) break;
					ctx.method_25294(originX+(x+o)*scale, originY+(y)*scale, originX+(x+o+1)*scale, originY+(y+1)*scale, p == 2 ? gray : (p == 0 ? highColor : lowColor)|0xFF000000);
				}
			}
		}
	}

}
