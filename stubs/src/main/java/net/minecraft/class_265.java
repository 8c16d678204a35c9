// Stand-in for Minecraft 1.18.1's class_265 (VoxelShape): one box in block coordinates (0 to 1), ray-cast by slabs.
package net.minecraft;

public class class_265
{
	private final double[] min, max;

	public class_265(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		this.min = new double[] { minX, minY, minZ };
		this.max = new double[] { maxX, maxY, maxZ };
	}

	/** The first point where the segment start-end enters this box placed at pos, or null. */
	public class_3965 method_1092(class_243 start, class_243 end, class_2338 pos)
	{
		double[] s = { start.field_1352 - pos.method_10263(), start.field_1351 - pos.method_10264(), start.field_1350 - pos.method_10260() };
		double[] d = { end.field_1352 - start.field_1352, end.field_1351 - start.field_1351, end.field_1350 - start.field_1350 };
		double enter = 0.0, exit = 1.0;
		int axis = -1;
		for (int i = 0; i < 3; i++)
		{
			if (d[i] == 0.0)
			{
				if (s[i] < min[i] || s[i] > max[i]) return null;
				continue;
			}
			double t1 = (min[i] - s[i]) / d[i], t2 = (max[i] - s[i]) / d[i];
			if (Math.min(t1, t2) > enter)
			{
				enter = Math.min(t1, t2);
				axis = i;
			}
			exit = Math.min(exit, Math.max(t1, t2));
		}
		if (enter > exit || axis < 0) return null;
		class_2350[][] sides = { { class_2350.field_11039, class_2350.field_11034 }, { class_2350.field_11033, class_2350.field_11036 }, { class_2350.field_11043, class_2350.field_11035 } };
		return new class_3965(start.method_1031(d[0] * enter, d[1] * enter, d[2] * enter), sides[axis][d[axis] > 0 ? 0 : 1], pos, false);
	}
}
