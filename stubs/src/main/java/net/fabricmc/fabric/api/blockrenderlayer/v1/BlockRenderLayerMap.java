// Stand-in for Fabric API's BlockRenderLayerMap: render layers kept per block, item and fluid.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_3611;

public final class BlockRenderLayerMap
{
	public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();

	private final Map<class_2248, class_1921> blocks = new HashMap<>();
	private final Map<class_1792, class_1921> items = new HashMap<>();
	private final Map<class_3611, class_1921> fluids = new HashMap<>();

	private BlockRenderLayerMap() { }

	public void putBlock(class_2248 block, class_1921 layer) { this.blocks.put(block, layer); }

	public void putItem(class_1792 item, class_1921 layer) { this.items.put(item, layer); }

	public void putFluid(class_3611 fluid, class_1921 layer) { this.fluids.put(fluid, layer); }

	/**
	 * These getters exist only in this stub; Fabric API's BlockRenderLayerMap offers put methods
	 * alone.
	 */
	public class_1921 getBlockLayer(class_2248 block) { return this.blocks.get(block); }

	public class_1921 getItemLayer(class_1792 item) { return this.items.get(item); }

	public class_1921 getFluidLayer(class_3611 fluid) { return this.fluids.get(fluid); }
}
