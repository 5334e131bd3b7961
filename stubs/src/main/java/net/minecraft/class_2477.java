// Stand-in for the host (Minecraft 1.21.1 Language): en_us.json of every loaded mod, from the class path.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class class_2477 {
	private static class_2477 instance;
	private final Map<String, String> map = new HashMap<>();

	/**
	 * Only en_us files are read here; the game's instance follows the selected language.
	 */
	public static class_2477 method_10517() {
		if (instance == null) {
			instance = new class_2477();
			for (String mod : FabricLoader.getInstance().modIds()) {
				try (InputStream in = class_2477.class.getClassLoader().getResourceAsStream("assets/"+mod+"/lang/en_us.json")) {
					if (in != null) new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class).entrySet().forEach(e -> instance.map.put(e.getKey(), e.getValue().getAsString()));
				} catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
			}
		}
		return instance;
	}

	public String method_48307(String key) { return map.getOrDefault(key, key); }
}
