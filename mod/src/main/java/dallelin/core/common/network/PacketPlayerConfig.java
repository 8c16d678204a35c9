/*
 * Carries one player config value keyed by an identifier; only handleServerSide acts on it,
 * storing the value through PlayerConfigs.setConfigs. The static factories pick a type tag from 0
 * to 12 by the overload called. toBytes writes the identifier, then the tag, then the value in
 * that tag's format, and fromBytes reads them back in the same order. Tag 0 hands the value's
 * encoding to the IConfigWrapper that PlayerConfigs holds for the identifier.
 */
package dallelin.core.common.network;

import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import dallelin.core.common.IConfigWrapper;
import dallelin.core.common.PlayerConfigs;
import dallelin.core.internal.DalleLinCore;

public class PacketPlayerConfig extends PacketBase
{
	private class_2960 identifier;
	/**
	 * The casts in toBytes rely on this matching type; the factories ensure it through boxing:
	 * sync(id, 5) picks the int overload, boxes an Integer and tags 4, while sync(id, (byte) 5)
	 * tags 2.
	 */
	private Object object;
	private byte type;

	/**
	 * Public and empty because the pipeline creates packets by reflection before fromBytes fills
	 * the fields.
	 */
	public PacketPlayerConfig()
	{}

	private PacketPlayerConfig(class_2960 identifier, Object value, int type)
	{
		this.identifier = identifier;
		this.object = value;
		this.type = (byte) type;
	}

	/**
	 * The value's type and encoding are left to the IConfigWrapper registered for identifier.
	 */
	public static PacketPlayerConfig syncCustom(class_2960 identifier, Object value)
	{
		return new PacketPlayerConfig(identifier, value, 0);
	}

	public static PacketPlayerConfig sync(class_2960 id, boolean value)
	{
		return new PacketPlayerConfig(id, value, 1);
	}

	public static PacketPlayerConfig sync(class_2960 id, byte value)
	{
		return new PacketPlayerConfig(id, value, 2);
	}

	public static PacketPlayerConfig sync(class_2960 id, short value)
	{
		return new PacketPlayerConfig(id, value, 3);
	}

	public static PacketPlayerConfig sync(class_2960 id, int value)
	{
		return new PacketPlayerConfig(id, value, 4);
	}

	public static PacketPlayerConfig sync(class_2960 id, long value)
	{
		return new PacketPlayerConfig(id, value, 5);
	}

	public static PacketPlayerConfig sync(class_2960 id, double value)
	{
		return new PacketPlayerConfig(id, value, 6);
	}

	public static PacketPlayerConfig sync(class_2960 id, float value)
	{
		return new PacketPlayerConfig(id, value, 7);
	}

	public static PacketPlayerConfig sync(class_2960 id, String value)
	{
		return new PacketPlayerConfig(id, value, 8);
	}

	public static PacketPlayerConfig sync(class_2960 id, class_2960 value)
	{
		return new PacketPlayerConfig(id, value, 9);
	}

	public static PacketPlayerConfig sync(class_2960 id, class_1799 value)
	{
		return new PacketPlayerConfig(id, value, 10);
	}

	public static PacketPlayerConfig sync(class_2960 id, UUID value)
	{
		return new PacketPlayerConfig(id, value, 11);
	}

	public static PacketPlayerConfig sync(class_2960 id, class_2487 value)
	{
		return new PacketPlayerConfig(id, value, 12);
	}

	@Override
	public void toBytes(class_2540 buffer)
	{
		buffer.method_10812(this.identifier);
		buffer.writeByte(this.type);

		// The identifier and tag come first so the reader knows how to read the rest.
		switch (this.type)
		{
			case 0: // custom
				IConfigWrapper wrapper = PlayerConfigs.getConfigWrapper(this.identifier);

				// Without a wrapper, only the identifier and tag are written and the value is left
				// out.
				if (wrapper != null)
				{
					wrapper.toBytes(this.identifier, this.object, buffer);
				}
				else
				{
					DalleLinCore.LOGGER.error("Error syncing config; Client missing IConfigWrapper registration for: " + this.identifier);
				}
			break;
			case 1: // boolean
				buffer.writeBoolean(((Boolean) this.object).booleanValue());
			break;
			case 2: // byte
				buffer.writeByte(((Byte) this.object).byteValue());
			break;
			case 3: // short
				buffer.writeShort(((Short) this.object).shortValue());
			break;
			// int and long go through method_10804 and method_10791 and are read back with
			// method_10816 and method_10792; each pair must stay matched or every later byte
			// shifts.
			case 4: // int
				buffer.method_10804(((Integer) this.object).intValue());
			break;
			case 5: // long
				buffer.method_10791(((Long) this.object).longValue());
			break;
			case 6: // double
				buffer.writeDouble(((Double) this.object).doubleValue());
			break;
			case 7: // float
				buffer.writeFloat(((Float) this.object).floatValue());
			break;
			// A null or empty String arrives as "" because writeString sends the "!null!" marker
			// in its place.
			case 8: // String
				writeString(buffer, (String) this.object);
			break;
			case 9: // class_2960
				buffer.method_10812((class_2960) this.object);
			break;
			case 10: // class_1799
				buffer.method_10793((class_1799) this.object);
			break;
			case 11: // UUID
				buffer.method_10797((UUID) this.object);
			break;
			case 12: // class_2487
				buffer.method_10794((class_2487) this.object);
			break;
		}
	}

	@Override
	public void fromBytes(class_2540 buffer)
	{
		this.identifier = buffer.method_10810();
		this.type = buffer.readByte();

		// A tag outside 0 to 12 matches no case and leaves object null.
		switch (this.type)
		{
			case 0: // custom
				IConfigWrapper wrapper = PlayerConfigs.getConfigWrapper(this.identifier);

				// The reading side looks up its own wrapper; if none is registered, object stays
				// null.
				if (wrapper != null)
				{
					this.object = wrapper.fromBytes(this.identifier, buffer);
				}
				else
				{
					DalleLinCore.LOGGER.error("Error syncing config; Server missing IConfigWrapper registration for: " + this.identifier);
				}
			break;
			case 1: // boolean
				this.object = buffer.readBoolean();
			break;
			case 2: // byte
				this.object = buffer.readByte();
			break;
			case 3: // short
				this.object = buffer.readShort();
			break;
			case 4: // int
				this.object = buffer.method_10816();
			break;
			case 5: // long
				this.object = buffer.method_10792();
			break;
			case 6: // double
				this.object = buffer.readDouble();
			break;
			case 7: // float
				this.object = buffer.readFloat();
			break;
			case 8: // String
				this.object = readString(buffer);
			break;
			case 9: // class_2960
				this.object = buffer.method_10810();
			break;
			case 10: // class_1799
				this.object = buffer.method_10819();
			break;
			case 11: // UUID
				this.object = buffer.method_10790();
			break;
			case 12: // class_2487
				this.object = buffer.method_10798();
			break;
		}
	}

	@Override
	public void handleClientSide(class_310 client, class_746 player)
	{
	}

	@Override
	public void handleServerSide(MinecraftServer server, class_3222 player)
	{
		// The value is stored for the player who sent the packet, under its identifier.
		PlayerConfigs.setConfigs(player, this.identifier, this.object);
	}
}
