/*
 * Draws the mint block from a fixed base model turned to match its FACING, then overlays the block
 * entity's emblem. When the angle is non-zero, a transform is pushed that rotates every quad
 * emitted afterwards, both base and emblem, about the block centre and turns its cull and nominal
 * faces to match. The transform is popped only after the emblem is emitted, so both share the
 * rotation. The item form is the base model alone.
 */
package com.ralririo.camphor.client.model;

import com.ralririo.camphor.Camphor;
import com.ralririo.camphor.client.CamphorClient;
import com.ralririo.camphor.client.render.EmblemRenderer;
import com.ralririo.camphor.content.block.MintBlock;
import com.ralririo.camphor.data.Emblem;
import com.ralririo.camphor.init.CBlocks;

import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.renderer.v1.Renderer;
import net.fabricmc.fabric.api.renderer.v1.RendererAccess;
import net.fabricmc.fabric.api.renderer.v1.material.BlendMode;
import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1723;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class MintModel extends AbstractDynamicModel {

	private final class_2960 base = Camphor.id("block/mint_base");

	@Override
	protected class_1087 base() {
		return class_310.method_1551().method_1554().getModel(base);
	}

	@Override
	public void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context) {
		// States that are not CBlocks.MINT fall back to field_11043.
		class_2350 facing = class_2350.field_11043;
		if (state.method_27852(CBlocks.MINT)) {
			facing = state.method_11654(MintBlock.FACING);
		}
		int ang = CamphorClient.toDegrees(facing);
		Vector3f vec = new Vector3f();
		// The push is guarded by the same test as the pop at the end, so the two stay paired.
		if (ang != 0) {
			context.pushTransform(quad -> {

				// Culling is tested on the face the quad will end up on; returning false drops a
				// culled quad.
				if (context.isFaceCulled(rotate(quad.cullFace(), ang))) {
					return false;
				}
				// Culling is already decided above, so the cull face is cleared to stop it being
				// tested again against the unrotated face.
				quad.cullFace(null);
				quad.nominalFace(rotate(quad.nominalFace(), ang));
				for (int i = 0; i < 4; i++) {
					quad.copyPos(i, vec);
					// Rotates about the block centre: shift, turn by ang degrees (0.017453292 is
					// pi/180), shift back. E.g. at 90, (0.5, y, 0) becomes (0, y, 0.5).
					vec.sub(0.5f, 0.5f, 0.5f);
					vec.rotateY(ang*0.017453292f);
					vec.add(0.5f, 0.5f, 0.5f);
					quad.pos(i, vec);
				}
				// faceNormal is derived from the new, rotated positions, and writing it to each
				// vertex replaces the unrotated vertex normals.
				Vector3f nrm = quad.faceNormal();
				for (int i = 0; i < 4; i++) {
					quad.normal(i, nrm);
				}
				return true;
			});
		}
		base().emitBlockQuads(blockView, state, pos, randomSupplier, context);
		Renderer renderer = RendererAccess.INSTANCE.getRenderer();
		RenderMaterial mat = renderer.materialFinder()
				.blendMode(BlendMode.CUTOUT).find();
		QuadEmitter emitter = context.getEmitter();
		// Render data that is null or not an Emblem falls back to Emblem.DEFAULT.
		Emblem emblem = blockView.getBlockEntityRenderData(pos) instanceof Emblem found ? found : Emblem.DEFAULT;
		class_1058 sprite = class_310.method_1551().method_1549(class_1723.field_21668).apply(Camphor.id("item/white"));
		// Mirrored emblem at pixel x 5.5, y 14, z -0.1/16; minY rises to 2 when the facing side is
		// culled and maxY drops to 2 when the top is culled, so with both culled rows 2..1 leave
		// nothing drawn.
		EmblemRenderer.emit(emblem, mat, emitter, 0xFF505976, 0xFFFFFFFF, sprite, 5.5f, 14, -0.1f, true, context.isFaceCulled(facing) ? 2 : 0, context.isFaceCulled(class_2350.field_11036) ? 2 : 5);
		if (ang != 0) context.popTransform();
	}

	@Nullable
	private class_2350 rotate(@Nullable class_2350 f, int ang) {
		if (f != null && f.method_10166() != class_2350.class_2351.field_11052) {
			for (int j = 0; j < ang/90; j++) {
				f = f.method_10160();
			}
		}
		return f;
	}

	@Override
	public void emitItemQuads(class_1799 stack, Supplier<class_5819> randomSupplier, RenderContext context) {
		base().emitItemQuads(stack, randomSupplier, context);
	}

}
