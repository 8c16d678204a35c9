package dallelin.core.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_6395;

/**
 * An item model predicate that RegistryHelperClient queues and registers with Fabric.
 */
@Environment(EnvType.CLIENT)
public interface ItemModelPredicateProvider extends class_6395
{
}
