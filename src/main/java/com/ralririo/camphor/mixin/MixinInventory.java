/*
 * Lifts the shared inventory per-stack cap from 99 to 999 by rewriting the value
 * getMaxCountPerStack returns after it has run.
 */
package com.ralririo.camphor.mixin;

import net.minecraft.class_1263;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1263.class)
public interface MixinInventory {

	@Inject(at = @At("RETURN"), method = "getMaxCountPerStack", cancellable = true)
	private void changeMaxCount(CallbackInfoReturnable<Integer> info) {
		// Only an exact 99 is replaced, so an inventory that reports any other cap keeps it.
		if (info.getReturnValueI() == 99) {
			info.setReturnValue(999);
		}
	}

}
