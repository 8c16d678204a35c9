// Stand-in for Minecraft 1.18.1's class_6382 (NarrationMessageBuilder).
package net.minecraft;

public interface class_6382
{
}
