package dallelin.core.common.inventory;

/**
 * Told by InventoryInternal whenever its contents change.
 */
public interface IContainerCallback
{
	void onInventoryChanged(InventoryInternal inventory);
}
