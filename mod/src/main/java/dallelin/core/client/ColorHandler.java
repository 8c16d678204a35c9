/*
 * Provides one shared block tint provider and one shared item tint provider, each passing the
 * lookup to the block or item itself when it implements IColored. Blocks receive IColored.Data
 * built from the state, world access and position, items receive it built from the stack, and both
 * also receive the tint index. Anything else gets white, 0xFFFFFF.
 */
package dallelin.core.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_322;
import net.minecraft.class_326;

import dallelin.core.common.IColored;

@Environment(value = EnvType.CLIENT)
public class ColorHandler
{
	public static class BlockColor implements class_322
	{
		public final static BlockColor INSTANCE = new BlockColor();

		@Override
		public int getColor(class_2680 state, class_1920 blockAccess, class_2338 pos, int index)
		{
			return state != null && state.method_26204() instanceof IColored ?
				((IColored) state.method_26204()).getColorFor(new IColored.Data(state, blockAccess, pos), index) :
				0xFFFFFF;
		}
	}

	public static class ItemColor implements class_326
	{
		public final static ItemColor INSTANCE = new ItemColor();

		@Override
		public int getColor(class_1799 stack, int index)
		{
			// A stack for which method_7960 returns true gets white without its item being
			// consulted.
			return !stack.method_7960() && stack.method_7909() instanceof IColored ?
				((IColored) stack.method_7909()).getColorFor(new IColored.Data(stack), index) :
				0xFFFFFF;
		}
	}
}
