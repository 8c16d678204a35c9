// Stand-in for Minecraft 1.18.1's class_4587 (MatrixStack): only counts pushes and pops.
package net.minecraft;

public class class_4587
{
	private int depth;

	public void method_22903() { this.depth++; }

	public void method_22909() { this.depth--; }

	public void method_22904(double x, double y, double z) { }

	public void method_22907(class_1158 rotation) { }

	/** Pushes minus pops so far. */
	public int getDepth() { return this.depth; }
}
