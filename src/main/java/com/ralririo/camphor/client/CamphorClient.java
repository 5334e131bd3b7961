/*
 * Client-side helpers that look up currency data in the client's current world and build the text
 * for an access-mode tooltip. computeFaceAccess orders every enum value of class_2350 by its
 * RelativeFace ordinal relative to the handler's facing, then joins the translated names of
 * unlocked faces. accessTooltip passes that result as an argument to its automation line.
 */
package com.ralririo.camphor.client;

import com.google.common.base.Ascii;
import com.ralririo.camphor.Camphor;
import com.ralririo.camphor.content.inventory.AccessScreenHandler;
import com.ralririo.camphor.data.AccessMode;
import com.ralririo.camphor.data.CurrencyData;
import com.ralririo.camphor.util.RelativeFace;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5250;

@Environment(EnvType.CLIENT)
public class CamphorClient {

	public static CurrencyData getCurrencyData(UUID issuer) {
		return Camphor.getCurrencyData(class_310.method_1551().field_1687, issuer);
	}

	/**
	 * The four listed constants map to 0, 180, 270 and 90; any other constant falls to the default
	 * and yields 0, the same as field_11043.
	 */
	public static int toDegrees(class_2350 dir) {
		return switch (dir) {
			case field_11043 -> 0;
			case field_11035 -> 180;
			case field_11034 -> 270;
			case field_11039 -> 90;
			default -> 0;
		};
	}
	
	public static class_2561 computeFaceAccess(final AccessScreenHandler handler) {
		final class_2350 facing = handler.getFacing();
		// The root is an empty literal styled with field_1080, so the appended children inherit
		// that style unless they set their own.
		final class_5250 faceAccess = class_2561.method_43470("").method_27692(class_124.field_1080);
		// The separator starts empty and becomes ", " after the first unlocked face, so it appears
		// only between entries: two unlocked faces give "A, B".
		String comma = "";
		boolean anyUnlocked = false;
		var dirs = class_2350.values();
		// list faces in the order of their position relative to the block's facing
		Arrays.sort(dirs, (a, b) -> RelativeFace.from(facing, a).ordinal() - RelativeFace.from(facing, b).ordinal());
		for (var d : dirs) {
			if (handler.isFaceUnlocked(d)) {
				anyUnlocked = true;
				faceAccess.method_27693(comma);
				faceAccess.method_10852(class_2561.method_43471("camphor.face."+Ascii.toLowerCase(RelativeFace.from(facing, d).name())));
				comma = ", ";
			}
		}
		// With no unlocked face, the text holds only the "none" key instead of an empty string.
		if (!anyUnlocked) {
			faceAccess.method_10852(class_2561.method_43471("camphor.face.none"));
		}
		return faceAccess;
	}

	/**
	 * Keys come from the mode's method_15434 result: for n "x" and type "y" the description key is
	 * "camphor.access.x.y.desc". The automation line gets an empty literal as its second argument
	 * when the faces are synced, and the unsync hint otherwise.
	 */
	public static List<class_2561> accessTooltip(final AccessMode mode, final AccessScreenHandler handler, String type) {
		var n = mode.method_15434();
		return List.of(
				class_2561.method_43471("camphor.access."+n+".name").method_27692(class_124.field_1068),
				class_2561.method_43471("camphor.access."+n+"."+type+".desc").method_27695(class_124.field_1080, class_124.field_1056),
				class_2561.method_43471("camphor.access.gui."+Ascii.toLowerCase(mode.gui.name())),
				class_2561.method_43469("camphor.access.automation."+Ascii.toLowerCase(mode.automation.name()),
						computeFaceAccess(handler),
						handler.areFacesSynced() ? class_2561.method_43470("") : class_2561.method_43471("camphor.access.automation.locked.unsync_hint")
					),
				class_2561.method_43471("camphor.access.break.owner")
		);
	}

}
