// Stand-in for Minecraft 1.18.1's class_1160 (Vec3f).
package net.minecraft;

public final class class_1160
{
	public static final class_1160 field_20705 = new class_1160(0.0F, 1.0F, 0.0F);

	private final float x, y, z;

	public class_1160(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Ignores the angle and returns an empty quaternion, unlike Minecraft.
	 */
	public class_1158 method_23626(float angle) { return new class_1158(); }

	public float method_4943() { return this.x; }

	public float method_4945() { return this.y; }

	public float method_4947() { return this.z; }
}
