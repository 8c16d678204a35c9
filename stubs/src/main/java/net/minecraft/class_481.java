// Stand-in for Minecraft 1.18.1's class_481 (CreativeInventoryScreen) with class_483 (CreativeScreenHandler): the members the mixin uses.
package net.minecraft;

public class class_481 extends class_485<class_481.class_483>
{
	private static int field_2896;
	private class_342 field_2894;
	private float field_2890;

	public class_481(class_483 handler, class_1661 inventory, class_2561 title) { super(handler, inventory, title); }

	private void method_2464() { }

	public static class class_483 extends class_1703
	{
		public final class_2371<class_1799> field_2897 = new class_2371<>();

		public class_483() { super(null, 0); }

		public void method_2473(float position) { }
	}
}
