/*
 * Static access to the teams of the loaded world. TEAMS in SAVEDATA maps team ids to teams, and
 * PLAYER_TEAM maps each player to their team. load must run before the other methods, since
 * SAVEDATA is null until then. Every change to a team reaches SAVEDATA through markDirty.
 */
package dallelin.core.internal.teams;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

import dallelin.core.internal.DalleLinCore;

public class TeamHelper
{
	static TeamSaveData SAVEDATA;
	static final Map<UUID, PlayerTeam> PLAYER_TEAM = new HashMap<>();

	public static Set<String> getTeams() { return SAVEDATA.TEAMS.keySet(); }

	public static boolean doesTeamExist(String id) { return SAVEDATA.TEAMS.containsKey(id); }

	/**
	 * An unknown id gives placeholder text rather than null.
	 */
	public static class_2561 getTeamDisplayName(String id) { return doesTeamExist(id) ? SAVEDATA.TEAMS.get(id).getDisplayName() : new class_2585("?-bad-id-?"); }

	public static PlayerTeam getTeam(String id) { return SAVEDATA.TEAMS.get(id); }

	public static PlayerTeam getTeam(class_1657 player) { return getTeam(player.method_5667()); }

	public static PlayerTeam getTeam(UUID player) { return PLAYER_TEAM.getOrDefault(player, null); }

	/**
	 * Clears each member's entry in PLAYER_TEAM and returns those members; an unknown id returns
	 * an empty list and marks nothing dirty.
	 */
	static List<UUID> deleteTeam(String id)
	{
		PlayerTeam team = SAVEDATA.TEAMS.get(id);
		if (team != null)
		{
			List<UUID> members = team.getMembers();
			members.forEach(PLAYER_TEAM::remove);
			SAVEDATA.TEAMS.remove(id);
			markDirty();
			return members;
		}
		return Collections.emptyList();
	}

	public static void load(MinecraftServer server, class_3218 world)
	{
		DalleLinCore.LOGGER.info("Loading Teams Data");
		// A world with no saved teams starts with no memberships, not those of the world loaded before it.
		PLAYER_TEAM.clear();
		SAVEDATA = world.method_17983().method_17924(TeamSaveData::load, TeamSaveData::new, "shetiphiancore_teams");
		SAVEDATA.migrate(server);
		DalleLinCore.LOGGER.info("Finished Loading Teams Data");
	}

	public static void markDirty() { SAVEDATA.method_80(); }
}
