// Stand-in for Minecraft 1.18.1's class_1158 (Quaternion).
package net.minecraft;

public final class class_1158
{
}
