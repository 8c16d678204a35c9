// Small replacement for Myron's MyronUnbakedModel: an OBJ with its materials, baked into a MyronBakedModel.
package dev.monarkhes.myron.impl.client.model;

import de.javagl.obj.Obj;

import dev.monarkhes.myron.impl.client.Myron;

import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1088;
import net.minecraft.class_1100;
import net.minecraft.class_2960;
import net.minecraft.class_3665;
import net.minecraft.class_4730;
import net.minecraft.class_809;

public class MyronUnbakedModel implements class_1100
{
	// RetexturedMyronBlockModel copies these by reflection, matched by type: keep one field per type, and isSideLit as
	// the last boolean.
	private final Obj obj;
	private final Map<String, MyronMaterial> materials;
	private final Collection<class_4730> textureDependencies;
	private final class_4730 sprite;
	private final class_809 transform;
	private final boolean isBlock;
	private final boolean isSideLit;

	public MyronUnbakedModel(Obj obj, Map<String, MyronMaterial> materials, Collection<class_4730> textureDependencies, class_4730 sprite, class_809 transform, boolean isSideLit, boolean isBlock)
	{
		this.obj = obj;
		this.materials = materials;
		this.textureDependencies = textureDependencies;
		this.sprite = sprite;
		this.transform = transform;
		this.isBlock = isBlock;
		this.isSideLit = isSideLit;
	}

	@Override
	public class_1087 method_4753(class_1088 loader, Function<class_4730, class_1058> textureGetter, class_3665 bakeSettings, class_2960 modelId)
	{
		return new MyronBakedModel(Myron.build(this.obj, this.materials, textureGetter, bakeSettings, this.isBlock), this.transform, textureGetter.apply(this.sprite), this.isSideLit);
	}
}
