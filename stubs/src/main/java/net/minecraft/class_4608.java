// Stand-in for Minecraft 1.18.1's class_4608 (OverlayTexture).
package net.minecraft;

public class class_4608
{
	public static final int field_21444 = 0;
}
