// Stand-in for Minecraft 1.18.1's class_3419 (SoundCategory).
package net.minecraft;

public enum class_3419
{
	field_15254, // NEUTRAL
	field_15248  // PLAYERS
}
