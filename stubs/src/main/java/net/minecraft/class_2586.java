// Stand-in for Minecraft 1.18.1's class_2586 (BlockEntity): a block entity at a position; world is set when it is
// added to one.
package net.minecraft;

public abstract class class_2586
{
	class_1937 world;
	private final class_2338 pos;
	private final class_2680 state;

	protected class_2586(class_2338 pos, class_2680 state)
	{
		this.pos = pos;
		this.state = state;
	}

	public void method_5431() { }

	public class_2680 method_11010() { return this.state; }

	public class_1937 method_10997() { return this.world; }

	public class_2338 method_11016() { return this.pos; }
}
