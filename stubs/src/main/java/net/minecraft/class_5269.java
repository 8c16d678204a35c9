// Stand-in for Minecraft 1.18.1's class_5269 (MutableWorldProperties).
package net.minecraft;

public interface class_5269
{
}
