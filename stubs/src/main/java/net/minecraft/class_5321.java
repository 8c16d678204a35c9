// Stand-in for Minecraft 1.18.1's class_5321 (RegistryKey).
package net.minecraft;

public final class class_5321<T>
{
}
