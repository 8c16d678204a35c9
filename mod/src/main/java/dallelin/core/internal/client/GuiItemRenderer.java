/*
 * Draws an item entity as a small pile of copies of its stack's model, with more copies for bigger
 * stacks. Models where method_4712 is false are laid one behind another along z and centred on the
 * entity; the others are scattered by random jitter. The Random is reseeded from the stack on
 * every draw, so each frame gives the same scatter. Subclasses can switch bobbing on or jitter off
 * through shouldBob and shouldSpreadItems.
 */
package dallelin.core.internal.client;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1087;
import net.minecraft.class_1160;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_809;
import net.minecraft.class_916;
import net.minecraft.class_918;

@Environment(EnvType.CLIENT)
public class GuiItemRenderer extends class_916
{
	private final class_918 itemRenderer;
	private final Random random = new Random();

	public GuiItemRenderer(class_5617.class_5618 context) { super(context); this.itemRenderer = context.method_32168(); }

	/**
	 * Maps stack count to copies: 1 gives 1, 2 to 16 give 2, 17 to 32 give 3, 33 to 48 give 4, and
	 * above 48 gives 5, so a stack of 20 draws 3 copies.
	 */
	protected int getRenderedAmount(class_1799 stack)
	{
		int amount = 1;

		if (stack.method_7947() > 48) amount = 5;
		else if (stack.method_7947() > 32) amount = 4;
		else if (stack.method_7947() > 16) amount = 3;
		else if (stack.method_7947() > 1) amount = 2;

		return amount;
	}

	@Override
	public void method_3996(class_1542 entity, float yaw, float partialTicks, class_4587 matrixStack, class_4597 buffer, int packedLight)
	{
		matrixStack.method_22903();

		class_1799 itemStack = entity.method_6983();
		// An empty stack uses the fixed seed 187; otherwise the seed is method_7880 of the item
		// plus method_7919, so two stacks alike in both draw the same scatter.
		int seed = itemStack.method_7960() ? 187 : class_1792.method_7880(itemStack.method_7909()) + itemStack.method_7919();
		this.random.setSeed(seed);

		class_1087 bakedModel = this.itemRenderer.method_4019(itemStack, entity.field_6002, null, 0);
		boolean sideLit = bakedModel.method_4712();
		int amount = getRenderedAmount(itemStack);
		final float baseOffset = 0.25F;
		float yOffset = shouldBob() ? class_3532.method_15374((entity.method_6985() + partialTicks) / 10.0F + entity.field_7203) * 0.1F + 0.1F : 0.0F;
		float groundScale = bakedModel.method_4709().method_3503(class_809.class_811.field_4318).field_4285.method_4945();
		// The lift is yOffset plus 0.25 scaled by the y value of the field_4318 transform; with
		// that value at 0.5 and no bob, the model rises 0.125.
		matrixStack.method_22904(0.0, (yOffset + baseOffset * groundScale), 0.0);

		float spin = entity.method_27314(partialTicks);
		matrixStack.method_22907(class_1160.field_20705.method_23626(spin)); // Rotation

		float sizeX = bakedModel.method_4709().field_4303.field_4285.method_4943();
		float sizeY = bakedModel.method_4709().field_4303.field_4285.method_4945();
		float sizeZ = bakedModel.method_4709().field_4303.field_4285.method_4947();

		if (!sideLit)
		{
			float offsetX = (-0.0F * (amount - 1) * 0.5F * sizeX);
			float offsetY = (-0.0F * (amount - 1) * 0.5F * sizeY);
			// Moves back half the pile depth so the pile is centred: with 3 copies and sizeZ 1 the
			// start is -0.09375, and the step at the end of each loop pass puts copies at
			// -0.09375, 0 and 0.09375.
			float offsetZ = (-0.09375F * (amount - 1) * 0.5F * sizeZ);
			matrixStack.method_22904(offsetX, offsetY, offsetZ);
		}

		for (int i = 0; i < amount; i++)
		{
			matrixStack.method_22903();

			// The first copy is never jittered; the random numbers are drawn even when
			// shouldSpreadItems is false, so the sequence stays the same either way.
			if (i > 0)
			{
				if (sideLit)
				{
					// Side-lit models get up to 0.15 either way on all three axes, while the
					// others below get half that on x and y only, keeping their z spacing intact.
					float jitterX = (random.nextFloat() * 2.0F - 1.0F) * 0.15F;
					float jitterY = (random.nextFloat() * 2.0F - 1.0F) * 0.15F;
					float jitterZ = (random.nextFloat() * 2.0F - 1.0F) * 0.15F;
					if (shouldSpreadItems()) matrixStack.method_22904(jitterX, jitterY, jitterZ);
				}
				else
				{
					float jitterX = (random.nextFloat() * 2.0F - 1.0F) * 0.15F * 0.5F;
					float jitterY = (random.nextFloat() * 2.0F - 1.0F) * 0.15F * 0.5F;
					if (shouldSpreadItems()) matrixStack.method_22904(jitterX, jitterY, 0.0D);
				}
			}

			this.itemRenderer.method_23179(itemStack, class_809.class_811.field_4318, false, matrixStack, buffer, packedLight, class_4608.field_21444, bakedModel);

			matrixStack.method_22909();

			if (!sideLit)
			{
				matrixStack.method_22904(0.0F * sizeX, 0.0F * sizeY, (0.09375F * sizeZ));
			}
		}

		matrixStack.method_22909();
	}

	public boolean shouldSpreadItems() { return true; }

	public boolean shouldBob() { return false; }
}
