// Stand-in for Minecraft 1.18.1's class_1922 (BlockView).
package net.minecraft;

public interface class_1922
{
}
