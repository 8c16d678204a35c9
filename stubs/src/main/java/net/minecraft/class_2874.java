// Stand-in for Minecraft 1.18.1's class_2874 (DimensionType): compared by reference.
package net.minecraft;

public class class_2874
{
}
