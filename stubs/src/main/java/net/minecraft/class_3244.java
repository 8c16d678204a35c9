// Stand-in for Minecraft 1.18.1's class_3244 (ServerPlayNetworkHandler).
package net.minecraft;

public class class_3244
{
}
