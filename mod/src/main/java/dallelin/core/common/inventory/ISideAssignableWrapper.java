package dallelin.core.common.inventory;

import net.minecraft.class_2350;

/**
 * A block entity whose faces can each be given a slot group, as PacketSidedWrapper does.
 */
public interface ISideAssignableWrapper
{
	void setSideGroup(class_2350 side, int groupIndex);
}
