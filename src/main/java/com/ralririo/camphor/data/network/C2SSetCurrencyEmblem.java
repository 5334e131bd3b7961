/*
 * Client-to-server payload carrying a proposed emblem for the sender's currency; the codec sends
 * the emblem's full int bits, so bits outside the 5x5 grid travel too.
 */
package com.ralririo.camphor.data.network;

import com.ralririo.camphor.Camphor;
import com.ralririo.camphor.data.Emblem;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record C2SSetCurrencyEmblem(Emblem emblem) implements class_8710 {

	public static final class_8710.class_9154<C2SSetCurrencyEmblem> ID = new class_8710.class_9154<>(Camphor.id("set_currency_emblem"));
	public static final class_9139<class_9129, C2SSetCurrencyEmblem> CODEC = class_9139.method_56438(
			(pkt, buf) -> buf.writeInt(pkt.emblem().bits()), buf -> new C2SSetCurrencyEmblem(new Emblem(buf.readInt())));

	@Override
	public class_8710.class_9154<C2SSetCurrencyEmblem> method_56479() {
		return ID;
	}

}
