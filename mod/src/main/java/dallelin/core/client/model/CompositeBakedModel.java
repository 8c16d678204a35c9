/*
 * Base for models whose parts are chosen at render time: subclasses return baked models from
 * handleBlockState and handleItemState, and this class turns them into Fabric renderer meshes. For
 * blocks, it requests the parts once per BlendMode, passing that mode's block render layer, and
 * converts vanilla-style quads using a material with that blend mode. Parts that are
 * FabricBakedModels and not vanilla adapters instead emit their quads straight into the same
 * context. For items, all parts come from one call and share a translucent material. Because
 * method_4707 returns null and isVanillaAdapter is false, quads come only from the emit methods.
 */
package dallelin.core.client.model;

import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.renderer.v1.Renderer;
import net.fabricmc.fabric.api.renderer.v1.RendererAccess;
import net.fabricmc.fabric.api.renderer.v1.material.BlendMode;
import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.fabricmc.fabric.api.renderer.v1.mesh.MeshBuilder;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.model.FabricBakedModel;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.fabricmc.fabric.api.rendering.data.v1.RenderAttachedBlockView;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_777;
import net.minecraft.class_806;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public abstract class CompositeBakedModel extends SimpleBakedModel implements FabricBakedModel
{
	@Override
	public boolean isVanillaAdapter() { return false; }

	@Override
	public List<class_777> method_4707(@Nullable class_2680 state, @Nullable class_2350 side, Random rand) { return null; }

	@Override
	public void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<Random> randomSupplier, RenderContext context)
	{
		// The block entity's render attachment at pos is passed unchanged to handleBlockState. The
		// cast requires a blockView that implements RenderAttachedBlockView.
		Object modelData = ((RenderAttachedBlockView)blockView).getBlockEntityRenderAttachment(pos);
		// One Random instance is drawn and shared by every part and side in this call, while
		// nested Fabric models receive the supplier itself.
		Random random = randomSupplier.get();
		Renderer renderer = RendererAccess.INSTANCE.getRenderer();
		MeshBuilder builder = renderer.meshBuilder();
		QuadEmitter emitter = builder.getEmitter();

		for (BlendMode blendMode : BlendMode.values())
		{
			// The finder is cleared after the lookup so no blend mode setting is left on it.
			RenderMaterial material = renderer.materialFinder().blendMode(0, blendMode).find();
			renderer.materialFinder().clear();

			handleBlockState(state, blendMode.blockRenderLayer, random, modelData).forEach(model ->
			{
				if (model instanceof FabricBakedModel && !((FabricBakedModel)model).isVanillaAdapter())
				{
					((FabricBakedModel)model).emitBlockQuads(blockView, state, pos, randomSupplier, context);
				}
				else
				{
					// Quads are read for each face direction and then for null, the quads not
					// culled by any face. Each quad gets the side it was read under as its cull
					// face.
					for (class_2350 side : class_2350.values())
					{
						model.method_4707(state, side, random).forEach(bakedQuad ->
						{
							emitter.fromVanilla(bakedQuad, material, side);
							emitter.emit();
						});
					}

					model.method_4707(state, null, random).forEach(bakedQuad ->
					{
						emitter.fromVanilla(bakedQuad, material, null);
						emitter.emit();
					});
				}
			});

			context.meshConsumer().accept(builder.build());
		}
	}

	/**
	 * Called once per BlendMode with that mode's layer, which is null for BlendMode.DEFAULT. Parts
	 * returned for several layers are emitted once for each of them.
	 */
	protected abstract List<class_1087> handleBlockState(class_2680 state, class_1921 renderLayer, Random random, Object modelData);

	public class_806 method_4710() { return class_806.field_4292; }

	@Override
	public void emitItemQuads(class_1799 stack, Supplier<Random> randomSupplier, RenderContext context)
	{
		Random random = randomSupplier.get();
		Renderer renderer = RendererAccess.INSTANCE.getRenderer();
		MeshBuilder builder = renderer.meshBuilder();
		QuadEmitter emitter = builder.getEmitter();
		// Every vanilla-style item quad uses this one translucent material.
		RenderMaterial material = renderer.materialFinder().blendMode(0, BlendMode.TRANSLUCENT).find();
		renderer.materialFinder().clear();

		handleItemState(stack, random).forEach(model ->
		{
			if (model instanceof FabricBakedModel && !((FabricBakedModel)model).isVanillaAdapter())
			{
				((FabricBakedModel)model).emitItemQuads(stack, randomSupplier, context);
			}
			else
			{
				for (class_2350 side : class_2350.values())
				{
					model.method_4707(null, side, random).forEach(bakedQuad ->
					{
						emitter.fromVanilla(bakedQuad, material, side);
						emitter.emit();
					});
				}

				model.method_4707(null, null, random).forEach(bakedQuad ->
				{
					emitter.fromVanilla(bakedQuad, material, null);
					emitter.emit();
				});
			}

			context.meshConsumer().accept(builder.build());
		});
	}

	/**
	 * Parts are drawn in list order, and the state is null in every vanilla quad lookup.
	 */
	protected abstract List<class_1087> handleItemState(class_1799 stack, Random random);
}
