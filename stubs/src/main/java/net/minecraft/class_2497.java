// Stand-in for Minecraft 1.18.1's class_2497 (NbtInt).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public class class_2497 implements class_2520
{
	final int value;

	public class_2497(int value) { this.value = value; }

	@Override
	public byte getType() { return 3; }

	@Override
	public void write(DataOutput out) throws IOException { out.writeInt(this.value); }

	@Override
	public class_2520 method_10707() { return this; }

	@Override
	public boolean equals(Object o) { return o instanceof class_2497 other && this.value == other.value; }

	@Override
	public int hashCode() { return this.value; }
}
