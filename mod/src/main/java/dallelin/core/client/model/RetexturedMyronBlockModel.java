/*
 * Rebuilds a MyronUnbakedModel so that named OBJ materials can take other textures when baked.
 * from reads the base model's private fields by reflection and passes them to a new instance, and
 * retexture and replaceTexture store name-to-sprite replacements. method_4753 reloads the .obj
 * file and its .mtl files through the client resource manager, swaps the textures of materials
 * whose names match a replacement, and builds the mesh with Myron. Baking reads the model files
 * again instead of using the reflected obj and materials, so replacements act on material objects
 * created fresh for each bake.
 */
package dallelin.core.client.model;

import com.google.common.collect.ImmutableMap;

import dev.monarkhes.myron.impl.client.Myron;
import dev.monarkhes.myron.impl.client.model.MyronBakedModel;
import dev.monarkhes.myron.impl.client.model.MyronMaterial;
import dev.monarkhes.myron.impl.client.model.MyronUnbakedModel;
import dev.monarkhes.myron.impl.client.obj.MaterialReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import myron.shaded.de.javagl.obj.Obj;
import myron.shaded.de.javagl.obj.ObjReader;

import net.fabricmc.fabric.api.renderer.v1.mesh.Mesh;
import net.minecraft.class_1058;
import net.minecraft.class_1059;
import net.minecraft.class_1087;
import net.minecraft.class_1088;
import net.minecraft.class_1723;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3300;
import net.minecraft.class_3665;
import net.minecraft.class_4730;
import net.minecraft.class_809;

import org.jetbrains.annotations.Nullable;

public class RetexturedMyronBlockModel extends MyronUnbakedModel
{
	/**
	 * Serves as the sprite for from when no class_4730 field is read from the base.
	 */
	private static final class_4730 DEFAULT_SPRITE = new class_4730(class_1059.field_5275, null);
	private final Map<String, class_4730> replacements = new HashMap<>();
	private final Obj obj;
	private final Map<String, MyronMaterial> materials;
	private final class_4730 sprite;
	private final class_809 transform;
	private final boolean isSideLit;

	public static RetexturedMyronBlockModel from(MyronUnbakedModel base)
	{
		Obj obj = null;
		Map<String, MyronMaterial> materials = new HashMap<>();
		// These defaults stand when no field of that type exists or reading it throws. Read errors
		// are printed and skipped.
		Collection<class_4730> textureDependencies = Collections.EMPTY_LIST;
		class_4730 sprite = DEFAULT_SPRITE;
		class_809 transform = class_809.field_4301;
		boolean isSideLit = false;

		// Copy the private state of the base model, matching its fields by type
		Field[] fields = MyronUnbakedModel.class.getDeclaredFields();
		for (Field field : fields)
		{
			field.setAccessible(true);
			Class<?> fieldType = field.getType();

			// Fields are matched by declared type, not by name. If two fields share a type, the
			// one read last wins.
			if (fieldType.equals(Obj.class))
			{
				try
				{
					obj = (Obj)field.get(base);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else if (fieldType.equals(Map.class))
			{
				try
				{
					materials = (Map<String, MyronMaterial>)field.get(base);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else if (fieldType.equals(Collection.class))
			{
				try
				{
					textureDependencies = (Collection<class_4730>)field.get(base);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else if (fieldType.equals(class_4730.class))
			{
				try
				{
					sprite = (class_4730)field.get(base);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}

			if (fieldType.equals(class_809.class))
			{
				try
				{
					transform = (class_809)field.get(base);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}

			// Only a primitive boolean field is read here, and its value becomes isSideLit.
			if (fieldType.equals(boolean.class))
			{
				try
				{
					isSideLit = (Boolean)field.get(base);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}

		return new RetexturedMyronBlockModel(obj, materials, textureDependencies, sprite, transform, isSideLit);
	}

	private RetexturedMyronBlockModel(Obj obj, Map<String, MyronMaterial> materials, Collection<class_4730> textureDependencies, class_4730 sprite, class_809 modelTransformation, boolean isSideLit)
	{
		super(obj, materials, textureDependencies, sprite, modelTransformation, isSideLit, false);
		this.obj = obj;
		this.materials = materials;
		this.sprite = sprite;
		this.transform = modelTransformation;
		this.isSideLit = isSideLit;
	}

	public void replaceTexture(String name, class_4730 texture)
	{
		this.replacements.put(name, texture);
	}

	public void replaceTexture(String name, class_2960 texture)
	{
		this.replacements.put(name, new class_4730(class_1723.field_21668, texture));
	}

	public RetexturedMyronBlockModel retexture(ImmutableMap<String, String> textures)
	{
		textures.forEach((name, texture) -> { replaceTexture(name, new class_2960(texture)); });
		return this;
	}

	@Nullable
	@Override
	public class_1087 method_4753(class_1088 loader, Function<class_4730, class_1058> textureGetter, class_3665 bakeSettings, class_2960 modelId)
	{
		// Uses the replacements held at the time of the call. load returns null when the resource
		// is absent or reading throws IOException, and that null is passed on to MyronBakedModel.
		Mesh mesh = load(modelId, textureGetter, bakeSettings, this.replacements);

		// The particle sprite is the one read in from and is never affected by a replacement.
		return new MyronBakedModel(mesh, this.transform, textureGetter.apply(this.sprite), this.isSideLit);
	}

	@Nullable
	private static Mesh load(class_2960 modelPath, Function<class_4730, class_1058> textureGetter, class_3665 bakeSettings, Map<String, class_4730> replacements)
	{
		class_3300 resourceManager = class_310.method_1551().method_1478();
		// Normalizes the path, so that "block/chair" becomes "models/block/chair.obj". Each step
		// is skipped when the suffix or prefix is already present.
		if (!modelPath.method_12832().endsWith(".obj")) modelPath = new class_2960(modelPath.method_12836(), modelPath.method_12832() + ".obj");
		if (!modelPath.method_12832().startsWith("models/")) modelPath = new class_2960(modelPath.method_12836(), "models/" + modelPath.method_12832());
		if (resourceManager.method_18234(modelPath))
		{
			try (InputStream inputStream = resourceManager.method_14486(modelPath).method_14482())
			{
				Obj obj = ObjReader.read(inputStream);
				Map<String, MyronMaterial> materials = getMaterials(resourceManager, modelPath, obj);

				// Replacement names with no matching material are ignored. A matching material
				// receives the replacement's method_24147 value.
				replacements.forEach((name, sprite) ->
				{
					if (materials.containsKey(name))
					{
						materials.get(name).setTexture(sprite.method_24147());
					}
				});

				return Myron.build(obj, materials, textureGetter, bakeSettings, false);
			}
			catch (IOException e)
			{
				Myron.LOGGER.warn("Failed to load model {}:\n{}", modelPath, e.getMessage());
			}
		}

		return null;
	}

	private static Map<String, MyronMaterial> getMaterials(class_3300 resourceManager, class_2960 identifier, Obj obj) throws IOException
	{
		Map<String, MyronMaterial> materials = new LinkedHashMap<>();

		for (String s : obj.getMtlFileNames())
		{
			String path = identifier.method_12832();
			// Material files are resolved next to the model: for "models/block/chair.obj" and
			// "chair.mtl", the path is "models/block/chair.mtl" in the same namespace.
			path = path.substring(0, path.lastIndexOf('/') + 1) + s;
			class_2960 resource = new class_2960(identifier.method_12836(), path);

			if (resourceManager.method_18234(resource))
			{
				try (BufferedReader reader = new BufferedReader(new InputStreamReader(resourceManager.method_14486(resource).method_14482())))
				{
					// Materials are keyed by name in file order. A repeated name keeps its first
					// position but takes the later material.
					MaterialReader.read(reader).forEach((material) ->
					{
						materials.put(material.name, material);
					});
				}
			}
			else
			{
				// A missing material file is only logged, and the model is still built with
				// whatever materials were found.
				Myron.LOGGER.warn("Texture does not exist: {}", resource);
			}
		}

		return materials;
	}
}
