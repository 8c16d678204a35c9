/*
 * Gathers client-side render registrations. Render layer choices go straight to Fabric's
 * BlockRenderLayerMap. Colour providers and item model predicates are instead queued in static
 * collections shared by every instance until doRegistration hands them to Fabric's registries. So
 * colorize and the predicate add must be called before doRegistration for their entries to take
 * effect.
 */
package dallelin.core.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.object.builder.v1.client.model.FabricModelPredicateProviderRegistry;
import net.minecraft.class_1792;
import net.minecraft.class_1921;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_322;
import net.minecraft.class_326;
import net.minecraft.class_3611;

import org.apache.commons.lang3.tuple.Triple;

import dallelin.core.common.IColored;

@Environment(value = EnvType.CLIENT)
public class RegistryHelperClient
{
	/**
	 * Keyed by block or by item, so colorizing the same object twice keeps only the last provider;
	 * the predicate list below keeps duplicates and registers each one.
	 */
	public static Map<class_2248, class_322> COLOR_PROVIDERS_BLOCK = new HashMap<>();
	public static Map<class_1792, class_326> COLOR_PROVIDERS_ITEM = new HashMap<>();
	public static List<Triple<class_1792, String, ItemModelPredicateProvider>> ITEM_PREDICATE_PROVIDERS = new ArrayList<>();
	private final String modId;

	public RegistryHelperClient(final String modId)
	{
		this.modId = modId;
	}

	/**
	 * Picks the shared provider by runtime type; an IColored that is neither a class_2248 nor a
	 * class_1792 is ignored without error.
	 */
	public <T extends IColored> void colorize(final T object)
	{
		if (object instanceof class_2248) this.colorize((class_2248) object, ColorHandler.BlockColor.INSTANCE);

		if (object instanceof class_1792) this.colorize((class_1792) object, ColorHandler.ItemColor.INSTANCE);
	}

	public void colorize(final class_2248 block, final class_322 provider)
	{
		COLOR_PROVIDERS_BLOCK.put(block, provider);
	}

	public void colorize(final class_1792 item, final class_326 provider)
	{
		COLOR_PROVIDERS_ITEM.put(item, provider);
	}

	public void add(class_1792 item, String id, ItemModelPredicateProvider provider)
	{
		ITEM_PREDICATE_PROVIDERS.add(Triple.of(item, id, provider));
	}

	public void add(final class_2248 block, final class_1921 blockRenderType)
	{
		BlockRenderLayerMap.INSTANCE.putBlock(block, blockRenderType);
	}

	public void add(final class_1792 item, final class_1921 blockRenderType)
	{
		BlockRenderLayerMap.INSTANCE.putItem(item, blockRenderType);
	}

	public void add(final class_3611 fluid, final class_1921 blockRenderType)
	{
		BlockRenderLayerMap.INSTANCE.putFluid(fluid, blockRenderType);
	}

	public void doRegistration()
	{
		// Each entry is registered on its own with its provider; clearing afterwards means a later
		// call registers only what was queued since this one.
		COLOR_PROVIDERS_BLOCK.forEach((block, provider) -> ColorProviderRegistry.BLOCK.register(provider, new class_2248[]{block}));
		COLOR_PROVIDERS_BLOCK.clear();

		COLOR_PROVIDERS_ITEM.forEach((item, provider) -> ColorProviderRegistry.ITEM.register(provider, new class_1935[]{item}));
		COLOR_PROVIDERS_ITEM.clear();

		// The string id becomes a class_2960 only here, at registration time, not when add is
		// called.
		ITEM_PREDICATE_PROVIDERS.forEach(data -> FabricModelPredicateProviderRegistry.register(data.getLeft(), new class_2960(data.getMiddle()), data.getRight()));
		ITEM_PREDICATE_PROVIDERS.clear();
	}
}
