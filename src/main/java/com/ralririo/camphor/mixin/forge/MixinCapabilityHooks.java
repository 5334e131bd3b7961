/*
 * Adds item-handler capability registrations for the mint and coindenser block entities at the end
 * of NeoForge's vanilla provider registration. Each is exposed through a SidedInvWrapper built
 * from the block entity and the queried side.
 */
package com.ralririo.camphor.mixin.forge;

import com.ralririo.camphor.init.CBlockEntities;

import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.CapabilityHooks;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CapabilityHooks.class)
public class MixinCapabilityHooks {

	/**
	 * TAIL places these registrations after the vanilla providers. remap is false because the
	 * target is a NeoForge method name, not a mapped Minecraft one.
	 */
	@Inject(at = @At("TAIL"), method = "registerVanillaProviders", remap = false)
	private static void camphor$registerCapabilities(RegisterCapabilitiesEvent e, CallbackInfo ci) {
		e.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CBlockEntities.MINT,
				(blockEntity, side) -> new SidedInvWrapper(blockEntity, side));
		e.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CBlockEntities.COINDENSER,
				(blockEntity, side) -> new SidedInvWrapper(blockEntity, side));
	}

}
