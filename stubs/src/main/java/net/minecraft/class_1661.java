// Stand-in for Minecraft 1.18.1's class_1661 (PlayerInventory): 36 slots of up to 64 items.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661
{
	public final List<class_1799> main = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));

	/** Merges into matching stacks, then fills empty slots; true when the whole stack went in. */
	public boolean method_7394(class_1799 stack)
	{
		for (int i = 0; i < this.main.size() && !stack.method_7960(); i++)
		{
			class_1799 slot = this.main.get(i);
			if (!slot.method_7960() && slot.method_7909() == stack.method_7909() && class_1799.method_7975(slot, stack))
			{
				int moved = Math.min(stack.count, 64 - slot.count);
				slot.count += moved;
				stack.count -= moved;
			}
		}
		for (int i = 0; i < this.main.size() && !stack.method_7960(); i++)
		{
			if (this.main.get(i).method_7960())
			{
				class_1799 placed = new class_1799(stack.method_7909(), stack.count);
				placed.method_7980(stack.method_7969());
				this.main.set(i, placed);
				stack.count = 0;
			}
		}
		return stack.method_7960();
	}
}
