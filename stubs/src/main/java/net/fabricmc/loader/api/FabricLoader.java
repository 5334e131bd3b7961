// Stand-in for the host (Fabric Loader): reads every fabric.mod.json on the class path and makes the entry points it names.
package net.fabricmc.loader.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FabricLoader {
	private static FabricLoader instance;
	private final Map<String, JsonObject> mods = new LinkedHashMap<>();

	private FabricLoader() {
		// Fabric also lists java and fabricloader as loaded mods, but here only minecraft joins
		// the class path mods.
		mods.put("minecraft", new JsonObject());
		try {
			for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
				try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					JsonObject mod = new Gson().fromJson(r, JsonObject.class);
					mods.put(mod.get("id").getAsString(), mod);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static FabricLoader getInstance() {
		if (instance == null) instance = new FabricLoader();
		return instance;
	}

	public boolean isModLoaded(String id) { return mods.containsKey(id); }

	public Set<String> modIds() { return mods.keySet(); }

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> out = new ArrayList<>();
		for (JsonObject mod : mods.values()) {
			if (!mod.has("entrypoints") || !mod.getAsJsonObject("entrypoints").has(key)) continue;
			for (JsonElement e : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
				// Only class names built by a no-argument constructor work here, while Fabric also
				// takes Class::member references.
				String name = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
				try {
					out.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
				} catch (ReflectiveOperationException ex) {
					throw new IllegalStateException("Cannot make entry point "+name, ex);
				}
			}
		}
		return out;
	}
}
