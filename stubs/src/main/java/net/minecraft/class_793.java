// Stand-in for Minecraft 1.18.1's class_793 (JsonUnbakedModel): textures resolve through "#name" references; baking gives one quad per texture.
// Its three fields are public as the mod's access widener makes them.
package net.minecraft;

import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.function.Function;

public class class_793 implements class_1100
{
	/** How many "#name" references resolveSprite follows before giving up. */
	private static final int MAX_REFERENCES = 8;

	public final class_2960 field_4247;
	public final Map<String, Either<class_4730, String>> field_4251;
	public final boolean field_4244;
	private final List<class_785> elements;
	private final class_4751 guiLight;
	private final class_809 transformations;
	private final List<class_799> overrides;

	public class_793(class_2960 parentId, List<class_785> elements, Map<String, Either<class_4730, String>> textureMap, boolean ambientOcclusion, class_4751 guiLight, class_809 transformations, List<class_799> overrides)
	{
		this.field_4247 = parentId;
		this.elements = elements;
		this.field_4251 = textureMap;
		this.field_4244 = ambientOcclusion;
		this.guiLight = guiLight;
		this.transformations = transformations;
		this.overrides = overrides;
	}

	public List<class_785> method_3433() { return this.elements; }

	public class_4751 method_24298() { return this.guiLight; }

	public class_809 method_3443() { return this.transformations; }

	public List<class_799> method_3434() { return this.overrides; }

	/** Follows references from the texture map; unknown names and too long chains give the missing sprite. */
	public class_4730 method_24077(String name)
	{
		// Stops after a fixed count and reads only this model's map, unlike Minecraft, which also
		// searches parent models and stops when a name repeats.
		for (int i = 0; i <= MAX_REFERENCES; i++)
		{
			if (name.startsWith("#")) name = name.substring(1);
			Either<class_4730, String> entry = this.field_4251.get(name);
			if (entry == null) break;
			Optional<class_4730> sprite = entry.left();
			if (sprite.isPresent()) return sprite.get();
			name = entry.right().get();
		}
		return new class_4730(class_1723.field_21668, class_1047.method_4539());
	}

	@Override
	public class_1087 method_4753(class_1088 loader, Function<class_4730, class_1058> textureGetter, class_3665 rotation, class_2960 modelId)
	{
		List<class_777> quads = new ArrayList<>();
		// Elements and rotation are ignored, unlike Minecraft, which bakes a quad for each element
		// face.
		for (String name : this.field_4251.keySet()) quads.add(new class_777(null, textureGetter.apply(this.method_24077(name))));
		return new Baked(Collections.unmodifiableList(quads), textureGetter.apply(this.method_24077("particle")), this.method_3443(), this.field_4244);
	}

	public enum class_4751
	{
	}

	private static class Baked implements class_1087
	{
		private final List<class_777> quads;
		private final class_1058 particle;
		private final class_809 transformation;
		private final boolean ambientOcclusion;

		Baked(List<class_777> quads, class_1058 particle, class_809 transformation, boolean ambientOcclusion)
		{
			this.quads = quads;
			this.particle = particle;
			this.transformation = transformation;
			this.ambientOcclusion = ambientOcclusion;
		}

		@Override
		public List<class_777> method_4707(class_2680 state, class_2350 side, Random random) { return side == null ? this.quads : Collections.emptyList(); }

		@Override
		public boolean method_4708() { return this.ambientOcclusion; }

		@Override
		public boolean method_4712() { return true; }

		@Override
		public boolean method_24304() { return true; }

		@Override
		public boolean method_4713() { return false; }

		@Override
		public class_1058 method_4711() { return this.particle; }

		@Override
		public class_809 method_4709() { return this.transformation; }

		/**
		 * Empty whatever the model's overrides, unlike Minecraft, which compiles them.
		 */
		@Override
		public class_806 method_4710() { return class_806.field_4292; }
	}
}
