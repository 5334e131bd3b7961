/*
 * Registers the mod's blocks, items, block entities, screen types, sounds, components and payloads
 * at startup. Once the server has started, it points null-world currency lookups at the server's
 * scoreboard and moves currency data saved under the old component id.
 */
package com.ralririo.camphor;

import com.ralririo.camphor.content.cca.CurrencyDataCardinalComponent;
import com.ralririo.camphor.content.cca.MigrationCardinalComponent;
import com.ralririo.camphor.init.CBlockEntities;
import com.ralririo.camphor.init.CBlocks;
import com.ralririo.camphor.init.CComponents;
import com.ralririo.camphor.init.CHandledScreens;
import com.ralririo.camphor.init.CItems;
import com.ralririo.camphor.init.CNetwork;
import com.ralririo.camphor.init.CSounds;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_269;

public class CamphorInit implements ModInitializer {

	@Override
	public void onInitialize() {
		CBlocks.register();
		CItems.register();
		CBlockEntities.register();
		CHandledScreens.register();
		CSounds.register();
		CComponents.register();
		CNetwork.register();

		ServerLifecycleEvents.SERVER_STARTED.register(server -> {
			Camphor.setThreadDefaultScoreboardSupplier(server::method_3845);
			// currency data saved under the old component id moves to the current one
			class_269 scoreboard = server.method_3845();
			CurrencyDataCardinalComponent currencies = CComponents.CURRENCY_DATA.get(scoreboard);
			MigrationCardinalComponent migration = CComponents.MIGRATION.get(scoreboard);
			// Data moves only when the current component is empty and the old one holds data, so
			// existing data is not overwritten; clearing the old component stops it being read
			// again.
			if (currencies.isEmpty() && !migration.getNbt().method_33133()) {
				currencies.readFromNbt(migration.getNbt(), server.method_30611());
				migration.clear();
			}
		});
	}

}
