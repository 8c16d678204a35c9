// Stand-in for Minecraft 1.18.1's class_1086 (ModelRotation): the four rotations around Y.
package net.minecraft;

public enum class_1086 implements class_3665
{
	field_5350, // X0_Y0
	field_5366, // X0_Y90
	field_5355, // X0_Y180
	field_5347  // X0_Y270
}
