// Stand-in for the host (Minecraft 1.21.1 MutableText): the lang file translates, JSON is its saved form.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.List;

public class class_5250 implements class_2561 {
	private final String literal, key;
	private final Object[] args;
	private final List<class_2561> siblings = new ArrayList<>();
	public final List<class_124> formatting = new ArrayList<>();

	class_5250(String literal, String key, Object[] args) { this.literal = literal; this.key = key; this.args = args; }

	public class_5250 method_27692(class_124 f) { formatting.add(f); return this; }
	public class_5250 method_27695(class_124... f) { formatting.addAll(List.of(f)); return this; }
	public class_5250 method_10852(class_2561 text) { siblings.add(text); return this; }
	public class_5250 method_27693(String text) { return method_10852(class_2561.method_43470(text)); }

	@Override public String getString() {
		StringBuilder sb = new StringBuilder(literal != null ? literal : translate());
		siblings.forEach(s -> sb.append(s.getString()));
		return sb.toString();
	}

	private String translate() {
		Object[] a = Arrays.stream(args).map(o -> o instanceof class_2561 t ? t.getString() : o).toArray();
		// Unlike the host's own parser, String.format honours any Java format specifier, and a
		// failing one here yields the bare key.
		try { return String.format(class_2477.method_10517().method_48307(key), a); } catch (IllegalFormatException e) { return key; }
	}

	public JsonElement toJson() {
		if (literal != null && siblings.isEmpty()) return new JsonPrimitive(literal);
		JsonObject o = new JsonObject();
		if (literal != null) o.addProperty("text", literal);
		else {
			o.addProperty("translate", key);
			JsonArray with = new JsonArray();
			for (Object a : args) with.add(a instanceof class_5250 t ? t.toJson() : new JsonPrimitive(String.valueOf(a instanceof class_2561 t ? t.getString() : a)));
			if (!with.isEmpty()) o.add("with", with);
		}
		JsonArray extra = new JsonArray();
		for (class_2561 s : siblings) extra.add(s instanceof class_5250 t ? t.toJson() : new JsonPrimitive(s.getString()));
		if (!extra.isEmpty()) o.add("extra", extra);
		return o;
	}

	public static class_5250 fromJson(JsonElement json) {
		if (!json.isJsonObject()) return class_2561.method_43470(json.getAsString());
		JsonObject o = json.getAsJsonObject();
		class_5250 t;
		if (o.has("translate")) {
			List<Object> args = new ArrayList<>();
			if (o.has("with")) o.getAsJsonArray("with").forEach(a -> args.add(fromJson(a)));
			t = class_2561.method_43469(o.get("translate").getAsString(), args.toArray());
		} else t = class_2561.method_43470(o.has("text") ? o.get("text").getAsString() : "");
		if (o.has("extra")) o.getAsJsonArray("extra").forEach(e -> t.method_10852(fromJson(e)));
		return t;
	}

	/**
	 * Formatting counts in equals but not in hashCode or toJson, so it is lost through the JSON
	 * form used for saves and packets, where the host keeps style.
	 */
	@Override public boolean equals(Object o) { return o instanceof class_5250 t && toJson().equals(t.toJson()) && formatting.equals(t.formatting); }
	@Override public int hashCode() { return toJson().hashCode(); }
	@Override public String toString() { return getString(); }
}
