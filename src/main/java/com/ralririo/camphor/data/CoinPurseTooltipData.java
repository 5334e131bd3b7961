/*
 * Wraps purse contents as the tooltip data the purse item returns.
 */
package com.ralririo.camphor.data;

import net.minecraft.class_5632;

public record CoinPurseTooltipData(CoinPurseContents contents) implements class_5632 {
}
