/*
 * Client-to-server payload carrying a new name for the sender's currency as a plain string, which
 * the server handler turns into text.
 */
package com.ralririo.camphor.data.network;

import com.ralririo.camphor.Camphor;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record C2SSetCurrencyName(String name) implements class_8710 {

	public static final class_8710.class_9154<C2SSetCurrencyName> ID = new class_8710.class_9154<>(Camphor.id("set_currency_name"));
	public static final class_9139<class_9129, C2SSetCurrencyName> CODEC = class_9139.method_56438(
			(pkt, buf) -> buf.method_10814(pkt.name()), buf -> new C2SSetCurrencyName(buf.method_19772()));

	@Override
	public class_8710.class_9154<C2SSetCurrencyName> method_56479() {
		return ID;
	}

}
