// Stand-in for Minecraft 1.18.1's class_1723 (PlayerScreenHandler): only the block atlas id.
package net.minecraft;

public class class_1723
{
	public static final class_2960 field_21668 = class_1059.field_5275;
}
