package dallelin.core.common;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

import dallelin.core.common.network.PacketPipeline;
import dallelin.core.internal.network.NetworkHandler;
import dallelin.core.internal.network.PacketNameSync;
import dallelin.core.internal.teams.TeamHelper;

/**
 * Last-known names of players and teams. The server knows them from its own data; a client caches what the server
 * tells it through PacketNameSync and asks for what it lacks.
 */
public class NameHelper
{
	private static final Map<UUID, String> CLIENT_USERNAMES = new HashMap<>();
	private static final Map<String, String> CLIENT_TEAM_NAMES = new HashMap<>();

	/** The name in the server's user cache, which holds every player who has joined, else the UUID itself. */
	public static String getLastKnownUsername(MinecraftServer server, UUID uuid)
	{
		return server.method_3793().method_14512(uuid).map(GameProfile::getName).orElse(uuid.toString());
	}

	/** Uses the server's data when this process runs the server, else the client's cache. */
	public static String getLastKnownUsername(UUID uuid)
	{
		if (PacketPipeline.ACTIVE_SERVER != null) return getLastKnownUsername(PacketPipeline.ACTIVE_SERVER, uuid);
		if (!CLIENT_USERNAMES.containsKey(uuid)) NetworkHandler.sendToServer(new PacketNameSync(uuid, ""));
		return CLIENT_USERNAMES.getOrDefault(uuid, uuid.toString());
	}

	public static String getLastKnownTeamName(String teamId)
	{
		return getLastKnownTeamName(teamId, PacketPipeline.ACTIVE_SERVER != null);
	}

	/**
	 * With isServer, the team's display name; otherwise the client's cache, which asks the server when the name is
	 * missing and returns the id until the answer arrives.
	 */
	public static String getLastKnownTeamName(String teamId, boolean isServer)
	{
		if (isServer) return TeamHelper.getTeamDisplayName(teamId).getString();
		if (!CLIENT_TEAM_NAMES.containsKey(teamId)) NetworkHandler.sendToServer(new PacketNameSync(teamId, ""));
		return CLIENT_TEAM_NAMES.getOrDefault(teamId, teamId);
	}

	public static void setPlayerName(UUID uuid, String name)
	{
		CLIENT_USERNAMES.put(uuid, name);
	}

	public static void setTeamName(String teamId, String name)
	{
		CLIENT_TEAM_NAMES.put(teamId, name);
	}
}
