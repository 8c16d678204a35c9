// Stand-in for Minecraft 1.18.1's class_799 (ModelOverride).
package net.minecraft;

public class class_799
{
}
