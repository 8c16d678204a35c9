// Stand-in for Minecraft 1.18.1's class_2477 (Language): English texts read from assets/<namespace>/lang/en_us.json
// on the class path, for each namespace that the loader loads.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class class_2477
{
	private static final Map<String, String> TEXTS = new HashMap<>();

	public static void load(String namespace)
	{
		try (InputStream in = class_2477.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json"))
		{
			if (in == null) return;
			JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			json.entrySet().forEach(entry -> TEXTS.put(entry.getKey(), entry.getValue().getAsString()));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public static String get(String key) { return TEXTS.getOrDefault(key, key); }
}
