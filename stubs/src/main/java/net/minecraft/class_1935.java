// Stand-in for Minecraft 1.18.1's class_1935 (ItemConvertible).
package net.minecraft;

public interface class_1935
{
}
