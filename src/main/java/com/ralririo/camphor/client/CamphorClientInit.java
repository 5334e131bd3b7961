/*
 * Client entry point that registers coin and mint model replacements, two screens, a block entity
 * renderer, the coin purse tooltip component, two network receivers, a scoreboard supplier, a tint
 * provider and a render layer for the coindenser. The coins map and the extraModels list are
 * filled first and captured by the model-loading plugin lambda, which reads them later when models
 * load. The currency update receiver clears the tooltip cache in CoinPurseTooltipComponent, so
 * that purse tooltips pick up new data.
 */
package com.ralririo.camphor.client;

import com.ralririo.camphor.Camphor;
import com.ralririo.camphor.client.model.CoinModel;
import com.ralririo.camphor.client.model.MintModel;
import com.ralririo.camphor.client.render.MintBlockEntityRenderer;
import com.ralririo.camphor.client.screen.CoindenserScreen;
import com.ralririo.camphor.client.screen.MintScreen;
import com.ralririo.camphor.data.CoinPurseTooltipData;
import com.ralririo.camphor.data.CoinType;
import com.ralririo.camphor.init.CBlockEntities;
import com.ralririo.camphor.init.CBlocks;
import com.ralririo.camphor.init.CHandledScreens;
import com.ralririo.camphor.init.CNetwork;

import java.util.ArrayList;
import java.util.HashMap;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;
import net.minecraft.class_1091;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3929;
import net.minecraft.class_5616;

@Environment(EnvType.CLIENT)
public class CamphorClientInit implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		// coins maps each coin's model id to its type for the swap below. extraModels collects the
		// model ids that are passed to addModels.
		var extraModels = new ArrayList<class_2960>();
		var coins = new HashMap<class_1091, CoinType>();
		for (var t : CoinType.values()) {
			// Each coin type contributes one key, its "<name>_coin" model id, and one extra model,
			// "item/<name>_coin_base", which addModels then loads alongside the regular models.
			coins.put(class_1091.method_61078(Camphor.id(t.method_15434()+"_coin")), t);
			extraModels.add(Camphor.id("item/"+t.method_15434()+"_coin_base"));
		}
		var mint = Camphor.id("mint");
		extraModels.add(Camphor.id("block/mint_base"));
		extraModels.add(Camphor.id("block/mint_piston"));

		ModelLoadingPlugin.register(pctx -> {
			pctx.modifyModelOnLoad().register((orig, ctx) -> {
				// The coin map is checked first. The mint is matched by comparing comp_2875() of
				// the top-level id with the "mint" id, after a null check, since that id may be
				// null. Any other model is returned unchanged.
				if (coins.containsKey(ctx.topLevelId())) {
					return new CoinModel(coins.get(ctx.topLevelId()));
				} else if (ctx.topLevelId() != null && ctx.topLevelId().comp_2875().equals(mint)) {
					return new MintModel();
				}
				return orig;
			});
			pctx.addModels(extraModels);
		});

		class_3929.method_17542(CHandledScreens.MINT, MintScreen::new);
		class_3929.method_17542(CHandledScreens.COINDENSER, CoindenserScreen::new);

		class_5616.method_32144(CBlockEntities.MINT, MintBlockEntityRenderer::new);

		TooltipComponentCallback.EVENT.register(data -> {
			if (data instanceof CoinPurseTooltipData cptd)
				return new CoinPurseTooltipComponent(cptd.contents());
			return null;
		});

		// The update function ignores the stored value and returns the packet's data, so the
		// issuer's currency data is replaced outright. The cache is cleared afterwards so that
		// purse tooltips recompute their quantities from the new data.
		ClientPlayNetworking.registerGlobalReceiver(CNetwork.CURRENCY_DATA_UPDATE, (pkt, ctx) -> {
			var w = class_310.method_1551().field_1687;
			Camphor.modifyCurrencyData(w, pkt.issuer(), d -> pkt.data());
			CoinPurseTooltipComponent.invalidateCache();
		});

		ClientPlayNetworking.registerGlobalReceiver(CNetwork.MINT_SCREEN_SYNC, (pkt, ctx) -> {
			var mc = class_310.method_1551();
			var currentScreen = mc.field_1755;
			if (currentScreen instanceof MintScreen ms) {
				// The sync is applied only when the open screen is a MintScreen whose handler
				// syncId matches the packet. A packet for a closed or different screen is dropped.
				if (ms.method_17577().field_7763 == pkt.syncId()) {
					ms.applySync(pkt);
				}
			}
		});

		// The lambda reads the client world on each call rather than capturing it here, so it
		// follows whatever world is loaded at the time.
		Camphor.setThreadDefaultScoreboardSupplier(() -> class_310.method_1551().field_1687.method_8428());

		// tint index 0 stays untinted; the rest takes the coindenser's target coin color
		ColorProviderRegistry.BLOCK.register((state, world, pos, tintIndex) -> {
			// Opaque white leaves the texture color unchanged for tint index 0.
			if (tintIndex == 0) return 0xFFFFFFFF;
			// If no coindenser block entity is found at pos, the color falls back to COPPER's base
			// color.
			return world.method_35230(pos, CBlockEntities.COINDENSER)
					.map(cbe -> cbe.getTarget()).orElse(CoinType.COPPER).baseColor();
		}, CBlocks.COINDENSER);

		BlockRenderLayerMap.INSTANCE.putBlock(CBlocks.COINDENSER, class_1921.method_23581());
	}

}
