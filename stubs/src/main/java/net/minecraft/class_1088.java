// Stand-in for Minecraft 1.18.1's class_1088 (ModelLoader): loads class_793 models from assets/<ns>/models/<path>.json on the class path, cached per id.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Either;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class class_1088
{
	private static final Logger LOGGER = LogManager.getLogger();
	public static final class_1091 field_5374 = new class_1091("minecraft", "builtin/missing");
	private static final class_793 MISSING_MODEL = new class_793(null, Collections.emptyList(), Collections.emptyMap(), true, null, class_809.field_4301, Collections.emptyList());

	private final Map<class_2960, class_1100> models = new HashMap<>();

	public class_1088() { }

	/**
	 * Every id, class_1091 included, is read as a model file; Minecraft resolves class_1091 ids
	 * through blockstate files instead.
	 */
	public class_1100 method_4726(class_2960 id) { return this.models.computeIfAbsent(id, this::load); }

	private class_1100 load(class_2960 id)
	{
		if (id.equals(field_5374)) return MISSING_MODEL;
		String path = "assets/" + id.method_12836() + "/models/" + id.method_12832() + ".json";
		ClassLoader loader = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : class_1088.class.getClassLoader();
		try (InputStream in = loader.getResourceAsStream(path))
		{
			if (in == null)
			{
				LOGGER.warn("Unable to load model {}: {} not found", id, path);
				return MISSING_MODEL;
			}
			JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			class_2960 parent = json.has("parent") ? new class_2960(json.get("parent").getAsString()) : null;
			Map<String, Either<class_4730, String>> textures = new LinkedHashMap<>();
			if (json.has("textures"))
			{
				for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("textures").entrySet())
				{
					String value = entry.getValue().getAsString();
					textures.put(entry.getKey(), value.startsWith("#") ? Either.right(value.substring(1)) : Either.left(new class_4730(class_1723.field_21668, new class_2960(value))));
				}
			}
			boolean ambientOcclusion = !json.has("ambientocclusion") || json.get("ambientocclusion").getAsBoolean();
			// Only parent, textures and ambient occlusion come from the JSON; elements, display
			// and overrides stay empty, unlike Minecraft.
			return new class_793(parent, Collections.emptyList(), textures, ambientOcclusion, null, class_809.field_4301, Collections.emptyList());
		}
		catch (Exception e)
		{
			LOGGER.warn("Unable to load model {}: {}", id, e.toString());
			return MISSING_MODEL;
		}
	}
}
