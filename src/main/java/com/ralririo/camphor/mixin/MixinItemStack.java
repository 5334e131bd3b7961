/*
 * Changes how item stacks report and store their size limits. Coin stacks take their max count
 * from the coins-per-tier value for their issuer, and the upper bound of the stack count codec is
 * widened.
 */
package com.ralririo.camphor.mixin;

import com.ralririo.camphor.Camphor;
import com.ralririo.camphor.content.item.CoinItem;
import com.ralririo.camphor.init.CComponents;

import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public class MixinItemStack {

	/**
	 * This runs at HEAD and cancels, so for coins the normal getMaxCount logic never runs. The
	 * issuer component can be null, and it is passed on as is, together with a null first
	 * argument.
	 */
	@Inject(at = @At("HEAD"), method = "getMaxCount", cancellable = true)
	public void camphor$modifyMaxCount(CallbackInfoReturnable<Integer> ci) {
		class_1799 self = (class_1799)(Object)this;
		if (self.method_7909() instanceof CoinItem) {
			ci.setReturnValue(Camphor.getCoinsPerTier(null, CComponents.ISSUER.get(self)));
		}
	}

	@ModifyArg(at = @At(value = "INVOKE", target = "net/minecraft/util/dynamic/Codecs.rangedInt(II)Lcom/mojang/serialization/Codec;"), method = "method_57371", index=1)
	private static int camphor$modifyMaxStack(int orig) {
		// Taking the max against Integer.MAX_VALUE always gives Integer.MAX_VALUE, so the codec's
		// upper bound becomes the largest int.
		return Math.max(orig, Integer.MAX_VALUE);
	}

}
