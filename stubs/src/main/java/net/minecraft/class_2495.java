// Stand-in for Minecraft 1.18.1's class_2495 (NbtIntArray).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class class_2495 implements class_2520
{
	final int[] value;

	public class_2495(int[] value) { this.value = value; }

	@Override
	public byte getType() { return 11; }

	@Override
	public void write(DataOutput out) throws IOException
	{
		out.writeInt(this.value.length);
		for (int i : this.value) out.writeInt(i);
	}

	@Override
	public class_2520 method_10707() { return new class_2495(this.value.clone()); }

	@Override
	public boolean equals(Object o) { return o instanceof class_2495 other && Arrays.equals(this.value, other.value); }

	@Override
	public int hashCode() { return Arrays.hashCode(this.value); }
}
