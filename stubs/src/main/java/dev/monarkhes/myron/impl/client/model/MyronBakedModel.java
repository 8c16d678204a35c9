// Small replacement for Myron's MyronBakedModel: hands its mesh to the render context; no vanilla quads.
package dev.monarkhes.myron.impl.client.model;

import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.mesh.Mesh;
import net.fabricmc.fabric.api.renderer.v1.model.FabricBakedModel;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_777;
import net.minecraft.class_806;
import net.minecraft.class_809;

public class MyronBakedModel implements class_1087, FabricBakedModel
{
	private final Mesh mesh;
	private final class_809 transform;
	private final class_1058 sprite;
	private final boolean isSideLit;

	/** The mesh may be null; then nothing is emitted. */
	public MyronBakedModel(Mesh mesh, class_809 transform, class_1058 sprite, boolean isSideLit)
	{
		this.mesh = mesh;
		this.transform = transform;
		this.sprite = sprite;
		this.isSideLit = isSideLit;
	}

	public Mesh getMesh() { return this.mesh; }

	@Override
	public boolean isVanillaAdapter() { return false; }

	@Override
	public void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<Random> randomSupplier, RenderContext context)
	{
		if (this.mesh != null) context.meshConsumer().accept(this.mesh);
	}

	@Override
	public void emitItemQuads(class_1799 stack, Supplier<Random> randomSupplier, RenderContext context)
	{
		if (this.mesh != null) context.meshConsumer().accept(this.mesh);
	}

	@Override
	public List<class_777> method_4707(class_2680 state, class_2350 side, Random random) { return Collections.emptyList(); }

	@Override
	public boolean method_4708() { return true; }

	@Override
	public boolean method_4712() { return true; }

	@Override
	public boolean method_24304() { return this.isSideLit; }

	@Override
	public boolean method_4713() { return false; }

	@Override
	public class_1058 method_4711() { return this.sprite; }

	@Override
	public class_809 method_4709() { return this.transform; }

	@Override
	public class_806 method_4710() { return class_806.field_4292; }
}
