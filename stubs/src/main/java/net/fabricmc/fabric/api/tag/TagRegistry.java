// Stand-in for Fabric API's TagRegistry.
package net.fabricmc.fabric.api.tag;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3494;

/**
 * Only item tags here. Fabric API's TagRegistry also has block, fluid and entity-type ones.
 */
public final class TagRegistry
{
	public static class_3494<class_1792> item(class_2960 id) { return TagFactory.ITEM.create(id); }
}
