// Stand-in for Minecraft 1.18.1's class_1792 (Item): an item is known by its id in class_2378.field_11142.
package net.minecraft;

public class class_1792 implements class_1935
{
	public static int method_7880(class_1792 item) { return class_2378.field_11142.getRawId(item); }
}
