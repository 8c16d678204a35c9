// Stand-in for Minecraft 1.18.1's class_809 (ModelTransformation) with class_811 (ModelTransformation.Mode): only the ground transformation.
package net.minecraft;

public class class_809
{
	public static final class_809 field_4301 = new class_809(new class_804(new class_1160(1.0F, 1.0F, 1.0F)));

	public final class_804 field_4303;

	public class_809(class_804 ground) { this.field_4303 = ground; }

	/** GROUND is the only mode here. */
	public class_804 method_3503(class_811 mode) { return this.field_4303; }

	public enum class_811
	{
		field_4318 // GROUND
	}
}
