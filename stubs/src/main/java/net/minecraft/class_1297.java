// Stand-in for Minecraft 1.18.1's class_1297 (Entity): position, rotation, world and UUID.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 implements class_2165
{
	public class_1937 field_6002;
	public double field_6014, field_6036, field_5969;
	private double x, y, z;
	public float pitch, yaw;
	protected UUID uuid = UUID.randomUUID();

	protected class_1297(class_1299<?> type, class_1937 world) { this.field_6002 = world; }

	public class_1937 method_5770() { return this.field_6002; }

	public double method_23317() { return this.x; }

	public double method_23318() { return this.y; }

	public double method_23321() { return this.z; }

	public void setPosition(double x, double y, double z)
	{
		// Also sets the previous-position fields, which Minecraft's setPosition leaves unchanged.
		this.x = this.field_6014 = x;
		this.y = this.field_6036 = y;
		this.z = this.field_5969 = z;
	}

	public double method_5649(double x, double y, double z)
	{
		return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
	}

	/**
	 * Always 0; Minecraft bases eye height on the entity's dimensions.
	 */
	public float method_5751() { return 0.0F; }

	public class_243 method_5828(float tickDelta)
	{
		double pitchRad = Math.toRadians(this.pitch), yawRad = Math.toRadians(-this.yaw);
		return new class_243(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
	}

	/** Hits no blocks: returns the point at the end of the ray. */
	public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids)
	{
		class_243 look = this.method_5828(tickDelta);
		class_243 end = new class_243(this.x, this.y + this.method_5751(), this.z).method_1031(look.field_1352 * maxDistance, look.field_1351 * maxDistance, look.field_1350 * maxDistance);
		return new class_3965(end, class_2350.field_11036, new class_2338(end.field_1352, end.field_1351, end.field_1350), false);
	}

	public class_3419 method_5634() { return class_3419.field_15254; }

	public UUID method_5667() { return this.uuid; }

	/**
	 * Simple class name; Minecraft uses the entity type's name.
	 */
	public class_2561 method_5476() { return new class_2585(this.getClass().getSimpleName()); }

	@Override
	public void method_9203(class_2561 message, UUID sender) { }
}
