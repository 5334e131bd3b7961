/*
 * Coin types ordered from smallest to largest, each carrying a base colour, two emblem shades and
 * a text formatting. Their worth is not fixed: it comes from the issuer's currency data.
 */
package com.ralririo.camphor.data;

import com.google.common.base.Ascii;
import com.google.common.math.IntMath;
import com.ralririo.camphor.Camphor;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_3542;

import org.jetbrains.annotations.Nullable;

/**
 * Ordinal 0 is the smallest coin; each type is worth coinsPerTier of the one below it.
 */
public enum CoinType implements class_3542 {
	COPPER(0xFFC26E3F, 0xFF7A3B1E, 0xFFF2B08A, class_124.field_1065),
	IRON(0xFFD8D8D8, 0xFF6E6E6E, 0xFFFFFFFF, class_124.field_1080),
	GOLD(0xFFF5CE3A, 0xFF9A6A12, 0xFFFFF3A0, class_124.field_1054),
	DIAMOND(0xFF5DECE0, 0xFF1A8A82, 0xFFD0FFFA, class_124.field_1075),
	NETHERITE(0xFF4A4042, 0xFF231D1E, 0xFF8C7F82, class_124.field_1063),
	;

	public static final int COUNT = values().length;
	/**
	 * Index i holds the type with ordinal i, so loops can walk the types by tier.
	 */
	public static final List<CoinType> BY_ORDINAL = List.of(values());

	private final int baseColor;
	private final int emblemLolight;
	private final int emblemHilight;
	private final class_124 formatting;

	private CoinType(int baseColor, int emblemLolight, int emblemHilight, class_124 formatting) {
		this.baseColor = baseColor;
		this.emblemLolight = emblemLolight;
		this.emblemHilight = emblemHilight;
		this.formatting = formatting;
	}

	@Override
	public String method_15434() {
		return Ascii.toLowerCase(name());
	}

	/**
	 * coinsPerTier to the power of the ordinal, saturated at the int range.
	 */
	public int valuePerCoin(@Nullable class_1937 world, UUID issuer) {
		// Example with coinsPerTier 128: copper 1, iron 128, gold 16384, diamond 2097152,
		// netherite 268435456. A result past the int range, such as netherite with a tier of 1000,
		// becomes Integer.MAX_VALUE.
		return IntMath.saturatedPow(Camphor.getCoinsPerTier(world, issuer), ordinal());
	}

	public int baseColor() {
		return baseColor;
	}

	public int emblemLolight() {
		return emblemLolight;
	}

	public int emblemHilight() {
		return emblemHilight;
	}

	public class_124 formatting() {
		return formatting;
	}

}
