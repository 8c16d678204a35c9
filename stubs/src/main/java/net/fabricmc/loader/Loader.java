// Stand-in for Fabric Loader: finds every fabric.mod.json on the class path, fails when the access widener a mod names
// is missing (it applies none), loads each mod's English texts, then calls every "main" entrypoint and after them
// every "client" one (this process is client and server in one).
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2477;

public class Loader
{
	private static boolean launched;

	public static synchronized void launch() throws IOException, ReflectiveOperationException
	{
		if (launched) return;
		launched = true;
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(Loader.class.getClassLoader().getResources("fabric.mod.json")))
		{
			try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))
			{
				JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
				if (mod.has("accessWidener") && Loader.class.getClassLoader().getResource(mod.get("accessWidener").getAsString()) == null) throw new IOException("Missing access widener " + mod.get("accessWidener"));
				class_2477.load(mod.get("id").getAsString());
				mods.add(mod);
			}
		}
		for (Object main : entrypoints(mods, "main")) ((ModInitializer) main).onInitialize();
		for (Object client : entrypoints(mods, "client")) ((ClientModInitializer) client).onInitializeClient();
	}

	private static List<Object> entrypoints(List<JsonObject> mods, String kind) throws ReflectiveOperationException
	{
		List<Object> entrypoints = new ArrayList<>();
		for (JsonObject mod : mods)
		{
			if (!mod.has("entrypoints") || !mod.getAsJsonObject("entrypoints").has(kind)) continue;
			for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind))
				entrypoints.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
		}
		return entrypoints;
	}
}
