// Stand-in for Minecraft 1.18.1's class_437 (Screen).
package net.minecraft;

public abstract class class_437
{
	protected class_310 field_22787;
}
