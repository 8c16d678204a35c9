// Stand-in for Minecraft 1.18.1's class_4184 (Camera).
package net.minecraft;

public class class_4184
{
}
