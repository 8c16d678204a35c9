// Stand-in for Minecraft 1.18.1's class_806 (ModelOverrideList).
package net.minecraft;

public class class_806
{
	public static final class_806 field_4292 = new class_806();

	private class_806() { }
}
