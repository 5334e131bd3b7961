/*
 * Renders a coin item as its base model with an emblem drawn on top. The base model is looked up
 * on each render by an id built from the coin type, and its item quads go out first; the emblem
 * quads are then added through the same context's emitter. The emblem comes from client currency
 * data for the stack's ISSUER component, or Emblem.DEFAULT when the component is null, and one
 * fixed issuer value stops the emblem from being drawn. Block rendering emits nothing.
 */
package com.ralririo.camphor.client.model;

import com.ralririo.camphor.Camphor;
import com.ralririo.camphor.client.CamphorClient;
import com.ralririo.camphor.client.render.EmblemRenderer;
import com.ralririo.camphor.data.CoinType;
import com.ralririo.camphor.data.Emblem;
import com.ralririo.camphor.init.CComponents;

import java.util.UUID;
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
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5819;

@Environment(EnvType.CLIENT)
public class CoinModel extends AbstractDynamicModel {

	public final CoinType type;

	private final class_2960 base;

	public CoinModel(CoinType type) {
		this.type = type;
		// E.g. a type whose method_15434 returns "copper" gives
		// Camphor.id("item/copper_coin_base").
		base = Camphor.id("item/"+type.method_15434()+"_coin_base");
	}

	@Override
	protected class_1087 base() {
		// Looked up on every call instead of stored, so it reflects the models currently loaded.
		return class_310.method_1551().method_1554().getModel(base);
	}

	@Override
	public void emitItemQuads(class_1799 stack, Supplier<class_5819> randomSupplier, RenderContext context) {
		Renderer renderer = RendererAccess.INSTANCE.getRenderer();
		assert renderer != null;
		RenderMaterial mat = renderer.materialFinder()
				.blendMode(BlendMode.CUTOUT).find();
		// Base quads are emitted first so the emblem quads follow them in the same context.
		base().emitItemQuads(stack, randomSupplier, context);
		QuadEmitter emitter = context.getEmitter();

		Emblem emblem = Emblem.DEFAULT;

		UUID issuer = CComponents.ISSUER.get(stack);
		// A null issuer keeps Emblem.DEFAULT; UUID(0, 1) is what MintBlockEntityRenderer sets
		// before the strike, so that coin shows blank.
		if (issuer != null) {
			if (issuer.getLeastSignificantBits() == 1L && issuer.getMostSignificantBits() == 0L) return; // skip rendering emblem for the virtual coin rendered in mint
			emblem = CamphorClient.getCurrencyData(issuer).emblem();
		}

		class_1058 sprite = class_310.method_1551().method_1549(class_1723.field_21668).apply(Camphor.id("item/white"));
		// Full grid (rows 0 to 4) starting at pixel x 5, y 6, with z 8.51/16 = 0.531875, normal
		// winding, and the coin type's low and high colours.
		EmblemRenderer.emit(emblem, mat, emitter, type.emblemLolight(), type.emblemHilight(), sprite, 5, 6, 8.51f, false, 0, 5);
	}

	/**
	 * Empty: the coin has no block form to draw.
	 */
	@Override
	public void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context) {
	}

}
