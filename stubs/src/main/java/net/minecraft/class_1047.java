// Stand-in for Minecraft 1.18.1's class_1047 (MissingSprite): the id minecraft:missingno.
package net.minecraft;

public final class class_1047 extends class_1058
{
	private static final class_2960 MISSING_ID = new class_2960("minecraft", "missingno");

	private class_1047() { super(MISSING_ID); }

	public static class_2960 method_4539() { return MISSING_ID; }
}
