/*
 * Turns each client player-config value into a PacketPlayerConfig and sends it to the server,
 * logging an error for any value it cannot encode.
 */
package dallelin.core.internal;

import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2960;

import dallelin.core.common.PlayerConfigs;
import dallelin.core.common.network.PacketPlayerConfig;
import dallelin.core.internal.network.NetworkHandler;

public class Configuration
{
	/**
	 * Sends every player-config value this client holds to the server, one packet each.
	 */
	public static void sync()
	{
		// The client map is a LinkedHashMap, so packets go out in the order the ids were first
		// set.
		PlayerConfigs.getClientConfigs().forEach((id, value) ->
		{
			PacketPlayerConfig packet = toPacket(id, value);
			// A null packet means there is no wrapper and the type is unknown. That value is
			// logged and skipped, and the remaining ids are still sent.
			if (packet != null) NetworkHandler.sendToServer(packet);
			else DalleLinCore.LOGGER.error("Error syncing config; no IConfigWrapper registration for: " + id);
		});
	}

	/**
	 * A registered IConfigWrapper wins over the value's own type; an unknown type gives null.
	 */
	private static PacketPlayerConfig toPacket(class_2960 id, Object value)
	{
		// This check runs first, so a registered wrapper also takes a Boolean or String value for
		// its id.
		if (PlayerConfigs.getConfigWrapper(id) != null) return PacketPlayerConfig.syncCustom(id, value);
		// Each boxed type matches at most one branch, so the order of these checks doesn't change
		// the result. A null value matches none of them and returns null.
		if (value instanceof Boolean) return PacketPlayerConfig.sync(id, (boolean) value);
		if (value instanceof Byte) return PacketPlayerConfig.sync(id, (byte) value);
		if (value instanceof Short) return PacketPlayerConfig.sync(id, (short) value);
		if (value instanceof Integer) return PacketPlayerConfig.sync(id, (int) value);
		if (value instanceof Long) return PacketPlayerConfig.sync(id, (long) value);
		if (value instanceof Double) return PacketPlayerConfig.sync(id, (double) value);
		if (value instanceof Float) return PacketPlayerConfig.sync(id, (float) value);
		if (value instanceof String) return PacketPlayerConfig.sync(id, (String) value);
		if (value instanceof class_2960) return PacketPlayerConfig.sync(id, (class_2960) value);
		if (value instanceof class_1799) return PacketPlayerConfig.sync(id, (class_1799) value);
		if (value instanceof UUID) return PacketPlayerConfig.sync(id, (UUID) value);
		if (value instanceof class_2487) return PacketPlayerConfig.sync(id, (class_2487) value);
		return null;
	}
}
