// Stand-in for Minecraft 1.18.1's class_634 (ClientPlayNetworkHandler).
package net.minecraft;

public class class_634
{
}
