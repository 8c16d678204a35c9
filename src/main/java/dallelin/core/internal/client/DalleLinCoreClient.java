package dallelin.core.internal.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

import dallelin.core.internal.Configuration;
import dallelin.core.internal.Values;

@Environment(EnvType.CLIENT)
public class DalleLinCoreClient implements ClientModInitializer
{
	@Override
	public void onInitializeClient()
	{
		EntityRendererRegistry.register(Values.ENTITY_GUI_ITEM, GuiItemRenderer::new);
		ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> Configuration.sync());
	}
}
