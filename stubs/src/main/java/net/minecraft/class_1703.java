// Stand-in for Minecraft 1.18.1's class_1703 (ScreenHandler).
package net.minecraft;

public abstract class class_1703
{
	protected class_1703(class_3917<?> type, int syncId) { }
}
