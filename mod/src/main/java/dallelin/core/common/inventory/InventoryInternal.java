/*
 * Holds a fixed number of stacks for an owning block entity and implements class_1263 over them.
 * Every method that changes a slot ends in method_5431, which marks invOwner and then calls the
 * callback, so both see each change. readFromNBT sets the list directly and calls neither.
 * writeToNBT and readFromNBT share one sub-tag keyed by slot number, so a read finds every slot
 * only when it uses the same name and the same inventory size as the write.
 */
package dallelin.core.common.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2586;

/**
 * An inventory held by a block entity: every change marks the owner dirty and tells the callback, if any. Nothing
 * reads the save name or the display name yet: writeToNBT and readFromNBT are given their key.
 */
public class InventoryInternal implements class_1263
{
	private final class_2586 invOwner;
	private final List<class_1799> stacks;
	private final int invStackLimit;
	private final IContainerCallback callback;

	/**
	 * Passes a stack limit of 64 and no callback.
	 */
	public InventoryInternal(class_2586 invOwner, String saveName, int invSize, String displayName)
	{
		this(invOwner, saveName, invSize, 64, displayName, null);
	}

	public InventoryInternal(class_2586 invOwner, String saveName, int invSize, String displayName, IContainerCallback callback)
	{
		this(invOwner, saveName, invSize, 64, displayName, callback);
	}

	public InventoryInternal(class_2586 invOwner, String saveName, int invSize, int invStackLimit, String displayName)
	{
		this(invOwner, saveName, invSize, invStackLimit, displayName, null);
	}

	public InventoryInternal(class_2586 invOwner, String saveName, int invSize, int invStackLimit, String displayName, IContainerCallback callback)
	{
		this.invOwner = invOwner;
		// nCopies puts the same class_1799.field_8037 in every slot, and the ArrayList copy makes
		// slots settable. Nothing here adds or removes entries, so the size stays invSize and
		// method_5439 never changes.
		this.stacks = new ArrayList<>(Collections.nCopies(invSize, class_1799.field_8037));
		this.invStackLimit = invStackLimit;
		this.callback = callback;
	}

	@Override
	public int method_5439()
	{
		return this.stacks.size();
	}

	@Override
	public boolean method_5442()
	{
		return this.stacks.stream().allMatch(class_1799::method_7960);
	}

	@Override
	public class_1799 method_5438(int slot)
	{
		return this.stacks.get(slot);
	}

	@Override
	public class_1799 method_5434(int slot, int amount)
	{
		// An empty slot or an amount of zero or less returns field_8037 without calling
		// method_5431, so no dirty mark or callback follows.
		if (this.stacks.get(slot).method_7960() || amount <= 0) return class_1799.field_8037;
		class_1799 removed = this.stacks.get(slot).method_7971(amount);
		this.method_5431();
		return removed;
	}

	@Override
	public class_1799 method_5441(int slot)
	{
		// set returns the previous stack, so the slot's whole content is handed back and the slot
		// holds field_8037.
		class_1799 removed = this.stacks.set(slot, class_1799.field_8037);
		this.method_5431();
		return removed;
	}

	@Override
	public void method_5447(int slot, class_1799 stack)
	{
		// A stack over the limit is cut down to it.
		if (stack.method_7947() > this.method_5444()) stack.method_7939(this.method_5444());
		// The passed object itself is stored, so with the default limit a stack of 80 is cut to 64
		// both here and in the caller's reference.
		this.stacks.set(slot, stack);
		this.method_5431();
	}

	@Override
	public int method_5444()
	{
		return this.invStackLimit;
	}

	@Override
	public void method_5431()
	{
		// The owner is marked first, then the callback runs; a null owner or a null callback skips
		// only its own step.
		if (this.invOwner != null) this.invOwner.method_5431();
		if (this.callback != null) this.callback.onInventoryChanged(this);
	}

	@Override
	public boolean method_5443(class_1657 player)
	{
		// Every player is allowed to use it.
		return true;
	}

	@Override
	public void method_5448()
	{
		Collections.fill(this.stacks, class_1799.field_8037);
		this.method_5431();
	}

	/**
	 * Saves the non-empty stacks under name, each keyed by its slot number.
	 */
	public void writeToNBT(class_2487 nbtTag, String name)
	{
		class_2487 inventory = new class_2487();
		for (int slot = 0; slot < this.stacks.size(); slot++)
		{
			// Empty slots get no key, and slot 3 is saved under "3".
			if (!this.stacks.get(slot).method_7960()) inventory.method_10566(String.valueOf(slot), this.stacks.get(slot).method_7953(new class_2487()));
		}
		nbtTag.method_10566(name, inventory);
	}

	public void readFromNBT(class_2487 nbtTag, String name)
	{
		// Every slot is overwritten. A present key gives the saved stack and a missing key gives
		// field_8037, so a slot that was empty at save time is cleared rather than kept. Keys at
		// or past the list's size are ignored.
		class_2487 inventory = nbtTag.method_10562(name);
		for (int slot = 0; slot < this.stacks.size(); slot++)
		{
			String key = String.valueOf(slot);
			this.stacks.set(slot, inventory.method_10545(key) ? class_1799.method_7915(inventory.method_10562(key)) : class_1799.field_8037);
		}
	}
}
