/*
 * Saved data holding every team by id: read rebuilds TEAMS and TeamHelper.PLAYER_TEAM from a file
 * compound, and method_75 writes each team's compound under its id.
 */
package dallelin.core.internal.teams;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.server.MinecraftServer;

public class TeamSaveData extends class_18
{
	final Map<String, PlayerTeam> TEAMS = new HashMap<>();

	private boolean skipMigration = false;

	void migrate(MinecraftServer server) { }

	public void read(class_2487 fileNBT)
	{
		this.skipMigration = true;
		TeamHelper.PLAYER_TEAM.clear();
		TEAMS.clear();

		for (String teamId : fileNBT.method_10541())
		{
			// Entries that are not compounds are skipped; a player listed in two teams ends up
			// mapped to whichever team is read last.
			if (fileNBT.method_10580(teamId) instanceof class_2487)
			{
				PlayerTeam team = PlayerTeam.load(teamId, fileNBT.method_10562(teamId));
				TEAMS.put(teamId, team);
				team.getMembers().forEach((m) ->
				{
					TeamHelper.PLAYER_TEAM.put(m, team);
				});
			}
		}
	}

	@Override
	public class_2487 method_75(class_2487 fileNBT)
	{
		TEAMS.forEach((teamId, team) ->
		{
			fileNBT.method_10566(teamId, team.write());
		});
		return fileNBT;
	}

	public static TeamSaveData load(class_2487 fileNBT)
	{
		TeamSaveData saveData = new TeamSaveData();
		saveData.read(fileNBT);
		return saveData;
	}

}
