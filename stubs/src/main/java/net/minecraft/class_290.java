// Stand-in for Minecraft 1.18.1's class_290 (VertexFormats).
package net.minecraft;

public class class_290
{
	public static final class_293 field_1575 = new class_293(); // POSITION_TEXTURE_COLOR
	public static final class_293 field_1576 = new class_293(); // POSITION_COLOR
}
