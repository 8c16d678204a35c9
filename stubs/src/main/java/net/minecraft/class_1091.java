// Stand-in for Minecraft 1.18.1's class_1091 (ModelIdentifier).
package net.minecraft;

public class class_1091 extends class_2960
{
	public class_1091(String namespace, String path) { super(namespace, path); }
}
