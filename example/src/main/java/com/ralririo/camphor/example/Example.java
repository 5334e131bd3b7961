package com.ralririo.camphor.example;

import com.ralririo.camphor.client.CamphorClient;
import com.ralririo.camphor.content.block.MintBlockEntity;
import com.ralririo.camphor.data.CoinType;
import com.ralririo.camphor.data.CurrencyData;
import com.ralririo.camphor.init.CBlocks;
import com.ralririo.camphor.init.CComponents;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;

/**
 * Does the host's part: starts the mod through the loader stand-in, then plays a short session as
 * one player and prints what the mod made of it.
 */
public class Example {

	public static void main(String[] args) {
		MinecraftServer server = MinecraftServer.start(null);
		class_3222 player = server.join("Steve");
		class_2338 mintPos = new class_2338(0, 64, 0);
		server.place(player, new class_1799(CBlocks.MINT.method_8389()), mintPos, class_2350.field_11035);
		server.place(player, new class_1799(CBlocks.COINDENSER.method_8389()), new class_2338(3, 64, 0), class_2350.field_11035);
		server.tick();

		server.use(player, mintPos);
		server.tick();
		class_310 client = server.client();
		class_437 screen = client.field_1755;
		// the screen's background is centred; its corner is where the screen lays out its widgets
		int left = (screen.field_22789-176)/2;
		int top = (screen.field_22790-166)/2;
		// the copper toggle, the first of the coin-type buttons
		screen.method_25402(left+82, top+37, 0);
		// the top middle cell of the emblem grid
		screen.method_25402(left+22+2*4+1, top+32+1, 0);
		server.tick();
		// shift-click the copper coin slot, now filled, to take its stack
		class_437.shiftDown = true;
		screen.method_25402(left+80+1, top+51+1, 0);
		class_437.shiftDown = false;
		server.tick();

		CurrencyData currency = CamphorClient.getCurrencyData(player.method_5667());
		System.out.println("Currency: "+currency.name().getString());
		System.out.println("Emblem:");
		for (int y = 0; y < 5; y++) {
			StringBuilder row = new StringBuilder("  ");
			for (int x = 0; x < 5; x++) row.append(currency.emblem().get(x, y) ? '#' : '.');
			System.out.println(row);
		}
		System.out.println("Coins per tier: "+currency.coinsPerTier());
		MintBlockEntity mint = (MintBlockEntity) server.world().method_8321(mintPos);
		StringBuilder minted = new StringBuilder("Minted:");
		for (CoinType type : CoinType.BY_ORDINAL) minted.append(' ').append(type.method_15434()).append('=').append(mint.getMinted(type));
		System.out.println(minted);
		System.out.println("Inventory:");
		for (int i = 0; i < player.method_31548().method_5439(); i++) {
			class_1799 stack = player.method_31548().method_5438(i);
			if (!stack.method_7960()) {
				System.out.println("  slot "+i+": "+stack+" of "+CamphorClient.getCurrencyData(CComponents.ISSUER.get(stack)).name().getString());
			}
		}
	}

}
