package dallelin.core.common;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

/**
 * Encodes a player-config value of a type PacketPlayerConfig does not know; both ends register it in PlayerConfigs.
 */
public interface IConfigWrapper
{
	void toBytes(class_2960 id, Object value, class_2540 buf);

	Object fromBytes(class_2960 id, class_2540 buf);
}
