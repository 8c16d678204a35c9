// Stand-in for Minecraft 1.18.1's class_2348 (DefaultedRegistry).
package net.minecraft;

public class class_2348<T> extends class_2378<T>
{
}
