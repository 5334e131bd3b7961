/*
 * Lets item stacks with counts above 127 travel over the network by taking over both ends of the
 * buffer's stack encoding for such stacks. The writer emits a 146 marker followed by varints, and
 * the reader looks for that marker. Data without the marker goes through the original methods.
 */
package com.ralririo.camphor.mixin;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2540;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2540.class)
public class MixinPacketByteBuf {

	// Stacks larger than a byte can hold are written with a marker byte (146) and varint count
	@Inject(at=@At("HEAD"), method="writeItemStack(Lnet/minecraft/item/ItemStack;)Lnet/minecraft/network/PacketByteBuf;", cancellable=true)
	public void writeItemStack(class_1799 stack, CallbackInfoReturnable<class_2540> ci) {
		// A count of 64 skips this block, so the original encoding runs; a count of 200 takes this
		// path.
		if (stack.method_7947() > 127) {
			class_2540 buf = (class_2540)(Object)this;
			buf.writeByte(146);
			class_1792 item = stack.method_7909();
			buf.method_10804(class_1792.method_7880(item));
			buf.method_10804(stack.method_7947());
			class_2487 compoundTag = null;
			// A null tag is written unless either item check holds.
			if (item.method_7846() || item.method_7887()) {
				compoundTag = stack.method_7969();
			}

			buf.method_10794(compoundTag);
			ci.setReturnValue(buf);
		}
	}
	
	@Inject(at=@At("HEAD"), method="readItemStack()Lnet/minecraft/item/ItemStack;", cancellable=true)
	public void readItemStack(CallbackInfoReturnable<class_1799> ci) {
		class_2540 buf = (class_2540)(Object)this;
		// getUnsignedByte peeks without moving readerIndex, so unmarked data reaches the original
		// reader unchanged.
		if (buf.getUnsignedByte(buf.readerIndex()) == 146) {
			buf.skipBytes(1);
			// The id, count and tag are read in the order the writer emits them, so changing one
			// side alone would misalign the stream.
			int item = buf.method_10816();
			int count = buf.method_10816();
			class_1799 stack = new class_1799(class_1792.method_7875(item), count);
			stack.method_7980(buf.method_10798());
			ci.setReturnValue(stack);
		}
	}

}
