/*
 * Server-to-client payload carrying one issuer's whole currency data, sent to the players whenever
 * that data is changed on the server.
 */
package com.ralririo.camphor.data.network;

import com.ralririo.camphor.Camphor;
import com.ralririo.camphor.data.CurrencyData;

import java.util.UUID;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record S2CCurrencyDataUpdate(UUID issuer, CurrencyData data) implements class_8710 {

	public static final class_8710.class_9154<S2CCurrencyDataUpdate> ID = new class_8710.class_9154<>(Camphor.id("currency_data_update"));
	public static final class_9139<class_9129, S2CCurrencyDataUpdate> CODEC = class_9139.method_56438((pkt, buf) -> {
		// The issuer goes first, and the decoder reads it first, before CurrencyData reads its own
		// fields from the rest of the buffer.
		buf.method_10797(pkt.issuer());
		pkt.data().write(buf);
	}, buf -> new S2CCurrencyDataUpdate(buf.method_10790(), new CurrencyData(buf)));

	@Override
	public class_8710.class_9154<S2CCurrencyDataUpdate> method_56479() {
		return ID;
	}

}
