package dallelin.core.common.tileentity;

import net.minecraft.class_2487;

/**
 * Extra data that mods keep on any block entity; saved with it under "ModAddedData".
 */
public interface IModAddedData
{
	class_2487 getModAddedData();
}
