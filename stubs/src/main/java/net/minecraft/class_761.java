// Stand-in for Minecraft 1.18.1's class_761 (WorldRenderer).
package net.minecraft;

public class class_761
{
}
