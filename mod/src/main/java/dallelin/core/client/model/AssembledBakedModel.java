/*
 * Merges several baked models into one by concatenating their quads, with an optional texture and
 * transforms override; only the first transforms argument is used, and without one the
 * SimpleBakedModel defaults apply.
 */
package dallelin.core.client.model;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_777;
import net.minecraft.class_806;
import net.minecraft.class_809;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class AssembledBakedModel extends SimpleBakedModel
{
	private final List<class_1087> parts;
	private final class_809 transforms;
	private final class_1058 texture;

	public AssembledBakedModel(List<class_1087> parts, class_809... transforms)
	{
		this.parts = parts;
		this.transforms = transforms.length > 0 ? transforms[0] : null;
		// With no explicit texture, the last part's texture is used. An empty list leaves it null,
		// so method_4711 falls back to the superclass.
		this.texture = this.parts.isEmpty() ? null : this.parts.get(this.parts.size() - 1).method_4711();
	}

	public AssembledBakedModel(List<class_1087> parts, class_1058 texture, class_809... transforms)
	{
		this.parts = parts;
		this.transforms = transforms.length > 0 ? transforms[0] : null;
		this.texture = texture;
	}

	@Override
	public List<class_777> method_4707(@Nullable class_2680 state, @Nullable class_2350 side, Random rand)
	{
		List<class_777> quads = new LinkedList<>();
		// Quads of each part are gathered in list order using the same state, side and random. The
		// list itself is held, not copied, so later changes to it show here.
		for (class_1087 model : this.parts) quads.addAll(model.method_4707(state, side, rand));
		return quads;
	}

	@Override
	public class_1058 method_4711() { return this.texture != null ? this.texture : super.method_4711(); }

	@Override
	public class_809 method_4709() { return this.transforms != null ? this.transforms : super.method_4709(); }

	/**
	 * Returns class_806.field_4292 regardless of the parts' own values.
	 */
	public class_806 method_4710() { return class_806.field_4292; }
}
