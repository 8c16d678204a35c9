// Stand-in for Minecraft 1.18.1's class_339 (ClickableWidget): its x and width.
package net.minecraft;

public abstract class class_339 extends class_332 implements class_364
{
	public int field_22760;
	private int width;

	public void method_25358(int width) { this.width = width; }

	public int getWidth() { return this.width; }
}
