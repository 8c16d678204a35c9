package dallelin.core.common;

import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * A block or item that gives its own tint colour for each tint index; ColorHandler asks it.
 */
public interface IColored
{
	int getColorFor(Data data, int index);

	/**
	 * What is being coloured: a block (state, world, pos) or an item stack; the other fields are null.
	 */
	class Data
	{
		public final class_2680 state;
		public final class_1920 world;
		public final class_2338 pos;
		public final class_1799 stack;

		public Data(class_2680 state, class_1920 world, class_2338 pos)
		{
			this.state = state;
			this.world = world;
			this.pos = pos;
			this.stack = null;
		}

		public Data(class_1799 stack)
		{
			this.state = null;
			this.world = null;
			this.pos = null;
			this.stack = stack;
		}
	}
}
