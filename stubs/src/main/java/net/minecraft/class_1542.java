// Stand-in for Minecraft 1.18.1's class_1542 (ItemEntity): an item stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297
{
	private class_1799 stack = class_1799.field_8037;
	private int pickupDelay;
	/**
	 * Stays 0 here as nothing ticks it; Minecraft raises it every tick.
	 */
	private int age;
	public final float field_7203 = (float) (Math.random() * Math.PI * 2.0);

	public class_1542(class_1299<? extends class_1542> type, class_1937 world) { super(type, world); }

	public class_1542(class_1937 world, double x, double y, double z, class_1799 stack)
	{
		super(null, world);
		this.setPosition(x, y, z);
		this.stack = stack;
	}

	public void method_6982(int pickupDelay) { this.pickupDelay = pickupDelay; }

	public class_1799 method_6983() { return this.stack; }

	public int method_6985() { return this.age; }

	public float method_27314(float tickDelta) { return (this.age + tickDelta) / 20.0F + this.field_7203; }
}
