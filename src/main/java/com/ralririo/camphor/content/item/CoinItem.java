/*
 * Each coin item records itself under its type as it is constructed, so byType returns the last
 * item built for a type, or null before one exists.
 */
package com.ralririo.camphor.content.item;

import com.ralririo.camphor.data.CoinType;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_1792;

public class CoinItem extends class_1792 {

	private static final Map<CoinType, CoinItem> BY_TYPE = new EnumMap<>(CoinType.class);

	public final CoinType type;

	public CoinItem(CoinType type, class_1792.class_1793 settings) {
		super(settings);
		this.type = type;
		BY_TYPE.put(type, this);
	}

	public static CoinItem byType(CoinType type) {
		return BY_TYPE.get(type);
	}

}
