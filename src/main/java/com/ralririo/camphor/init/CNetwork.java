/*
 * Registers the payload codecs for both directions and the server handlers for the three currency
 * edits. Each handler rewrites data through Camphor.modifyCurrencyData, which stores the result
 * and sends an update payload to all players. The emblem handler also reports refusal to an open
 * mint screen.
 */
package com.ralririo.camphor.init;

import com.ralririo.camphor.Camphor;
import com.ralririo.camphor.content.inventory.MintScreenHandler;
import com.ralririo.camphor.data.CurrencyData;
import com.ralririo.camphor.data.network.C2SSetCurrencyCoinsPerTier;
import com.ralririo.camphor.data.network.C2SSetCurrencyEmblem;
import com.ralririo.camphor.data.network.C2SSetCurrencyName;
import com.ralririo.camphor.data.network.S2CCurrencyDataUpdate;
import com.ralririo.camphor.data.network.S2CMintScreenSync;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public class CNetwork {

	public static final class_8710.class_9154<S2CCurrencyDataUpdate> CURRENCY_DATA_UPDATE = S2CCurrencyDataUpdate.ID;
	public static final class_8710.class_9154<S2CMintScreenSync> MINT_SCREEN_SYNC = S2CMintScreenSync.ID;

	/**
	 * Each edit changes the sender's own currency: a mint's owner is its issuer.
	 */
	public static void register() {
		PayloadTypeRegistry.playS2C().register(CURRENCY_DATA_UPDATE, S2CCurrencyDataUpdate.CODEC);
		PayloadTypeRegistry.playS2C().register(MINT_SCREEN_SYNC, S2CMintScreenSync.CODEC);
		PayloadTypeRegistry.playC2S().register(C2SSetCurrencyName.ID, C2SSetCurrencyName.CODEC);
		PayloadTypeRegistry.playC2S().register(C2SSetCurrencyCoinsPerTier.ID, C2SSetCurrencyCoinsPerTier.CODEC);
		PayloadTypeRegistry.playC2S().register(C2SSetCurrencyEmblem.ID, C2SSetCurrencyEmblem.CODEC);

		ServerPlayNetworking.registerGlobalReceiver(C2SSetCurrencyName.ID, (pkt, ctx) ->
				Camphor.modifyCurrencyData(ctx.player().method_37908(), ctx.player().method_5667(),
						d -> new CurrencyData(d.emblem(), class_2561.method_43470(pkt.name()), d.coinsPerTier())));
		ServerPlayNetworking.registerGlobalReceiver(C2SSetCurrencyCoinsPerTier.ID, (pkt, ctx) ->
				Camphor.modifyCurrencyData(ctx.player().method_37908(), ctx.player().method_5667(),
						d -> new CurrencyData(d.emblem(), d.name(), pkt.coinsPerTier())));
		ServerPlayNetworking.registerGlobalReceiver(C2SSetCurrencyEmblem.ID, (pkt, ctx) -> {
			class_3222 player = ctx.player();
			class_1937 world = player.method_37908();
			UUID issuer = player.method_5667();
			// another currency's emblem is refused; keeping one's own is not
			boolean rejected = pkt.emblem().emblemBits() != Camphor.getCurrencyData(world, issuer).emblem().emblemBits()
					&& CComponents.CURRENCY_DATA.get(world.method_8428()).isEmblemUsed(pkt.emblem());
			if (!rejected) {
				Camphor.modifyCurrencyData(world, issuer, d -> d.withEmblem(pkt.emblem()));
			}
			// The result goes to the player's open handler whenever it is a mint screen, false
			// after an acceptance.
			if (player.field_7512 instanceof MintScreenHandler msh) {
				msh.setEmblemBad(rejected);
			}
		});
	}

}
