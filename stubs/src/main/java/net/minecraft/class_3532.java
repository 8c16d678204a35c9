// Stand-in for Minecraft 1.18.1's class_3532 (MathHelper).
package net.minecraft;

public class class_3532
{
	/**
	 * Exact, unlike Minecraft's table-based sine.
	 */
	public static float method_15374(float value) { return (float) Math.sin(value); }

	public static int method_15340(int value, int min, int max) { return value < min ? min : Math.min(value, max); }

	public static float method_15363(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
}
