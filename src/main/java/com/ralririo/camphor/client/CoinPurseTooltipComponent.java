/*
 * Tooltip component that lists a coin purse's contents as one row per issuer with a nonzero count,
 * drawn as an emblem followed by that issuer's coin quantities. getText builds the rows once per
 * contents value and keeps them in a static cache, which the height, width and text-drawing
 * methods all share. invalidateCache empties the cache when currency data changes. Rows are 12
 * pixels apart, with emblems drawn at x+8 and text at x+16.
 */
package com.ralririo.camphor.client;

import com.google.common.collect.ImmutableList;
import com.ralririo.camphor.Camphor;
import com.ralririo.camphor.client.render.EmblemRenderer;
import com.ralririo.camphor.data.CoinPurseContents;

import java.text.NumberFormat;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4597;
import net.minecraft.class_5684;

import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public record CoinPurseTooltipComponent(CoinPurseContents contents) implements class_5684 {
	/**
	 * Entries are removed once their contents key is no longer strongly reachable, and lookups
	 * rely on the key's equals and hashCode.
	 */
	private static final Map<CoinPurseContents, ImmutableList<class_2561>> cache = new WeakHashMap<>();
	public static void invalidateCache() {
		cache.clear();
	}

	private static final NumberFormat nf = NumberFormat.getIntegerInstance();
	static {
		nf.setGroupingUsed(true);
	}

    @Override
    public int method_32661() {
        // Height is 12 pixels per row, so three rows give 36.
        return getText(contents).size()*12;
    }

    @Override
    public int method_32664(class_327 tr) {
    	int max = 0;
        for (var text : getText(contents)) {
            // The extra 16 pixels leave room for the emblem column in front of the text.
            max = Math.max(tr.method_27525(text)+16, max);
        }
        return max;
    }

    @Override
    public void method_32666(class_327 tr, int x, int y, class_332 ctx) {
        x += 8;
        ++y;
        // One emblem is drawn for each issuer with a line (a nonzero count), 12 pixels apart to
        // line up with the text rows.
        for (UUID k : contents.counts().keySet()) {
        	// Zero counts are skipped here, as they are in getText, so the emblems stay level with
        	// their text rows.
        	if (contents.counts().getLong(k) == 0) continue;
        	var cd = CamphorClient.getCurrencyData(k);
        	EmblemRenderer.draw(ctx, cd.emblem(), 0x3e3e3e, 0xffffff, x, y, 0, 1);
            y += 12;
        }
    }

    @Override
    public void method_32665(class_327 tr, int x, int y, Matrix4f matrix, class_4597.class_4598 vertexConsumers) {
        x += 16;
        for (var text : getText(contents)) {
            tr.method_30882(text, x, y, -1, true, matrix, vertexConsumers, class_327.class_6415.field_33993, 0, 0xf000f0);
            y += 12;
        }
    }

    private static ImmutableList<class_2561> getText(CoinPurseContents contents) {
    	return cache.computeIfAbsent(contents, k -> {
    		ImmutableList.Builder<class_2561> out = ImmutableList.builderWithExpectedSize(contents.counts().size());
    		for (var en : contents.counts().object2LongEntrySet()) {
	            var text = class_2561.method_43470("");
	            long count = en.getLongValue();
	            // An issuer with a zero count gets no row at all.
	            if (count == 0) continue;
	            var w = class_310.method_1551().field_1687;
	            // computeQuantities splits the issuer's total into amounts per coin type. Each
	            // amount is formatted with grouping separators in the default locale and styled
	            // with its type's formatting.
	            for (var qen : Camphor.computeQuantities(w, en.getKey(), en.getLongValue()).reference2LongEntrySet()) {
	                text.method_10852(class_2561.method_43469("tip.camphor.coin_quantity."+qen.getKey().method_15434(), nf.format(qen.getLongValue())).method_27692(qen.getKey().formatting()));
	            }
	            out.add(text);
	        }
	        return out.build();
    	});
    }

}
