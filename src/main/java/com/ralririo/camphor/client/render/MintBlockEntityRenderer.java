/*
 * Animates the mint's piston and the coin being struck. While minting, a time within a 30-tick
 * loop sets how far the piston model's field_11043 and field_11035 quads are lowered, and the
 * field_11035 quads are also stretched on y when press exceeds 1. A coin of the visible type is
 * then drawn inside, turned to the block's FACING. Nothing is drawn when HIDDEN is set.
 */
package com.ralririo.camphor.client.render;

import com.ralririo.camphor.Camphor;
import com.ralririo.camphor.client.CamphorClient;
import com.ralririo.camphor.content.block.MintBlock;
import com.ralririo.camphor.content.block.MintBlockEntity;
import com.ralririo.camphor.content.item.CoinItem;
import com.ralririo.camphor.data.CoinType;
import com.ralririo.camphor.init.CComponents;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4722;
import net.minecraft.class_5614;
import net.minecraft.class_777;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;
import net.minecraft.class_918;

@Environment(EnvType.CLIENT)
public class MintBlockEntityRenderer implements class_827<MintBlockEntity> {

	private static final class_2960 PISTON = Camphor.id("block/mint_piston");

	private final class_918 itemRenderer;

	public MintBlockEntityRenderer(class_5614.class_5615 ctx) {
		itemRenderer = ctx.method_43335();
	}

	public void method_3569(MintBlockEntity entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
		if (entity.method_11010().method_11654(MintBlock.HIDDEN)) return;

		class_1087 model = class_310.method_1551().method_1554().getModel(PISTON);
		class_1937 world = entity.method_10997();
		class_4588 consumer = vertexConsumers.getBuffer(class_4722.method_24074());

		final int cycleTime = 30;
		// E.g. minting time 47 plus tickDelta 0.5 gives 17.5; when not minting, time stays 0, the
		// idle phase.
		float time = entity.isMinting() ? (entity.getMintingTime()+tickDelta) % cycleTime : 0;

		float press = 0;

		final int idleTime = 5;
		final int stampTime = 15;
		final int stampedTime = idleTime+1;

		// Phases: 0–5 idle, 5–15 strike, 15–30 return.
		if (time < idleTime) {
			// idle, no press
		} else if (time < stampTime) {
			// elastic ease-out
			float progress = (time-idleTime)/stampTime;
			final float c4 = (2*(float)Math.PI) / 3;
			press = progress == 0 ? 0
					: progress == 1 ? 1
							: (float)Math.pow(2, -10 * progress) * class_3532.method_15374((progress * 10 - 0.75f) * c4) + 1;
		} else {
			// returning to top
			// quadratic ease-in-out
			float progress = (time-stampTime)/(cycleTime-stampTime);
			// Eases from 1 back to 0; e.g. at progress = 0.5, press is 0.5.
			press = 1-(progress < 0.5 ? 2 * progress * progress
					: 1 - (float)Math.pow(-2 * progress + 2, 2) / 2);
		}

		matrices.method_22903();
		// Raised 0.0625 at rest and lowered 0.3125 per unit of press, so press 1 sits at -0.25.
		matrices.method_46416(0, 0.0625f-(0.3125f*press), 0);
		for (class_777 quad : model.method_4707(null, class_2350.field_11043, world.field_9229)) {
			consumer.method_22919(matrices.method_23760(), quad, 1, 1, 1, 1, light, overlay);
		}
		// Overshoot stretches only the second part on y by press cubed about (0.5, 0.7, 0.5); e.g.
		// press 1.1 scales by about 1.331.
		if (press > 1) {
			matrices.method_22904(0.5, 0.7, 0.5);
			matrices.method_22905(1, press*press*press, 1);
			matrices.method_22904(-0.5, -0.7, -0.5);
		}
		for (class_777 quad : model.method_4707(null, class_2350.field_11035, world.field_9229)) {
			consumer.method_22919(matrices.method_23760(), quad, 1, 1, 1, 1, light, overlay);
		}
		matrices.method_22909();
		if (entity.isMinting()) {
			CoinType coin = entity.getVisibleCoin();
			if (coin != null) {
				class_1799 stack = new class_1799(CoinItem.byType(coin));
				// Up to time 6 the stack carries UUID(0, 1), which CoinModel draws without an
				// emblem, so the coin turns stamped just after the piston starts down.
				CComponents.ISSUER.set(stack, time > stampedTime ? entity.getIssuer() : new UUID(0L, 1L));
				matrices.method_22903();
				// Turns about the block centre by the facing's degrees, then a 90° field_40714
				// turn, offset, half scale and a 180° field_40716 turn place the coin.
				matrices.method_22904(0.5, 0.5, 0.5);
				int deg = CamphorClient.toDegrees(entity.method_11010().method_11654(MintBlock.FACING));
				matrices.method_22907(class_7833.field_40716.rotationDegrees(deg));
				matrices.method_22904(-0.5, -0.5, -0.5);
				matrices.method_22907(class_7833.field_40714.rotationDegrees(90));
				matrices.method_46416(0.484375f, 0.469375f, -0.21875f);
				matrices.method_22905(0.5f, 0.5f, 0.5f);
				matrices.method_22907(class_7833.field_40716.rotationDegrees(180));
				itemRenderer.method_23178(stack, class_811.field_4315, light, overlay, matrices, vertexConsumers, entity.method_10997(), 7);
				matrices.method_22909();
			}
		}
	}

}
