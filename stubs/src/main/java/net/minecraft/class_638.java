// Stand-in for Minecraft 1.18.1's class_638 (ClientWorld).
package net.minecraft;

public class class_638 extends class_1937
{
	public class_638(class_2874 dimension) { super(dimension, true); }
}
