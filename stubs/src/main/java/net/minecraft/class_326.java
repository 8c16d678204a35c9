// Stand-in for Minecraft 1.18.1's class_326 (ItemColorProvider).
package net.minecraft;

@FunctionalInterface
public interface class_326
{
	int getColor(class_1799 stack, int tintIndex);
}
