// Stand-in for the host (Minecraft 1.21.1 Text): literal or translatable text.
package net.minecraft;

import com.google.gson.JsonParser;

public interface class_2561 {
	String getString();
	static class_5250 method_43470(String text) { return new class_5250(text, null, new Object[0]); }
	static class_5250 method_43471(String key) { return new class_5250(null, key, new Object[0]); }
	static class_5250 method_43469(String key, Object... args) { return new class_5250(null, key, args); }

	// Serialization: text from its JSON form
	class class_2562 {
		public static class_5250 method_10877(String json, class_7225.class_7874 registries) { return class_5250.fromJson(JsonParser.parseString(json)); }
	}
}
