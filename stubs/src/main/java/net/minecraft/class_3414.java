// Stand-in for Minecraft 1.18.1's class_3414 (SoundEvent).
package net.minecraft;

public class class_3414
{
	public class_3414(class_2960 id) { }
}
