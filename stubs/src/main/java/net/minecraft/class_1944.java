// Stand-in for Minecraft 1.18.1's class_1944 (LightType).
package net.minecraft;

public enum class_1944
{
	field_9284, // SKY
	field_9282  // BLOCK
}
