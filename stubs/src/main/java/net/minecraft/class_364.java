// Stand-in for Minecraft 1.18.1's class_364 (Element).
package net.minecraft;

public interface class_364
{
	default boolean method_25405(double mouseX, double mouseY) { return false; }
}
