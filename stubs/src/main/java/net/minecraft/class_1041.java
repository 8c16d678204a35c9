// Stand-in for Minecraft 1.18.1's class_1041 (Window): a window of 854 x 480 pixels at GUI scale 2.
package net.minecraft;

public class class_1041
{
	public int method_4502() { return 240; }
}
