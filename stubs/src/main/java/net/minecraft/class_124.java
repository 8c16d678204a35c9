// Stand-in for Minecraft 1.18.1's class_124 (Formatting): only strip, which removes § codes.
package net.minecraft;

public enum class_124
{
	;

	public static String method_539(String text) { return text == null ? null : text.replaceAll("§.?", ""); }
}
