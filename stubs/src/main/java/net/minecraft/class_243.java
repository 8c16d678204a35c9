// Stand-in for Minecraft 1.18.1's class_243 (Vec3d).
package net.minecraft;

public class class_243
{
	public final double field_1352, field_1351, field_1350;

	public class_243(double x, double y, double z)
	{
		this.field_1352 = x;
		this.field_1351 = y;
		this.field_1350 = z;
	}

	public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }

	public double method_1025(class_243 o)
	{
		double x = o.field_1352 - field_1352, y = o.field_1351 - field_1351, z = o.field_1350 - field_1350;
		return x * x + y * y + z * z;
	}

	@Override
	public String toString() { return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")"; }
}
