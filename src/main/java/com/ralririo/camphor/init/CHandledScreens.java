/*
 * Declares the screen handler types for the mint and coindenser, each built from its handler's
 * constructor with a fixed feature set, and registers them under the same ids as their blocks.
 */
package com.ralririo.camphor.init;

import com.ralririo.camphor.Camphor;
import com.ralririo.camphor.content.inventory.CoindenserScreenHandler;
import com.ralririo.camphor.content.inventory.MintScreenHandler;

import net.minecraft.class_2378;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

public class CHandledScreens {

	public static final class_3917<MintScreenHandler> MINT = new class_3917<>(MintScreenHandler::new, class_7701.field_40182);
	public static final class_3917<CoindenserScreenHandler> COINDENSER = new class_3917<>(CoindenserScreenHandler::new, class_7701.field_40182);

	public static void register() {
		class_2378.method_10230(class_7923.field_41187, Camphor.id("mint"), MINT);
		class_2378.method_10230(class_7923.field_41187, Camphor.id("coindenser"), COINDENSER);
	}

}
