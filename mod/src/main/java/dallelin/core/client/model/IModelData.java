package dallelin.core.client.model;

import net.minecraft.class_2960;

/**
 * One part of a model for AbstractModelCacheBuilder: its name, the model's location and the texture key used for its
 * "default" entry.
 */
public interface IModelData
{
	String getName();

	class_2960 getLocation();

	String getDefaultTexture();
}
