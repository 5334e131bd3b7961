/*
 * Changes the player inventory in two ways. A coin stack inserted into it is first offered to the
 * coin purses held in its slots. When the inventory is a CoinPurseGhostInventory, its first
 * constructed list is wrapped in a PhonyList that is given the inventory's size method.
 */
package com.ralririo.camphor.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.ralririo.camphor.content.item.CoinItem;
import com.ralririo.camphor.init.CItems;
import com.ralririo.camphor.init.CSounds;
import com.ralririo.camphor.mixinsupport.CoinPurseGhostInventory;
import com.ralririo.camphor.mixinsupport.PhonyList;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1661.class)
public class MixinPlayerInventory {

	// Coins picked up go straight into the first coin purse that accepts them
	@Inject(at = @At("HEAD"), method = "insertStack(ILnet/minecraft/item/ItemStack;)Z", cancellable = true)
	public void camphor$insertStack(int slot, class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
		// Non-coin stacks return at once and get ordinary insertion.
		if (!(stack.method_7909() instanceof CoinItem)) return;
		class_1661 self = (class_1661)(Object)this;
		// Slots are scanned in index order, so the first purse whose addCoins succeeds takes the
		// coins. If no purse accepts them, the method falls through to the normal insert.
		for (int i = 0; i < self.method_5439(); i++) {
			class_1799 slotStack = self.method_5438(i);
			if (slotStack.method_31574(CItems.COIN_PURSE)) {
				class_1937 world = self.field_7546.method_37908();
				// addCoins receives the world's client-side flag. The pickup sound plays only on
				// the server, with its pitch picked at random between 0.95 and 1.05.
				if (CItems.COIN_PURSE.addCoins(world, slotStack, stack, world.field_9236)) {
					if (!world.field_9236) {
						self.field_7546.method_17356(CSounds.COIN, class_3419.field_15248, 1, ThreadLocalRandom.current().nextFloat(0.95f, 1.05f));
					}
					// Setting the return value cancels the normal insert and reports success to
					// the caller.
					cir.setReturnValue(true);
					return;
				}
			}
		}
	}

	/**
	 * Only the first DefaultedList.ofSize call in the constructor (ordinal 0) is replaced.
	 */
	@ModifyExpressionValue(at = @At(value = "INVOKE", target = "net/minecraft/util/collection/DefaultedList.ofSize(ILjava/lang/Object;)Lnet/minecraft/util/collection/DefaultedList;", ordinal = 0), method = "<init>(Lnet/minecraft/entity/player/PlayerEntity;)V")
	public class_2371<class_1799> camphor$modifyMainSize(class_2371<class_1799> orig) {
		class_1661 self = (class_1661) (Object) this;
		// instanceof checks the runtime class, so it already sees the subclass while the
		// superclass constructor runs.
		if (self instanceof CoinPurseGhostInventory) {
			return new PhonyList(orig, self::method_5439);
		}
		return orig;
	}

}
