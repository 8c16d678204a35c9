/*
 * Tests, through the Fabric registries, how ColorHandler turns IColored answers into tint colours.
 * It also tests how RegistryHelperClient applies render layers at once but queues colours and item
 * predicates until doRegistration. Finally, it checks that BlockHighlightCallback listeners are
 * reached from the block-outline event. Each test builds its own blocks, items and listeners and
 * reads the outcome back from the registries or from recorded calls.
 */
package dallelin.core.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.object.builder.v1.client.model.FabricModelPredicateProviderRegistry;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_322;
import net.minecraft.class_3611;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_761;

import dallelin.core.Game;
import dallelin.core.client.events.BlockHighlightCallback;
import dallelin.core.common.Function;
import dallelin.core.common.IColored;

/**
 * Colours, render layers and item predicates of other mods' blocks and items, and the block highlight event.
 */
class ClientTest
{
	/**
	 * Records the Data it was given, so the test can check what ColorHandler passes. The colour is
	 * 0x112200 plus the tint index.
	 */
	static class Lamp extends class_2248 implements IColored
	{
		IColored.Data asked;

		@Override
		public int getColorFor(Data data, int index)
		{
			this.asked = data;
			return 0x112200 + index;
		}
	}

	static class Paint extends class_1792 implements IColored
	{
		@Override
		public int getColorFor(Data data, int index)
		{
			// Encodes the count and the index in the colour: 3 items at index 1 give 3 * 0x100 + 1
			// = 0x301.
			return data.stack.method_7947() * 0x100 + index;
		}
	}

	@Test
	void colorHandlersAskColoredBlocksAndItems()
	{
		Lamp lamp = new Lamp();
		class_2680 state = new class_2680(lamp);
		class_2338 pos = new class_2338(1, 2, 3);
		// Index 2 gives 0x112200 + 2 = 0x112202, which shows the index reaches the block
		// unchanged.
		assertEquals(0x112202, ColorHandler.BlockColor.INSTANCE.getColor(state, null, pos, 2));
		assertSame(state, lamp.asked.state);
		assertSame(pos, lamp.asked.pos);
		// The block form of Data was built, so stack stays null.
		assertNull(lamp.asked.stack);
		// A block that is not IColored, or a null state, gets white, 0xFFFFFF.
		assertEquals(0xFFFFFF, ColorHandler.BlockColor.INSTANCE.getColor(new class_2680(new class_2248()), null, pos, 0));
		assertEquals(0xFFFFFF, ColorHandler.BlockColor.INSTANCE.getColor(null, null, pos, 0));

		assertEquals(0x301, ColorHandler.ItemColor.INSTANCE.getColor(new class_1799(new Paint(), 3), 1));
		// Paint would answer 0x001 for a count of 0, but white comes back, so ColorHandler doesn't
		// use the item's answer for an empty stack.
		assertEquals(0xFFFFFF, ColorHandler.ItemColor.INSTANCE.getColor(new class_1799(new Paint(), 0), 1));
		assertEquals(0xFFFFFF, ColorHandler.ItemColor.INSTANCE.getColor(new class_1799(new class_1792()), 1));
	}

	@Test
	void colorsAndPredicatesWaitForRegistrationAndRenderLayersDoNot()
	{
		RegistryHelperClient helper = new RegistryHelperClient("othermod");
		Lamp lamp = new Lamp();
		Paint paint = new Paint();
		class_2248 glass = new class_2248();
		class_3611 water = new class_3611() { };
		class_2960 pull = new class_2960("othermod", "pull");
		ItemModelPredicateProvider predicate = (stack, world, entity, seed) -> 0.5F;
		helper.colorize(lamp);
		helper.colorize(paint);
		helper.add(paint, pull.toString(), predicate);
		helper.add(glass, class_1921.method_23581());
		helper.add(paint, class_1921.method_23583());
		helper.add(water, class_1921.method_23583());
		// Render layers were applied by add itself, before any doRegistration.
		assertSame(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.getBlockLayer(glass));
		assertSame(class_1921.method_23583(), BlockRenderLayerMap.INSTANCE.getItemLayer(paint));
		assertSame(class_1921.method_23583(), BlockRenderLayerMap.INSTANCE.getFluidLayer(water));
		// The colour and predicate registrations are still only queued at this point.
		assertNull(ColorProviderRegistry.BLOCK.get(lamp));
		assertNull(FabricModelPredicateProviderRegistry.get(paint, pull));

		helper.doRegistration();
		assertSame(ColorHandler.BlockColor.INSTANCE, ColorProviderRegistry.BLOCK.get(lamp));
		assertSame(ColorHandler.ItemColor.INSTANCE, ColorProviderRegistry.ITEM.get(paint));
		// The same predicate object is registered under the id parsed from "othermod:pull".
		assertSame(predicate, FabricModelPredicateProviderRegistry.get(paint, pull));

		// The queues were emptied: a second call registers nothing again.
		class_322 other = (state, world, pos, index) -> 0;
		ColorProviderRegistry.BLOCK.register(other, lamp);
		new RegistryHelperClient("thirdmod").doRegistration();
		assertSame(other, ColorProviderRegistry.BLOCK.get(lamp));
	}

	@Test
	void blockHighlightListenersRunInOrderWhereTheOutlineIsDrawn()
	{
		// Starts the mod and a server before the event is used.
		new Game();
		class_3965 hit = Function.fakeMOP(new class_2338(0, 64, 0), class_2350.field_11036);
		// The first listener's identity check on hitResult passes only if it is handed this same
		// object.
		class_310.method_1551().field_1765 = hit;
		class_4587 matrices = new class_4587();
		class_4597.class_4598 consumers = new class_4597.class_4598();
		List<String> calls = new ArrayList<>();
		// The result is "first true 0.25" only if the hit result, the matrices and the consumers
		// arrive by identity and tickDelta comes from the context.
		BlockHighlightCallback.EVENT.register((renderer, camera, hitResult, tickDelta, stack, vertexConsumers) -> calls.add("first " + (hitResult == hit && stack == matrices && vertexConsumers == consumers) + " " + tickDelta));
		BlockHighlightCallback.EVENT.register((renderer, camera, hitResult, tickDelta, stack, vertexConsumers) -> calls.add("second"));

		WorldRenderContext context = new WorldRenderContext()
		{
			@Override
			public class_761 worldRenderer() { return new class_761(); }

			@Override
			public class_4587 matrixStack() { return matrices; }

			@Override
			public float tickDelta() { return 0.25F; }

			@Override
			public class_4184 camera() { return new class_4184(); }

			@Override
			public class_4597 consumers() { return consumers; }
		};
		// Returning true lets the outline still be drawn after the listeners have run.
		assertTrue(WorldRenderEvents.BLOCK_OUTLINE.invoker().onBlockOutline(context, () -> hit.method_17777()));
		// Listeners run once each, in registration order.
		assertEquals(List.of("first true 0.25", "second"), calls);
	}
}
