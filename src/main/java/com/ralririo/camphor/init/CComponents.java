/*
 * Declares the item components for a coin's issuer and a purse's contents, and the two scoreboard
 * components for currency data and its old-id store. The item component types are built at class
 * load but registered only by register. Cardinal Components gets the scoreboard component
 * instances from the factories this class supplies.
 */
package com.ralririo.camphor.init;

import com.ralririo.camphor.Camphor;
import com.ralririo.camphor.content.cca.CurrencyDataCardinalComponent;
import com.ralririo.camphor.content.cca.MigrationCardinalComponent;
import com.ralririo.camphor.data.CoinPurseContents;

import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_4844;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

import org.jetbrains.annotations.Nullable;
import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;
import org.ladysnake.cca.api.v3.scoreboard.ScoreboardComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.scoreboard.ScoreboardComponentInitializer;

/**
 * Item data components, and the Cardinal Components kept on the scoreboard.
 */
public class CComponents implements ScoreboardComponentInitializer {

	/**
	 * Each component type gets both a persistent codec and a network codec, so values save with
	 * the stack and reach clients.
	 */
	public static final Holder<UUID> ISSUER = new Holder<>(class_9331.<UUID>method_57873()
			.method_57881(class_4844.field_40825).method_57882(class_4844.field_48453).method_57880());
	public static final Holder<CoinPurseContents> COIN_PURSE_CONTENTS = new Holder<>(class_9331.<CoinPurseContents>method_57873()
			.method_57881(CoinPurseContents.CODEC).method_57882(CoinPurseContents.PACKET_CODEC).method_57880());

	public static final ComponentKey<CurrencyDataCardinalComponent> CURRENCY_DATA = ComponentRegistry.getOrCreate(Camphor.id("currency_data"), CurrencyDataCardinalComponent.class);
	/**
	 * Holds currency data saved under the old id until it is moved into CURRENCY_DATA.
	 */
	public static final ComponentKey<MigrationCardinalComponent> MIGRATION = ComponentRegistry.getOrCreate(Camphor.id("currency"), MigrationCardinalComponent.class);

	/**
	 * Typed wrapper so callers read and write a stack's component without naming its type each
	 * time; get gives null when the stack lacks it.
	 */
	public record Holder<T>(class_9331<T> type) {
		@Nullable
		public T get(class_1799 stack) {
			return stack.method_57824(type);
		}

		public void set(class_1799 stack, T value) {
			stack.method_57379(type, value);
		}
	}

	public static void register() {
		class_2378.method_10230(class_7923.field_49658, Camphor.id("issuer"), ISSUER.type());
		class_2378.method_10230(class_7923.field_49658, Camphor.id("coin_purse_contents"), COIN_PURSE_CONTENTS.type());
	}

	@Override
	public void registerScoreboardComponentFactories(ScoreboardComponentFactoryRegistry registry) {
		// Each scoreboard gets its own fresh, empty instance of both components.
		registry.registerScoreboardComponent(CURRENCY_DATA, (scoreboard, server) -> new CurrencyDataCardinalComponent());
		registry.registerScoreboardComponent(MIGRATION, (scoreboard, server) -> new MigrationCardinalComponent());
	}

}
