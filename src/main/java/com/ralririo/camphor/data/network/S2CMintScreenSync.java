/*
 * Server-to-client payload for an open mint screen, carrying the screen's sync id, the mint's
 * issuer and a list of minted counts. Its codec writes the fields in a fixed order that the
 * decoder reads back in the same order.
 */
package com.ralririo.camphor.data.network;

import com.ralririo.camphor.Camphor;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * The issuer and the minted counts at the time the mint screen opened.
 */
public record S2CMintScreenSync(int syncId, UUID issuer, List<Long> minted) implements class_8710 {

	public static final class_8710.class_9154<S2CMintScreenSync> ID = new class_8710.class_9154<>(Camphor.id("mint_screen_sync"));
	public static final class_9139<class_9129, S2CMintScreenSync> CODEC = class_9139.method_56438((pkt, buf) -> {
		buf.method_10804(pkt.syncId());
		buf.method_10797(pkt.issuer());
		// The list is prefixed with its length so the decoder knows how many longs to read.
		buf.method_10804(pkt.minted().size());
		pkt.minted().forEach(buf::method_10791);
	}, buf -> {
		int syncId = buf.method_10816();
		UUID issuer = buf.method_10790();
		List<Long> minted = new ArrayList<>();
		// Counts down from the sent length, and a length of 0 leaves the list empty.
		for (int i = buf.method_10816(); i > 0; i--) {
			minted.add(buf.method_10792());
		}
		return new S2CMintScreenSync(syncId, issuer, minted);
	});

	@Override
	public class_8710.class_9154<S2CMintScreenSync> method_56479() {
		return ID;
	}

}
