/*
 * Lets creative tabs that implement ISearchableCreativeTab use the search box. Selecting such a
 * tab shows the box, resizes it to the tab's width and right-aligns it, while any other tab gets
 * the default size and position back. During search, a searchable tab fills the item list itself,
 * filters it by tooltip text and cancels the rest of the original search. The charTyped and
 * keyPressed redirects make their getIndex checks see the selected searchable tab's index.
 */
package dallelin.core.mixins;

import java.util.Iterator;
import java.util.Locale;

import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_481;
import net.minecraft.class_485;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import dallelin.core.common.ISearchableCreativeTab;

@Mixin(class_481.class)
public abstract class SPC_CreativeInventoryScreen extends class_485<class_481.class_483>
{
	public SPC_CreativeInventoryScreen(class_481.class_483 screenHandler, class_1661 playerInventory, class_2561 text) { super(screenHandler, playerInventory, text); }

	@Shadow
	private class_342 field_2894;
	@Shadow
	private static int field_2896;
	@Shadow 
	private float field_2890;

	@Shadow protected abstract void method_2464();

	@Inject(at = @At("TAIL"), method = "setSelectedTab")
	private void shetiphiancore_setSelectedTab_injectSearchableHandler(class_1761 group, CallbackInfo callBack)
	{
		if (field_2894 != null)
		{
			if (group instanceof ISearchableCreativeTab)
			{
				field_2894.method_1862(true);
				field_2894.method_1856(false);
				field_2894.method_1876(true);
				// Existing text is kept only when field_2896 already equals this group's index.
				if (field_2896 != group.method_7741()) field_2894.method_1852("");
				// Example: a bar width of 48 gives width 40, and the next step places x at
				// field_2776 + 82 + (80 - 40) = field_2776 + 122.
				int width = (((ISearchableCreativeTab)group).getSearchBarWidth() - 8);
				field_2894.method_25358(width);
				// Right-align the resized search box within the default search box area
				field_2894.field_22760 = field_2776 + searchBoxOffset + (searchBoxSize - width);
				method_2464();
			}
			else
			{
				// Restores the default width and offset, undoing any resize left by a searchable
				// tab.
				field_2894.method_25358(searchBoxSize);
				field_2894.field_22760 = field_2776 + searchBoxOffset;
			}
		}
	}

	/**
	 * Placed just after the Map.clear() call in search. Cancelling at the end skips the remainder
	 * of the original method for searchable tabs only.
	 */
	@Inject(method = "search", at = @At (value = "INVOKE", target = "Ljava/util/Map;clear()V", shift = At.Shift.AFTER), cancellable = true)
	private void shetiphiancore_search_injectSearchableHandler(CallbackInfo callBack)
	{
		class_1761 group = class_1761.field_7921[field_2896];

		if (group instanceof ISearchableCreativeTab)
		{
			// The tab's method_7738 is handed the handler's list field_2897, which the loop below
			// then filters in place.
			group.method_7738(field_2797.field_2897);

			// An empty search leaves every item in the list.
			if (!this.field_2894.method_1882().isEmpty())
			{
				String search = this.field_2894.method_1882().toLowerCase(Locale.ROOT);
				Iterator<class_1799> itr = field_2797.field_2897.iterator();

				while (itr.hasNext())
				{
					class_1799 stack = itr.next();
					boolean matches = false;
	
					// The context argument depends on field_1827. Each line is passed through
					// method_539 and lowercased before the substring test, and one matching line
					// is enough to keep the stack.
					for (class_2561 line : stack.method_7950(field_22787.field_1724, field_22787.field_1690.field_1827 ? class_1836.class_1837.field_8935 : class_1836.class_1837.field_8934))
					{
						if (class_124.method_539(line.getString()).toLowerCase(Locale.ROOT).contains(search))
						{
							matches = true;
							break;
						}
					}

					// Removal goes through the iterator so the list can shrink during the walk.
					if (!matches) itr.remove();
				}
			}
	
			// Both field_2890 and method_2473 are reset to 0 because the list contents have just
			// changed.
			this.field_2890 = 0.0F;
			field_2797.method_2473(0.0F);
			callBack.cancel();
		}
	}

	/**
	 * Default search box width and its x offset from field_2776, used by both branches of the tab
	 * handler.
	 */
	private static final int searchBoxSize = 80;
	private static final int searchBoxOffset = 82;

	/**
	 * The itemGroup argument is ignored. The call returns field_2896 when the selected tab is
	 * searchable, and field_7915's index otherwise.
	 */
	@Redirect(method = "charTyped", at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemGroup;getIndex()I"))
	private int shetiphiancore_charTyped_redirectGroupIndex(class_1761 itemGroup) { return class_1761.field_7921[field_2896] instanceof ISearchableCreativeTab ? field_2896 : class_1761.field_7915.method_7741(); }

	/**
	 * Same substitution as in charTyped, applied to every getIndex call in keyPressed.
	 */
	@Redirect(method = "keyPressed", at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemGroup;getIndex()I"))
	private int shetiphiancore_keyPressed_redirectGroupIndex(class_1761 itemGroup) { return class_1761.field_7921[field_2896] instanceof ISearchableCreativeTab ? field_2896  : class_1761.field_7915.method_7741(); }

}
