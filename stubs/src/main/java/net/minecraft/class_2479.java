// Stand-in for Minecraft 1.18.1's class_2479 (NbtByteArray).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class class_2479 implements class_2520
{
	final byte[] value;

	public class_2479(byte[] value) { this.value = value; }

	@Override
	public byte getType() { return 7; }

	@Override
	public void write(DataOutput out) throws IOException
	{
		out.writeInt(this.value.length);
		out.write(this.value);
	}

	@Override
	public class_2520 method_10707() { return new class_2479(this.value.clone()); }

	@Override
	public boolean equals(Object o) { return o instanceof class_2479 other && Arrays.equals(this.value, other.value); }

	@Override
	public int hashCode() { return Arrays.hashCode(this.value); }
}
