package dallelin.core.common;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Per-player config values: the client's own values, sent to the server on join, and the server's copy of each
 * player's values.
 */
public class PlayerConfigs
{
	private static final Map<class_2960, IConfigWrapper> WRAPPERS = new HashMap<>();
	private static final Map<class_2960, Object> CLIENT_CONFIGS = new LinkedHashMap<>();
	private static final Map<UUID, Map<class_2960, Object>> SERVER_CONFIGS = new HashMap<>();

	public static void register(class_2960 id, IConfigWrapper wrapper)
	{
		WRAPPERS.put(id, wrapper);
	}

	public static IConfigWrapper getConfigWrapper(class_2960 id)
	{
		return WRAPPERS.get(id);
	}

	/** Sets a value of this client's, sent to the server when the client joins. */
	public static void setClientConfig(class_2960 id, Object value)
	{
		CLIENT_CONFIGS.put(id, value);
	}

	public static Map<class_2960, Object> getClientConfigs()
	{
		return CLIENT_CONFIGS;
	}

	public static void setConfigs(class_3222 player, class_2960 id, Object value)
	{
		SERVER_CONFIGS.computeIfAbsent(player.method_5667(), uuid -> new HashMap<>()).put(id, value);
	}

	@SuppressWarnings("unchecked")
	public static <T> T getConfig(class_1657 player, class_2960 id, T defaultValue)
	{
		Object value = SERVER_CONFIGS.getOrDefault(player.method_5667(), Map.of()).get(id);
		return value != null ? (T) value : defaultValue;
	}
}
