// Stand-in for the host (Fabric API ServerPlayNetworking): payloads for the local player reach the client's receivers.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
	private static final Map<class_2960, PlayPayloadHandler<?>> receivers = new HashMap<>();

	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) { return receivers.put(id.id(), handler) == null; }

	public static void send(class_3222 player, class_8710 payload) {
		// Payloads for any player but the local one are dropped here, while Fabric sends them over
		// that player's connection.
		if (player.method_5682().localPlayer() == player) ClientPlayNetworking.receive(PayloadTypeRegistry.playS2C().roundTrip(payload));
	}

	@SuppressWarnings("unchecked")
	public static <T extends class_8710> void receive(class_3222 player, T payload) {
		T copy = PayloadTypeRegistry.playC2S().roundTrip(payload);
		PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) receivers.get(payload.method_56479().id());
		if (handler != null) handler.receive(copy, new Context(player));
	}

	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public record Context(class_3222 player) {
	}
}
