/*
 * Exposes the mint block entity's sided inventory to Forge through the item handler capability.
 */
package com.ralririo.camphor.mixin.forge;

import com.ralririo.camphor.content.block.MintBlockEntity;

import net.minecraft.class_1278;
import net.minecraft.class_2350;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(MintBlockEntity.class)
public abstract class MixinMintBlockEntity implements ICapabilityProvider, class_1278 {
	
	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, class_2350 side) {
		if (cap == ForgeCapabilities.ITEM_HANDLER) {
			// Each call builds a new SidedInvWrapper around this entity for the requested side, so
			// slot access goes through this entity's sided inventory methods.
			return LazyOptional.of(() -> new SidedInvWrapper(this, side)).cast();
		}
		// Every other capability is reported as absent.
		return LazyOptional.empty();
	}
}
