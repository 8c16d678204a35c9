// Stand-in for Fabric API's ColorProviderRegistry: colour providers kept per block or item.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_322;
import net.minecraft.class_326;

public final class ColorProviderRegistry<T, P>
{
	public static final ColorProviderRegistry<class_2248, class_322> BLOCK = new ColorProviderRegistry<>();
	public static final ColorProviderRegistry<class_1935, class_326> ITEM = new ColorProviderRegistry<>();

	private final Map<T, P> providers = new HashMap<>();

	private ColorProviderRegistry() { }

	@SafeVarargs
	public final void register(P provider, T... objects)
	{
		for (T object : objects) this.providers.put(object, provider);
	}

	/** The provider registered for the object, or null. */
	public P get(T object) { return this.providers.get(object); }
}
