// Stand-in for Minecraft 1.18.1's class_3611 (Fluid).
package net.minecraft;

public abstract class class_3611
{
}
