// Stand-in for Minecraft 1.18.1's class_1761 (ItemGroup): each new group is added to field_7921 at its index.
package net.minecraft;

import java.util.Arrays;

public abstract class class_1761
{
	public static class_1761[] field_7921 = new class_1761[0];
	public static final class_1761 field_7915 = new class_1761() { };

	private final int index;

	protected class_1761()
	{
		this.index = field_7921.length;
		field_7921 = Arrays.copyOf(field_7921, this.index + 1);
		field_7921[this.index] = this;
	}

	/** Adds nothing here; groups with items override it. */
	public void method_7738(class_2371<class_1799> stacks) { }

	public int method_7741() { return this.index; }
}
