// Stand-in for Minecraft 1.18.1's class_785 (ModelElement).
package net.minecraft;

public class class_785
{
}
