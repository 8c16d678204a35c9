// Stand-in for Minecraft 1.18.1's class_2350 (Direction) and class_2351 (Direction.Axis), in id order.
package net.minecraft;

public enum class_2350
{
	field_11033(1, class_2351.field_11052), // DOWN
	field_11036(0, class_2351.field_11052), // UP
	field_11043(3, class_2351.field_11051), // NORTH
	field_11035(2, class_2351.field_11051), // SOUTH
	field_11039(5, class_2351.field_11048), // WEST
	field_11034(4, class_2351.field_11048); // EAST

	private final int opposite;
	private final class_2351 axis;

	class_2350(int opposite, class_2351 axis)
	{
		this.opposite = opposite;
		this.axis = axis;
	}

	public int method_10146() { return this.ordinal(); }

	public class_2350 method_10153() { return values()[this.opposite]; }

	public class_2351 method_10166() { return this.axis; }

	/** rotateYClockwise: north, east, south, west */
	public class_2350 method_10170()
	{
		switch (this)
		{
			case field_11043: return field_11034;
			case field_11034: return field_11035;
			case field_11035: return field_11039;
			case field_11039: return field_11043;
			default: throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		}
	}

	/** rotateYCounterclockwise */
	public class_2350 method_10160() { return this.method_10170().method_10153(); }

	public enum class_2351
	{
		field_11048, // X
		field_11052, // Y
		field_11051  // Z
	}
}
