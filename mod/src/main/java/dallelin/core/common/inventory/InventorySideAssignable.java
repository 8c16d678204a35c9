/*
 * Exposes the inventory's slots side by side: each of six sides is mapped to one SlotGroup, which
 * decides the slot ids that side sees and whether each may be inserted into or extracted from.
 * setup fills the group list, setSideGroup and readFromNBT fill the six-entry index array, and
 * getGroup turns a side into a group, adjusting horizontal sides for blockDirection first. The
 * three overridden sided methods all answer through getGroup. Call setup before setSideGroup,
 * because indexes are checked against the group count at the moment they are set.
 */
package dallelin.core.common.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1278;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2588;

public class InventorySideAssignable extends InventoryInternal implements class_1278
{
	private final List<SlotGroup> slotGroups = new ArrayList<>();
	/**
	 * One entry per side, indexed by method_10146; -1 means no group, which getGroup turns into
	 * the default group.
	 */
	private byte[] indexSide = new byte[] { -1, -1, -1, -1, -1, -1 };
	private byte defaultIndex = -1;
	private class_2350 blockDirection = class_2350.field_11035;

	public InventorySideAssignable(class_2586 invOwner, String saveName, int invSize, String displayName)
	{
		super(invOwner, saveName, invSize, displayName);
	}

	public InventorySideAssignable(class_2586 invOwner, String saveName, int invSize, String displayName, IContainerCallback callback)
	{
		super(invOwner, saveName, invSize, displayName, callback);
	}

	public InventorySideAssignable(class_2586 invOwner, String saveName, int invSize, int invStackLimit, String displayName)
	{
		super(invOwner, saveName, invSize, invStackLimit, displayName);
	}

	public InventorySideAssignable(class_2586 invOwner, String saveName, int invSize, int invStackLimit, String displayName, IContainerCallback callback)
	{
		super(invOwner, saveName, invSize, invStackLimit, displayName, callback);
	}

	/**
	 * Call immediately after constructor is done
	 * @param defaultIndex - The default index as default
	 * @param groups - All possible groups for assignment to the sides
	 * @return this
	 */
	public InventorySideAssignable setup(int defaultIndex, SlotGroup... groups)
	{
		// Indexes already in indexSide are not rechecked here; any that no longer fit the new list
		// end up at the fallback in getGroup.
		this.slotGroups.clear();

		if (groups != null)
		{
			for (SlotGroup group : groups)
			{
				// contains uses equals, which SlotGroup does not override, so only the same
				// instance passed twice is dropped; nulls are skipped.
				if (group != null && !this.slotGroups.contains(group))
				{
					this.slotGroups.add(group);
				}
			}
		}

		this.defaultIndex = this.clamp(defaultIndex);
		return this;
	}

	public int getGroupCount()
	{
		return this.slotGroups.size();
	}

	public void setSideGroup(class_2350 side, int groupIndex)
	{
		if (side != null)
		{
			this.indexSide[side.method_10146()] = this.clamp(groupIndex);
		}
	}

	public void setBlockDirection(class_2350 direction)
	{
		this.blockDirection = direction;
	}

	/**
	 * Keeps only indexes valid for the current list: with three groups, 2 stays 2 while 3 or -5
	 * become -1. Before setup the list is empty, so every index becomes -1.
	 */
	private byte clamp(int index)
	{
		return (byte) (index > -1 && index < this.slotGroups.size() ? index : -1);
	}

	/**
	 * Returns the live array, not a copy, so changes made by the caller alter the mapping.
	 */
	public byte[] getIndexes()
	{
		return this.indexSide;
	}

	@Override
	public void writeToNBT(class_2487 nbtTag, String name)
	{
		super.writeToNBT(nbtTag, name);
		nbtTag.method_10570("sidedWrapper", this.indexSide);
	}

	@Override
	public void readFromNBT(class_2487 nbtTag, String name)
	{
		super.readFromNBT(nbtTag, name);

		if (nbtTag.method_10545("sidedWrapper"))
		{
			byte[] indexes = nbtTag.method_10547("sidedWrapper");
			// An array of any other length is ignored and the current mapping is kept.
			if (indexes.length == 6) this.indexSide = indexes;
		}
	}

	private SlotGroup getGroup(class_2350 side)
	{
		if (side != null)
		{
			// An index of -1 or one past the list end makes get throw; the catch sends that case
			// to the default group below, as it does a null blockDirection, whose switch throws.
			try
			{
				if (side.method_10166() != class_2350.class_2351.field_11052) // Don't do for Y Axis
				{
					// For field_11043, field_11039 and field_11034 the side is first passed
					// through method_10153, method_10160 or method_10170 respectively; field_11035
					// and any other value use the side unchanged.
					switch (this.blockDirection) // Adjust side if device had different orientation
					{
						case field_11043:
							return this.slotGroups.get(this.indexSide[side.method_10153().method_10146()]);
						case field_11039:
							return this.slotGroups.get(this.indexSide[side.method_10160().method_10146()]);
						case field_11034:
							return this.slotGroups.get(this.indexSide[side.method_10170().method_10146()]);
						default:
							break;
					}
				}

				return this.slotGroups.get(this.indexSide[side.method_10146()]);
			}
			catch (Exception ex)
			{}
		}

		// The default group when its index is valid, else EMPTY, which holds no slots, so the side
		// gets no access at all.
		return this.defaultIndex > -1 && this.defaultIndex < this.slotGroups.size() ? this.slotGroups.get(this.defaultIndex) : EMPTY;
	}

	@Override
	public int[] method_5494(class_2350 side)
	{
		return this.getGroup(side).slots.keySet().stream().mapToInt(i -> i).toArray();
	}

	@Override
	public boolean method_5492(int slot, class_1799 stack, class_2350 side)
	{
		if (Arrays.stream(this.method_5494(side)).anyMatch(value -> value == slot))
		{
			// Insertion also needs method_5437 to accept the stack; extraction below checks only
			// the group's action.
			return this.getGroup(side).slots.getOrDefault(slot, Action.NEITHER).canInsert() && this.method_5437(slot, stack);
		}

		return false;
	}

	@Override
	public boolean method_5493(int slot, class_1799 stack, class_2350 side)
	{
		if (Arrays.stream(this.method_5494(side)).anyMatch(value -> value == slot))
		{
			return this.getGroup(side).slots.getOrDefault(slot, Action.NEITHER).canExtract();
		}

		return false;
	}

	private static final SlotGroup EMPTY = new SlotGroup("empty");

	public static class SlotGroup
	{
		private final class_2561 name;
		private final Map<Integer, Action> slots = new HashMap<>();

		public SlotGroup(String name)
		{
			this.name = new class_2588(name);
		}

		public SlotGroup add(int slotId, boolean insert, boolean extract)
		{
			this.slots.put(slotId, (insert ? (extract ? Action.BOTH : Action.INSERT) : (extract ? Action.EXTRACT : Action.NEITHER)));
			return this;
		}

		public SlotGroup add(int startId, int endId, boolean insert, boolean extract)
		{
			// Both ends are inclusive: add(0, 2, true, false) makes slots 0, 1 and 2 INSERT; a
			// startId above endId adds nothing, and a repeated slot id has its action replaced.
			for (int slotId = startId; slotId <= endId; slotId++)
			{
				this.add(slotId, insert, extract);
			}

			return this;
		}
	}

	private static enum Action
	{
		INSERT, EXTRACT, BOTH, NEITHER;

		public boolean canInsert()
		{
			return (this == BOTH) || (this == INSERT);
		}

		public boolean canExtract()
		{
			return (this == BOTH) || (this == EXTRACT);
		}
	}
}
