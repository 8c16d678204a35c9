// Stand-in for Minecraft 1.18.1's class_3695 (Profiler).
package net.minecraft;

public interface class_3695
{
}
