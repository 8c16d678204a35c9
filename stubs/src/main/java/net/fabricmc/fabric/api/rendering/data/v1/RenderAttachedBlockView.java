// Stand-in for Fabric API's RenderAttachedBlockView.
package net.fabricmc.fabric.api.rendering.data.v1;

import net.minecraft.class_1920;
import net.minecraft.class_2338;

public interface RenderAttachedBlockView extends class_1920
{
	/**
	 * Abstract here; Fabric's version defaults to the block entity's render attachment data.
	 */
	Object getBlockEntityRenderAttachment(class_2338 pos);
}
