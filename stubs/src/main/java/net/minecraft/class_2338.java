// Stand-in for Minecraft 1.18.1's class_2338 (BlockPos): whole-block coordinates, floored from doubles.
package net.minecraft;

public class class_2338
{
	private final int x, y, z;

	public class_2338(int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public class_2338(double x, double y, double z) { this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

	public int method_10263() { return this.x; }

	public int method_10264() { return this.y; }

	public int method_10260() { return this.z; }

	@Override
	public boolean equals(Object o) { return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z; }

	@Override
	public int hashCode() { return (y + z * 31) * 31 + x; }

	@Override
	public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
