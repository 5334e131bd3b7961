/*
 * Builds five sound events from mod-namespaced ids when the class loads. register() then adds each
 * one to the registry class_7923.field_41172, keyed by the id the event itself reports.
 */
package com.ralririo.camphor.init;

import com.ralririo.camphor.Camphor;

import java.util.List;

import net.minecraft.class_2378;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class CSounds {

	public static final class_3414 MINT_CONTRACT = class_3414.method_47908(Camphor.id("mint_contract"));
	public static final class_3414 MINT_EXTEND = class_3414.method_47908(Camphor.id("mint_extend"));
	public static final class_3414 MINT_CLONK = class_3414.method_47908(Camphor.id("mint_clonk"));
	public static final class_3414 MINT_SNAP = class_3414.method_47908(Camphor.id("mint_snap"));
	public static final class_3414 COIN = class_3414.method_47908(Camphor.id("coin"));

	/**
	 * The fixed List.of registers the five entries in declaration order, each under the key
	 * method_14833 returns for that event.
	 */
	public static void register() {
		for (class_3414 sound : List.of(MINT_CONTRACT, MINT_EXTEND, MINT_CLONK, MINT_SNAP, COIN)) {
			class_2378.method_10230(class_7923.field_41172, sound.method_14833(), sound);
		}
	}

}
