package com.ralririo.camphor.mixin.create;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.simibubi.create.content.logistics.BigItemStack;
import com.simibubi.create.content.logistics.packager.InventorySummary;
import com.simibubi.create.content.logistics.stockTicker.StockTickerInteractionHandler;
import com.ralririo.camphor.content.item.CoinItem;
import com.ralririo.camphor.data.CoinPurseContents;
import com.ralririo.camphor.init.CComponents;
import com.ralririo.camphor.init.CItems;
import com.ralririo.camphor.mixinsupport.CoinPurseGhostInventory;
import com.ralririo.camphor.util.LongOps;

import it.unimi.dsi.fastutil.objects.Object2LongArrayMap;
import it.unimi.dsi.fastutil.objects.Object2LongMap;
import it.unimi.dsi.fastutil.objects.Object2LongOpenHashMap;

import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(value = StockTickerInteractionHandler.class)
public class MixinStockTickerInteractionHandler {

	// Cancels the purchase if the player's loose coins and purses can't cover the coin cost per issuer
	@Inject(at = @At(value = "FIELD", target = "net/createmod/catnip/data/Iterate.trueAndFalse:[Z"), method = "interactWithShop", cancellable = true)
	private static void camphor$abortIfCannotAfford(class_1657 player, class_1937 level, class_2338 targetPos, class_1799 mainHandItem, CallbackInfo cbi, @Local(name = "paymentEntries") InventorySummary paymentEntries) {
		// The cost is a value per issuer: coin count times valuePerCoin, summed. For example, 3
		// coins worth 10 each from one issuer cost 30. The count is cast to long before
		// multiplying so that large totals don't overflow int. Coins without an issuer are
		// skipped.
		Object2LongArrayMap<UUID> costs = new Object2LongArrayMap<>();
		for (BigItemStack bigStack : paymentEntries.getStacks()) {
			if (bigStack.stack.method_7909() instanceof CoinItem ci) {
				UUID iss = CComponents.ISSUER.get(bigStack.stack);
				if (iss != null) {
					costs.mergeLong(iss, ((long)bigStack.count) * ci.type.valuePerCoin(level, iss), LongOps.ADD);
				}
			}
		}
		// With no issuer-tagged coins in the payment there is nothing to check, so the normal flow
		// goes on.
		if (costs.isEmpty()) return;
		Object2LongOpenHashMap<UUID> available = new Object2LongOpenHashMap<>();
		// Only the main slot list is scanned. Purse counts are added as stored, with no
		// valuePerCoin multiplication. Loose coins are converted to value the same way as the
		// costs.
		for (class_1799 heldStack : player.method_31548().field_7547) {
			if (heldStack.method_31574(CItems.COIN_PURSE)) {
				CoinPurseContents cpc = CComponents.COIN_PURSE_CONTENTS.get(heldStack);
				if (cpc != null) {
					for (Object2LongMap.Entry<UUID> entry : cpc.counts().object2LongEntrySet()) {
						available.mergeLong(entry.getKey(), entry.getLongValue(), LongOps.ADD);
					}
				}
			} else if (heldStack.method_7909() instanceof CoinItem ci) {
				UUID iss = CComponents.ISSUER.get(heldStack);
				if (iss != null) {
					available.mergeLong(iss, ((long)heldStack.method_7947()) * ci.type.valuePerCoin(level, iss), LongOps.ADD);
				}
			}
		}
		for (Object2LongMap.Entry<UUID> entry : costs.object2LongEntrySet()) {
			// An issuer the player lacks reads as the map's default return value, which is zero
			// unless it is changed, so any cost from that issuer fails.
			if (available.getLong(entry.getKey()) < entry.getLongValue()) {
				player.method_17356(class_7923.field_41172.method_10223(class_2960.method_60655("create", "deny")), class_3419.field_15248, 1, 0.5f);
				player.method_7353(class_2561.method_43471("create.stock_keeper.too_broke").method_27692(class_124.field_1061), true);
				// Cancelling stops interactWithShop at the injection point. The break ends the
				// check at the first shortfall, so the sound and message play only once.
				cbi.cancel();
				break;
			}
		}
	}

	@WrapOperation(at = @At(value = "INVOKE", target = "net/minecraft/entity/player/PlayerEntity.getInventory()Lnet/minecraft/entity/player/PlayerInventory;"), method = "interactWithShop")
	private static class_1661 camphor$wrapInventory(class_1657 subject, Operation<class_1661> next, @Local(name = "paymentEntries") InventorySummary paymentEntries) {
		// A single coin stack in the payment is enough to wrap the inventory. The real inventory
		// is still fetched through next.call so that other wrappers on this call still run.
		for (BigItemStack bigStack : paymentEntries.getStacks()) {
			if (bigStack.stack.method_7909() instanceof CoinItem) {
				return new CoinPurseGhostInventory(next.call(subject));
			}
		}
		return next.call(subject);
	}

}
