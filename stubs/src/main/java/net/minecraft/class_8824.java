// Stand-in for the host (Minecraft 1.21.1 TextCodecs): text as its JSON form, in NBT and in packets.
package net.minecraft;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

public class class_8824 {
	public static final Codec<class_2561> field_46597 = Codec.of(t -> class_2519.method_23256(json(t)), n -> parse(((class_2519) n).method_10714()));
	public static final class_9139<class_9129, class_2561> field_49668 = class_9139.method_56438((t, buf) -> buf.method_10814(json(t)), buf -> parse(buf.method_19772()));

	private static String json(class_2561 text) {
		return text instanceof class_5250 t ? (t.toJson().isJsonPrimitive() ? t.toJson().getAsString() : t.toJson().toString()) : text.getString();
	}

	private static class_2561 parse(String s) {
		// Only a string starting with "{" is read as JSON, and anything else, JSON arrays
		// included, becomes a literal.
		return s.startsWith("{") ? class_5250.fromJson(JsonParser.parseString(s)) : class_2561.method_43470(s);
	}
}
