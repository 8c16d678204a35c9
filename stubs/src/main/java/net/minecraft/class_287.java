// Stand-in for Minecraft 1.18.1's class_287 (BufferBuilder): takes vertices and drops them.
package net.minecraft;

public class class_287 implements class_4588
{
	public void method_1328(class_293.class_5596 drawMode, class_293 format) { }

	@Override
	public class_4588 method_22912(double x, double y, double z) { return this; }

	@Override
	public class_4588 method_22913(float u, float v) { return this; }

	@Override
	public class_4588 method_1336(int red, int green, int blue, int alpha) { return this; }

	@Override
	public void method_1344() { }
}
