package dallelin.core.common;

/**
 * A creative tab with its own search box, getSearchBarWidth() wide.
 */
public interface ISearchableCreativeTab
{
	int getSearchBarWidth();
}
