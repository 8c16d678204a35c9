/*
 * Bakes and caches models for named parts, keyed by part name and texture key, with each entry
 * holding one baked model per class_2350 value. preBakeSetup must supply a class_1088 and a sprite
 * function before get builds anything, because buildCache and getMap read BAKERY and
 * SPRITE_GETTER. If no bakery is set, nothing is cached and the part is logged as failed. get
 * fills the table lazily through buildCache, which looks up the unbaked model, retextures it
 * through the subclass's setTextures and bakes it with getMap. A failing part is logged only once,
 * by its lower-cased name.
 */
package dallelin.core.client.model;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Table;

import dev.monarkhes.myron.impl.client.model.MyronUnbakedModel;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1047;
import net.minecraft.class_1058;
import net.minecraft.class_1086;
import net.minecraft.class_1087;
import net.minecraft.class_1088;
import net.minecraft.class_1100;
import net.minecraft.class_1723;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4730;
import net.minecraft.class_763;
import net.minecraft.class_793;

import org.apache.logging.log4j.Logger;

@Environment(EnvType.CLIENT)
public abstract class AbstractModelCacheBuilder
{
	private final Logger LOGGER;
	/**
	 * Rows are part names and columns are texture keys. The "default" column holds the part baked
	 * with its default texture, and get falls back to it when a key has no entry.
	 */
	private final Table<String, String, EnumMap<class_2350, class_1087>> CACHE = HashBasedTable.create();
	/**
	 * Holds the lower-cased names of parts already reported as failing. It suppresses repeat log
	 * lines, and buildCache skips the retry for these parts.
	 */
	private final List<String> PART_ERROR = new ArrayList<>();
	protected class_1088 BAKERY;
	protected Function<class_4730, class_1058> SPRITE_GETTER;
	protected class_763 MESHER;
	/**
	 * Static, so every builder shares it. It is set on the first lookup that throws in
	 * getModelOrMissing after preBakeSetup, which drops the one of the previous bakery.
	 */
	private static class_1100 MISSING_MODEL;

	public AbstractModelCacheBuilder(Logger logger)
	{
		this.LOGGER = logger;
	}

	/**
	 * This does not clear CACHE, so models baked earlier stay until clearCache runs.
	 */
	public void preBakeSetup(class_1088 bakery, Function<class_4730, class_1058> spriteGetter)
	{
		this.BAKERY = bakery;
		this.SPRITE_GETTER = spriteGetter;
		MISSING_MODEL = null;
	}

	protected void clearCache()
	{
		this.CACHE.clear();
	}

	/**
	 * Returns null when the part has no matching IModelData or could not be loaded. A failed build
	 * leaves no entry, so each later call runs buildCache again. dir must be one of the four
	 * class_2350 keys that getMap fills; any other value gives null.
	 */
	protected class_1087 get(String part, String key, class_2350 dir, String particle, List<IModelData> models)
	{
		if (!this.CACHE.contains(part, key)) buildCache(part, key, particle, models);

		Map<class_2350, class_1087> map = this.CACHE.get(part, key);
		if (map == null) map = this.CACHE.get(part, "default");
		return map == null ? null : map.get(dir);
	}

	protected void buildCache(String part, String key, String particle, List<IModelData> models)
	{
		IModelData modeldata = null;
		// Parts are matched to models by name, ignoring case, and the first match wins.
		for (IModelData data : models) if (data.getName().equalsIgnoreCase(part)) { modeldata = data; break; }
		if (modeldata == null) return;

		class_1100 unbaked = null;
		if (this.BAKERY != null)
		{
			// The result is compared by equals with the bakery's own missing model. A lookup that
			// throws and one that resolves to the missing model are therefore treated the same.
			unbaked = getModelOrMissing(modeldata.getLocation());
			// Got the missing model; retry once unless this part has already failed
			if (unbaked.equals(this.BAKERY.method_4726(class_1088.field_5374)))
			{
				String partName = part.toLowerCase(Locale.ROOT);
				if (!this.PART_ERROR.contains(partName))
				{
					unbaked = getModelOrMissing(modeldata.getLocation());
					if (unbaked.equals(this.BAKERY.method_4726(class_1088.field_5374))) unbaked = null;
				}
				else unbaked = null;
			}
		}

		if (unbaked == null)
		{
			String partName = part.toLowerCase(Locale.ROOT);
			if (!this.PART_ERROR.contains(partName))
			{
				this.LOGGER.error("Unable to retrieve model form the ModelLoaderRegistry, this part may not render correctly: " + part);
				this.PART_ERROR.add(partName);
			}
			return;
		}

		// The default entry is built once per part and then reused. When key is "default", the
		// second block below is skipped so the same bake is not repeated.
		if (!this.CACHE.contains(part, "default"))
		{
			// Only class_793 and MyronUnbakedModel models are retextured. Any other unbaked model
			// is baked unchanged, so every key of such a part gets the same model.
			if (unbaked instanceof class_793)
			{
				this.CACHE.put(part, "default", getMap(RetexturedBlockModel.from((class_793)unbaked).retexture(setTextures(modeldata, modeldata.getDefaultTexture(), particle)), modeldata.getLocation()));
			}
			else if (unbaked instanceof MyronUnbakedModel)
			{
				this.CACHE.put(part, "default", getMap(RetexturedMyronBlockModel.from((MyronUnbakedModel)unbaked).retexture(setTextures(modeldata, modeldata.getDefaultTexture(), particle)), modeldata.getLocation()));
			}
			else this.CACHE.put(part, "default", getMap(unbaked, modeldata.getLocation()));
		}

		if (!key.equals("default"))
		{
			if (unbaked instanceof class_793)
			{
				this.CACHE.put(part, key, getMap(RetexturedBlockModel.from((class_793)unbaked).retexture(setTextures(modeldata, key, particle)), modeldata.getLocation()));
			}
			else if (unbaked instanceof MyronUnbakedModel)
			{
				this.CACHE.put(part, key, getMap(RetexturedMyronBlockModel.from((MyronUnbakedModel)unbaked).retexture(setTextures(modeldata, key, particle)), modeldata.getLocation()));
			}
			else this.CACHE.put(part, key, getMap(unbaked, modeldata.getLocation()));
		}
	}

	/**
	 * Any exception from the lookup returns the missing model instead of propagating. Only a
	 * failure to fetch the missing model itself throws.
	 */
	protected class_1100 getModelOrMissing(class_2960 identifier)
	{
		try
		{
			return this.BAKERY.method_4726(identifier);
		}
		catch (Exception e)
		{
			if (MISSING_MODEL == null) try
			{
				MISSING_MODEL = this.BAKERY.method_4726(class_1088.field_5374);
			}
			catch (Exception e2)
			{
				throw new RuntimeException("Missing the missing model, this should never happen");
			}

			return MISSING_MODEL;
		}
	}

	/**
	 * Returns the method_4598 value of the item's sprite as a string.
	 */
	public String getTexture(class_1799 stack) { return getTextureSprite(stack).method_4598().toString(); }

	/**
	 * MESHER is fetched from the client on first use and kept. Any exception falls back to the
	 * sprite for class_1047.method_4539 in the class_1723.field_21668 atlas.
	 */
	public class_1058 getTextureSprite(class_1799 stack)
	{
		try
		{
			if (this.MESHER == null) this.MESHER = class_310.method_1551().method_1480().method_4012();
			class_1087 model = this.MESHER.method_3308(stack);
			return model.method_4711();
		}
		catch (Exception e)
		{
			return class_310.method_1551().method_1549(class_1723.field_21668).apply(class_1047.method_4539());
		}
	}

	/**
	 * Subclasses map texture names in the model to texture ids for the given key. buildCache
	 * passes the result to retexture, which parses each value as a class_2960.
	 */
	protected abstract ImmutableMap<String, String> setTextures(IModelData modelData, String key, String particle);

	// Bakes the model once per horizontal rotation
	protected EnumMap<class_2350, class_1087> getMap(class_1100 model, class_2960 location)
	{
		EnumMap<class_2350, class_1087> map = new EnumMap<>(class_2350.class);

		map.put(class_2350.field_11043, model.method_4753(this.BAKERY, this.SPRITE_GETTER, class_1086.field_5350, location));
		map.put(class_2350.field_11034, model.method_4753(this.BAKERY, this.SPRITE_GETTER, class_1086.field_5366, location));
		map.put(class_2350.field_11035, model.method_4753(this.BAKERY, this.SPRITE_GETTER, class_1086.field_5355, location));
		map.put(class_2350.field_11039, model.method_4753(this.BAKERY, this.SPRITE_GETTER, class_1086.field_5347, location));

		return map;
	}
}
