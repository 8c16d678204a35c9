// Stand-in for Fabric API's TagFactory: an item tag reads data/<namespace>/tags/items/<path>.json from every place on
// the class path and holds the listed ids that the item registry knows ("replace": true drops what came before).
package net.fabricmc.fabric.api.tag;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3494;

public final class TagFactory<T>
{
	public static final TagFactory<class_1792> ITEM = new TagFactory<>("items", class_2378.field_11142);

	private final String folder;
	private final class_2378<T> registry;

	private TagFactory(String folder, class_2378<T> registry)
	{
		this.folder = folder;
		this.registry = registry;
	}

	public class_3494<T> create(class_2960 id)
	{
		// The files are read once, here, so the tag never changes afterwards; Fabric's tags follow
		// the data-pack tags after each reload.
		List<class_2960> ids = read(id);
		return new class_3494<T>()
		{
			@Override
			public boolean method_15141(T entry) { return this.method_15138().contains(entry); }

			@Override
			public List<T> method_15138() { return ids.stream().map(registry::method_10223).filter(Objects::nonNull).toList(); }
		};
	}

	private List<class_2960> read(class_2960 id)
	{
		List<class_2960> ids = new ArrayList<>();
		String path = "data/" + id.method_12836() + "/tags/" + this.folder + "/" + id.method_12832() + ".json";
		try
		{
			for (URL url : Collections.list(TagFactory.class.getClassLoader().getResources(path)))
			{
				try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))
				{
					JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
					if (json.has("replace") && json.get("replace").getAsBoolean()) ids.clear();
					json.getAsJsonArray("values").forEach(value -> ids.add(new class_2960(value.getAsString())));
				}
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		return ids;
	}
}
