package dallelin.core.common.inventory;

import net.minecraft.class_1703;
import net.minecraft.class_2586;
import net.minecraft.class_3917;

/**
 * Container for blocks using an implementation of {@link ISideAssignableWrapper}
 * @param <SidedTile> Tile that implements {@link ISideAssignableWrapper}
 */
public abstract class SidedScreenHandler<SidedTile extends class_2586 & ISideAssignableWrapper> extends class_1703
{
	/**
	 * Typed as SidedTile so that getTile and getInventoryWrapper return the same object under both
	 * views without a cast.
	 */
	private final SidedTile sidedTile;

	public SidedScreenHandler(class_3917<?> type, int id, SidedTile sidedTile)
	{
		super(type, id);
		this.sidedTile = sidedTile;
	}

	public SidedTile getTile()
	{
		return this.sidedTile;
	}

	public ISideAssignableWrapper getInventoryWrapper()
	{
		return this.sidedTile;
	}
}
