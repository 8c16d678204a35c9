// Stand-in for Minecraft 1.18.1's class_2561 (Text) with class_2562 (Text.Serializer): texts to and from JSON
// ({"text": ...} or {"translate": ..., "with": [...]}, with "extra" for appended parts).
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mojang.brigadier.Message;

public interface class_2561 extends Message
{
	class class_2562
	{
		public static String method_10867(class_2561 text) { return toTree(text).toString(); }

		public static class_5250 method_10877(String json) { return fromTree(JsonParser.parseString(json)); }

		static JsonElement toTree(class_2561 text)
		{
			JsonObject json = new JsonObject();
			if (text instanceof class_2588 translatable)
			{
				json.addProperty("translate", translatable.getKey());
				JsonArray with = new JsonArray();
				for (Object arg : translatable.getArgs()) with.add(arg instanceof class_2561 t ? toTree(t) : new JsonPrimitive(String.valueOf(arg)));
				if (with.size() > 0) json.add("with", with);
			}
			else json.addProperty("text", ((class_2585) text).method_10993());
			if (!((class_2554) text).siblings.isEmpty())
			{
				JsonArray extra = new JsonArray();
				((class_2554) text).siblings.forEach(sibling -> extra.add(toTree(sibling)));
				json.add("extra", extra);
			}
			return json;
		}

		/**
		 * Reads only text, translate, with and extra here; style keys such as color are dropped,
		 * while Minecraft reads them too.
		 */
		static class_5250 fromTree(JsonElement json)
		{
			if (json == null || json.isJsonNull()) return null;
			if (json.isJsonPrimitive()) return new class_2585(json.getAsString());
			if (json.isJsonArray())
			{
				class_5250 text = null;
				for (JsonElement part : json.getAsJsonArray()) text = text == null ? fromTree(part) : text.method_10852(fromTree(part));
				return text;
			}
			JsonObject object = json.getAsJsonObject();
			class_5250 text;
			if (object.has("translate"))
			{
				JsonArray with = object.has("with") ? object.getAsJsonArray("with") : new JsonArray();
				Object[] args = new Object[with.size()];
				for (int i = 0; i < args.length; i++) args[i] = with.get(i).isJsonPrimitive() ? with.get(i).getAsString() : fromTree(with.get(i));
				text = new class_2588(object.get("translate").getAsString(), args);
			}
			else if (object.has("text")) text = new class_2585(object.get("text").getAsString());
			else throw new com.google.gson.JsonParseException("Don't know how to turn " + json + " into a Component");
			if (object.has("extra")) for (JsonElement part : object.getAsJsonArray("extra")) text.method_10852(fromTree(part));
			return text;
		}
	}
}
