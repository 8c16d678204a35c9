// Stand-in for Fabric API's WorldRenderContext.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_2338;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_761;

public interface WorldRenderContext
{
	class_761 worldRenderer();

	class_4587 matrixStack();

	float tickDelta();

	class_4184 camera();

	class_4597 consumers();

	/**
	 * Fabric API's version also gives the block state and the camera position.
	 */
	interface BlockOutlineContext
	{
		class_2338 blockPos();
	}
}
