/*
 * Client-side setup run once when the client starts. It binds GuiItemRenderer to
 * Values.ENTITY_GUI_ITEM entities, calls Configuration.sync each time the client joins a server,
 * and turns every block-outline render into a BlockHighlightCallback event.
 */
package dallelin.core.internal.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_4597;

import dallelin.core.client.events.BlockHighlightCallback;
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
		// Fired where the world renderer draws the outline of the block the player looks at; the outline is kept.
		WorldRenderEvents.BLOCK_OUTLINE.register((context, outline) ->
		{
			// Listeners get the world renderer, camera, tick delta and matrix stack from the
			// render context, plus field_1765 of the class_310 instance cast to class_3965; the
			// consumers are cast to class_4597.class_4598 as the callback's signature takes them.
			BlockHighlightCallback.EVENT.invoker().onDrawBlockHighlight(context.worldRenderer(), context.camera(), (class_3965) class_310.method_1551().field_1765, context.tickDelta(), context.matrixStack(), (class_4597.class_4598) context.consumers());
			return true;
		});
	}
}
