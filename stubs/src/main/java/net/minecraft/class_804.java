// Stand-in for Minecraft 1.18.1's class_804 (Transformation): only its scale.
package net.minecraft;

public class class_804
{
	public final class_1160 field_4285;

	public class_804(class_1160 scale) { this.field_4285 = scale; }
}
