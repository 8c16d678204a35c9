// Stand-in for Minecraft 1.18.1's class_2248 (Block).
package net.minecraft;

public class class_2248 implements class_1935
{
}
