/*
 * Defines what every packet must provide: writing and reading its own fields, and handling itself
 * on whichever side receives it.
 */
package dallelin.core.common.network;

import com.google.common.base.Strings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

public abstract class PacketBase
{
	public abstract void toBytes(class_2540 buffer);
	public abstract void fromBytes(class_2540 buffer);

	@Environment(EnvType.CLIENT)
	public abstract void handleClientSide(class_310 client, class_746 player);
	public abstract void handleServerSide(MinecraftServer server, class_3222 player);

	/**
	 * Null and empty strings travel as "!null!" and read back as "", as does a real "!null!";
	 * length is capped at Short.MAX_VALUE.
	 */
	protected static void writeString(class_2540 buffer, String string)
	{
		if (Strings.isNullOrEmpty(string)) string = "!null!";
		buffer.method_10788(string, Short.MAX_VALUE);
	}

	protected static String readString(class_2540 buffer)
	{
		String string = buffer.method_10800(Short.MAX_VALUE);
		return string.equals("!null!") ? "" : string;
	}
}
