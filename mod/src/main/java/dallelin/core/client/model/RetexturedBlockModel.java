/*
 * Copies a class_793 so that its texture lookups by name can be overridden. from copies the base's
 * values into a new instance, and retexture records name-to-texture replacements. method_24077
 * then answers replaced names before asking the superclass.
 */
package dallelin.core.client.model;

import com.google.common.collect.ImmutableMap;
import com.mojang.datafixers.util.Either;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1723;
import net.minecraft.class_2960;
import net.minecraft.class_4730;
import net.minecraft.class_785;
import net.minecraft.class_793;
import net.minecraft.class_799;
import net.minecraft.class_809;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class RetexturedBlockModel extends class_793
{
	private final Map<String, class_4730> replacements = new HashMap<>();

	public static RetexturedBlockModel from(class_793 base)
	{
		// A new instance holds the replacements, so the base model's own lookups are unaffected.
		return new RetexturedBlockModel(base.field_4247, base.method_3433(), base.field_4251, base.field_4244, base.method_24298(), base.method_3443(), base.method_3434());
	}

	public RetexturedBlockModel(@Nullable class_2960 parentId, List<class_785> elements, Map<String, Either<class_4730, String>> textures, boolean ambientOcclusion, @Nullable class_793.class_4751 guiLight, class_809 cameraTransforms, List<class_799> overrides)
	{
		super(parentId, elements, textures, ambientOcclusion, guiLight, cameraTransforms, overrides);
	}

	@Override
	public class_4730 method_24077(String name)
	{
		// A leading '#' is stripped so that "#side" and "side" find the same replacement. An empty
		// name throws at charAt.
		if (name.charAt(0) == '#') name = name.substring(1);
		return this.replacements.containsKey(name) ? this.replacements.get(name) : super.method_24077(name);
	}

	public void replaceTexture(String name, class_4730 texture)
	{
		this.replacements.put(name, texture);
	}

	public void replaceTexture(String name, class_2960 texture)
	{
		// Plain ids are placed in the class_1723.field_21668 atlas.
		this.replacements.put(name, new class_4730(class_1723.field_21668, texture));
	}

	public RetexturedBlockModel retexture(ImmutableMap<String, String> textures)
	{
		// Each value is parsed as a class_2960. A later replacement of the same name overwrites
		// the earlier one, and the same instance is returned for chaining.
		textures.forEach((name, texture) -> { replaceTexture(name, new class_2960(texture)); });
		return this;
	}
}
