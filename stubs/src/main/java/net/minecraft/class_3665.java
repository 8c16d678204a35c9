// Stand-in for Minecraft 1.18.1's class_3665 (ModelBakeSettings).
package net.minecraft;

public interface class_3665
{
}
