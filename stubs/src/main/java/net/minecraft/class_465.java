// Stand-in for Minecraft 1.18.1's class_465 (HandledScreen).
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437
{
	protected int field_2776;
	protected final T field_2797;

	protected class_465(T handler, class_1661 inventory, class_2561 title) { this.field_2797 = handler; }
}
