// Stand-in for Minecraft 1.18.1's class_1836 (TooltipContext) and class_1837 (TooltipContext.Default).
package net.minecraft;

public interface class_1836
{
	enum class_1837 implements class_1836
	{
		field_8934, // NORMAL
		field_8935  // ADVANCED
	}
}
