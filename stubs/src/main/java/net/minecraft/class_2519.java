// Stand-in for Minecraft 1.18.1's class_2519 (NbtString).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public class class_2519 implements class_2520
{
	final String value;

	public class_2519(String value) { this.value = value; }

	@Override
	public byte getType() { return 8; }

	@Override
	public void write(DataOutput out) throws IOException { out.writeUTF(this.value); }

	@Override
	public class_2520 method_10707() { return this; }

	@Override
	public boolean equals(Object o) { return o instanceof class_2519 other && this.value.equals(other.value); }

	@Override
	public int hashCode() { return this.value.hashCode(); }
}
