// Stand-in for Minecraft 1.18.1's class_1799 (ItemStack): an item, a count and an optional NBT compound.
package net.minecraft;

import java.util.List;
import java.util.Objects;

public final class class_1799
{
	public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);

	private final class_1792 item;
	int count;
	private class_2487 nbt;

	public class_1799(class_1935 item) { this(item, 1); }

	public class_1799(class_1935 item, int count)
	{
		this.item = (class_1792) item;
		this.count = count;
	}

	public boolean method_7960() { return this.item == null || this.count <= 0; }

	public class_1792 method_7909() { return this.item; }

	public int method_7947() { return this.count; }

	/**
	 * Always 0; Minecraft reads the damage from the stack's NBT.
	 */
	public int method_7919() { return 0; }

	public boolean method_7985() { return this.nbt != null; }

	public class_2487 method_7969() { return this.nbt; }

	public void method_7980(class_2487 nbt) { this.nbt = nbt; }

	/**
	 * Only the item id, where Minecraft's tooltip holds the name and more lines.
	 */
	public List<class_2561> method_7950(class_1657 player, class_1836 context) { return List.of(new class_2585(String.valueOf(class_2378.field_11142.method_10221(this.item)))); }

	/** Takes up to amount items off this stack into a new one. */
	public class_1799 method_7971(int amount)
	{
		int taken = Math.min(amount, this.count);
		class_1799 split = new class_1799(this.item, taken);
		split.nbt = this.nbt == null ? null : this.nbt.method_10553();
		this.count -= taken;
		return split;
	}

	public void method_7939(int count) { this.count = count; }

	public class_2487 method_7953(class_2487 nbt)
	{
		nbt.method_10582("id", String.valueOf(class_2378.field_11142.method_10221(this.item)));
		// Written as an int; Minecraft stores Count as a byte.
		nbt.method_10569("Count", this.count);
		if (this.nbt != null) nbt.method_10566("tag", this.nbt.method_10553());
		return nbt;
	}

	public static class_1799 method_7915(class_2487 nbt)
	{
		class_1799 stack = new class_1799(class_2378.field_11142.method_10223(new class_2960(nbt.method_10558("id"))), nbt.method_10550("Count"));
		if (nbt.method_10545("tag")) stack.nbt = nbt.method_10562("tag");
		return stack;
	}

	public static boolean method_7975(class_1799 left, class_1799 right) { return Objects.equals(left.nbt, right.nbt); }

	@Override
	public String toString() { return this.count + " " + class_2378.field_11142.method_10221(this.item); }
}
