// Stand-in for Minecraft 1.18.1's class_293 (VertexFormat) with class_5596 (VertexFormat.DrawMode).
package net.minecraft;

public class class_293
{
	public enum class_5596
	{
		field_27382 // QUADS
	}
}
