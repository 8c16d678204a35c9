// Stand-in for Minecraft 1.18.1's class_2680 (BlockState): the state of one block.
package net.minecraft;

public class class_2680
{
	private final class_2248 block;

	public class_2680(class_2248 block) { this.block = block; }

	public class_2248 method_26204() { return this.block; }
}
