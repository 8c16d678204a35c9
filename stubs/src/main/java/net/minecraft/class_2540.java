// Stand-in for Minecraft 1.18.1's class_2540 (PacketByteBuf): a netty ByteBuf over the given buffer, with
// Minecraft's encodings (var ints and longs, UTF-8 strings, identifiers, UUIDs, block positions, byte arrays,
// NBT and item stacks).
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.DuplicatedByteBuf;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

@SuppressWarnings("deprecation")
public class class_2540 extends DuplicatedByteBuf
{
	public class_2540(ByteBuf parent) { super(parent); }

	public class_2540 method_10804(int value)
	{
		while ((value & -128) != 0)
		{
			this.writeByte(value & 127 | 128);
			value >>>= 7;
		}
		this.writeByte(value);
		return this;
	}

	public int method_10816()
	{
		int value = 0, shift = 0;
		byte b;
		do
		{
			b = this.readByte();
			value |= (b & 127) << shift;
			shift += 7;
			if (shift > 35) throw new RuntimeException("VarInt too big");
		}
		while ((b & 128) != 0);
		return value;
	}

	public class_2540 method_10791(long value)
	{
		while ((value & -128L) != 0L)
		{
			this.writeByte((int) (value & 127L) | 128);
			value >>>= 7;
		}
		this.writeByte((int) value);
		return this;
	}

	public long method_10792()
	{
		long value = 0L;
		int shift = 0;
		byte b;
		do
		{
			b = this.readByte();
			value |= (long) (b & 127) << shift;
			shift += 7;
			if (shift > 70) throw new RuntimeException("VarLong too big");
		}
		while ((b & 128) != 0);
		return value;
	}

	public class_2540 method_10788(String string, int maxLength)
	{
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		if (bytes.length > maxLength * 3) throw new IllegalArgumentException("String too big (was " + bytes.length + " bytes encoded, max " + maxLength * 3 + ")");
		this.method_10804(bytes.length);
		this.writeBytes(bytes);
		return this;
	}

	public String method_10800(int maxLength)
	{
		int length = this.method_10816();
		if (length > maxLength * 3 || length < 0) throw new IllegalArgumentException("The received encoded string buffer length is invalid: " + length);
		String string = this.toString(this.readerIndex(), length, StandardCharsets.UTF_8);
		this.readerIndex(this.readerIndex() + length);
		if (string.length() > maxLength) throw new IllegalArgumentException("The received string length is longer than maximum allowed (" + string.length() + " > " + maxLength + ")");
		return string;
	}

	public class_2540 method_10812(class_2960 id) { return this.method_10788(id.toString(), Short.MAX_VALUE); }

	public class_2960 method_10810() { return new class_2960(this.method_10800(Short.MAX_VALUE)); }

	public class_2540 method_10797(UUID uuid)
	{
		this.writeLong(uuid.getMostSignificantBits());
		this.writeLong(uuid.getLeastSignificantBits());
		return this;
	}

	public UUID method_10790() { return new UUID(this.readLong(), this.readLong()); }

	/**
	 * Writes three ints (12 bytes) here; Minecraft packs the position into one long. method_10811
	 * reads the same three ints back.
	 */
	public class_2540 method_10807(class_2338 pos)
	{
		this.writeInt(pos.method_10263());
		this.writeInt(pos.method_10264());
		this.writeInt(pos.method_10260());
		return this;
	}

	public class_2338 method_10811() { return new class_2338(this.readInt(), this.readInt(), this.readInt()); }

	public class_2540 method_10813(byte[] bytes)
	{
		this.method_10804(bytes.length);
		this.writeBytes(bytes);
		return this;
	}

	public byte[] method_10795()
	{
		// The length is not checked before the array is allocated; Minecraft rejects a length
		// above the readable bytes.
		byte[] bytes = new byte[this.method_10816()];
		this.readBytes(bytes);
		return bytes;
	}

	/** A null compound is written as the single byte 0. */
	public class_2540 method_10794(class_2487 nbt)
	{
		if (nbt == null) return (class_2540) this.writeByte(0);
		try
		{
			// No name string follows the type byte here, unlike Minecraft's NBT stream;
			// method_10798 reads this same layout back.
			this.writeByte(nbt.getType());
			nbt.write(new ByteBufOutputStream(this));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		return this;
	}

	/**
	 * Reads with no size limit here; Minecraft caps how many bytes one NBT read may take.
	 */
	public class_2487 method_10798()
	{
		byte type = this.readByte();
		if (type == 0) return null;
		try
		{
			return (class_2487) class_2520.read(type, new ByteBufInputStream(this));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public class_2540 method_10793(class_1799 stack)
	{
		this.writeBoolean(!stack.method_7960());
		if (stack.method_7960()) return this;
		this.method_10804(class_1792.method_7880(stack.method_7909()));
		this.writeByte(stack.method_7947());
		// Always sends the stack's NBT here; Minecraft sends it only for items that are damageable
		// or marked to share it.
		return this.method_10794(stack.method_7969());
	}

	public class_1799 method_10819()
	{
		if (!this.readBoolean()) return class_1799.field_8037;
		class_1799 stack = new class_1799(class_2378.field_11142.get(this.method_10816()), this.readByte());
		stack.method_7980(this.method_10798());
		return stack;
	}
}
