/*
 * Shared queries a screen makes about a block's unlocked faces, facing, access mode and face sync.
 */
package com.ralririo.camphor.content.inventory;

import com.ralririo.camphor.data.AccessMode;

import net.minecraft.class_2350;

public interface AccessScreenHandler {
	boolean isFaceUnlocked(class_2350 direction);
	class_2350 getFacing();
	AccessMode getMode();
	boolean areFacesSynced();
}
