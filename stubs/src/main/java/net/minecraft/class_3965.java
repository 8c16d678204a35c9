// Stand-in for Minecraft 1.18.1's class_3965 (BlockHitResult).
package net.minecraft;

public class class_3965 extends class_239
{
	private final class_2350 side;
	private final class_2338 blockPos;

	/**
	 * Ignores insideBlock, which Minecraft stores and returns.
	 */
	public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock)
	{
		super(pos);
		this.side = side;
		this.blockPos = blockPos;
	}

	public class_2338 method_17777() { return this.blockPos; }

	public class_2350 method_17780() { return this.side; }
}
