// Stand-in for Minecraft 1.18.1's class_332 (DrawableHelper).
package net.minecraft;

public abstract class class_332
{
	public static final class_2960 field_22735 = new class_2960("minecraft", "textures/gui/options_background.png");
}
