// Stand-in for Minecraft 1.18.1's class_5944 (Shader).
package net.minecraft;

public class class_5944
{
}
