// Stand-in for Minecraft 1.18.1's class_2520 (NbtElement): the types below, written and read as binary NBT payloads.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface class_2520
{
	byte getType();

	void write(DataOutput out) throws IOException;

	class_2520 method_10707();

	static class_2520 read(byte type, DataInput in) throws IOException
	{
		switch (type)
		{
			case 3:
				return new class_2497(in.readInt());
			case 7:
				byte[] bytes = new byte[in.readInt()];
				in.readFully(bytes);
				return new class_2479(bytes);
			case 8:
				return new class_2519(in.readUTF());
			case 9:
				class_2499 list = new class_2499();
				byte elementType = in.readByte();
				for (int i = in.readInt(); i > 0; i--) list.add(read(elementType, in));
				return list;
			case 10:
				class_2487 compound = new class_2487();
				for (byte t = in.readByte(); t != 0; t = in.readByte()) compound.method_10566(in.readUTF(), read(t, in));
				return compound;
			case 11:
				int[] ints = new int[in.readInt()];
				for (int i = 0; i < ints.length; i++) ints[i] = in.readInt();
				return new class_2495(ints);
			// Byte, short, long, float, double and long-array tags are not read here, unlike
			// Minecraft, which reads them all.
			default:
				throw new IOException("Unknown NBT type " + type);
		}
	}
}
