package com.ralririo.camphor.mixin;

import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(class_9334.class)
public class MixinDataComponentTypes {

	// Raises the upper bound of the max stack size codec to at least 999
	@ModifyArg(at = @At(value = "INVOKE", target = "net/minecraft/util/dynamic/Codecs.rangedInt(II)Lcom/mojang/serialization/Codec;", ordinal = 0), method = "method_58570", index = 1)
	private static int camphor$adjustMaxItemStack(int orig) {
		// Math.max only ever raises the bound, so a bound already above 999 is kept; only the
		// first rangedInt call (ordinal 0) is changed.
		return Math.max(orig, 999);
	}

}
