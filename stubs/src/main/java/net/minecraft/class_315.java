// Stand-in for Minecraft 1.18.1's class_315 (GameOptions).
package net.minecraft;

public class class_315
{
	public boolean field_1827;
}
