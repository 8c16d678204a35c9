/*
 * Declares a Fabric event raised when a block highlight is drawn. Its array-backed invoker passes
 * the same context, camera, hit result, tick delta, matrix stack and vertex consumers to every
 * registered listener in turn, and because listeners return nothing, none can stop the rest from
 * running.
 */
package dallelin.core.client.events;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_761;

public interface BlockHighlightCallback
{
    Event<BlockHighlightCallback> EVENT=EventFactory.createArrayBacked(BlockHighlightCallback.class,
    	(listeners) -> (context, camera, hitResult, tickDelta, matrices, vertexConsumers) ->
    	{
    		for (BlockHighlightCallback event : listeners)
    		{
    			event.onDrawBlockHighlight(context, camera, hitResult, tickDelta, matrices, vertexConsumers);
    		}
    	}
    );

    void onDrawBlockHighlight(class_761 context, class_4184 camera, class_3965 hitResult, float tickDelta, class_4587 matrices, class_4597.class_4598 vertexConsumers);
}
