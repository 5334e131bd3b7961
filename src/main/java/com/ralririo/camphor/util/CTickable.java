/*
 * Lets the static tick helper drive objects passed as its class_2586 argument: tick always runs,
 * and clientTick follows only when level.field_9236 is true.
 */
package com.ralririo.camphor.util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public interface CTickable {
	void tick();

	/**
	 * Defaults to doing nothing, so implementers override it only when they need the extra call.
	 */
	@Environment(EnvType.CLIENT)
	default void clientTick() {
	}

	static void tick(class_1937 level, class_2338 pos, class_2680 state, class_2586 blockEntity) {
		if (blockEntity instanceof CTickable tickable) {
			tickable.tick();
			if (level.field_9236) {
				tickable.clientTick();
			}
		}
	}
}
