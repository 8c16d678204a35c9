/*
 * Holds one team: its id, display name, an optional leader, and lists of managers and members.
 * Each method that changes state calls TeamHelper.markDirty, and add, leave, kick and transfer
 * also update TeamHelper.PLAYER_TEAM, the player-to-team index. These methods never put a UUID
 * into a list twice. load and write convert a team to and from an NBT compound.
 */
package dallelin.core.internal.teams;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2561;
import net.minecraft.class_2585;

import org.jetbrains.annotations.Nullable;

public class PlayerTeam
{
	private final String id;
	private class_2561 displayName;
	@Nullable private UUID leader;
	private final List<UUID> managers = new ArrayList<>();
	private final List<UUID> members = new ArrayList<>();

	/**
	 * Registers the new team in the saved TEAMS map, replacing any team already under that id, and
	 * maps the owner to it; a null owner yields a team with no leader and no members.
	 */
	public static PlayerTeam create(String id, UUID owner, class_2561 displayName)
	{
		PlayerTeam team = new PlayerTeam(id, owner, displayName);
		TeamHelper.SAVEDATA.TEAMS.put(id, team);
		if (owner != null) TeamHelper.PLAYER_TEAM.put(owner, team);
		TeamHelper.markDirty();
		return team;
	}

	public String getId() { return this.id; }

	public class_2561 getDisplayName() { return this.displayName; }

	/**
	 * Returns a copy, so callers such as TeamHelper.deleteTeam can change membership while
	 * iterating over it.
	 */
	public List<UUID> getMembers() { return ImmutableList.copyOf(this.members); }

	public boolean isManager(UUID player) { return this.managers.contains(player); }

	private PlayerTeam(String id, UUID leader, class_2561 displayName)
	{
		this.id = id;
		this.displayName = displayName != null ? displayName : new class_2585(id);

		if (leader != null)
		{
			this.leader = leader;
			this.managers.add(leader);
			this.members.add(leader);
		}
	}

	@Nullable
	UUID getLeader() { return this.leader; }

	public List<UUID> getManagers() { return ImmutableList.copyOf(this.managers); }

	/**
	 * Returns false and leaves the dirty flag alone when the new name equals the current one.
	 */
	boolean changeDisplayName(class_2561 displayName)
	{
		if (!this.displayName.equals(displayName))
		{
			this.displayName = displayName;
			TeamHelper.markDirty();
			return true;
		}
		return false;
	}

	void add(UUID player)
	{
		if (!this.members.contains(player))
		{
			this.members.add(player);
			// put replaces any earlier team the player was mapped to.
			TeamHelper.PLAYER_TEAM.put(player, this);
			TeamHelper.markDirty();
		}
	}

	void leave(UUID player)
	{
		// The leader cannot leave: the call does nothing for them until transfer hands leadership
		// on or kick removes them.
		if (!player.equals(this.leader))
		{
			this.managers.remove(player);
			this.members.remove(player);
			TeamHelper.PLAYER_TEAM.remove(player);
			TeamHelper.markDirty();
		}
	}

	void kick(UUID player)
	{
		// Unlike leave, kick also works on the leader, leaving the team with none.
		if (player.equals(this.leader)) this.leader = null;
		this.managers.remove(player);
		this.members.remove(player);
		TeamHelper.PLAYER_TEAM.remove(player);
		TeamHelper.markDirty();
	}

	boolean promote(UUID player)
	{
		if (!this.managers.contains(player))
		{
			this.managers.add(player);
			// Promoting also makes the player a member if they were not one.
			if (!this.members.contains(player)) this.members.add(player);
			TeamHelper.markDirty();
			return true;
		}
		return false;
	}

	boolean demote(UUID player)
	{
		if (this.managers.contains(player))
		{
			this.managers.remove(player);
			TeamHelper.markDirty();
			return true;
		}
		return false;
	}

	boolean transfer(UUID player)
	{
		if (!player.equals(this.leader))
		{
			// The previous leader keeps its place as manager and member.
			this.leader = player;
			if (!this.managers.contains(player)) this.managers.add(player);
			if (!this.members.contains(player)) this.members.add(player);
			TeamHelper.PLAYER_TEAM.put(player, this);
			TeamHelper.markDirty();
			return true;
		}
		return false;
	}

	static PlayerTeam load(String teamId, class_2487 nbt)
	{
		UUID leader = null;
		// Each field is read only if method_10573 accepts it with the given type number; a bad
		// leader or display name becomes null instead of failing the whole load.
		try { leader = nbt.method_10573("leader", 11) ? nbt.method_25926("leader") : null; } catch (Exception ex) { }

		class_2561 displayName = null;
		try { displayName = nbt.method_10573("display_name", 8) ? class_2561.class_2562.method_10877(nbt.method_10558("display_name")) : null; } catch (Exception ex) { }

		PlayerTeam team = new PlayerTeam(teamId, leader, displayName);

		if (nbt.method_10573("members", 9))
			nbt.method_10554("members", 11).forEach((nbtEntry) ->
			{
				try
				{
					UUID member = class_2512.method_25930(nbtEntry);
					// The constructor has already added the leader to both lists, so the contains
					// checks stop the leader from being listed twice.
					if (!team.members.contains(member)) team.members.add(member);
				}
				catch (Exception ex) { }
			});

		if (nbt.method_10573("managers", 9))
			nbt.method_10554("managers", 11).forEach((nbtEntry) ->
			{
				try
				{
					UUID manager = class_2512.method_25930(nbtEntry);
					if (!team.managers.contains(manager)) team.managers.add(manager);
				}
				catch (Exception ex) { }
			});

		return team;
	}

	class_2487 write()
	{
		class_2487 nbt = new class_2487();
		nbt.method_10582("display_name", class_2561.class_2562.method_10867(this.displayName));
		if (this.leader != null) nbt.method_25927("leader", this.leader);
		class_2499 memberNBT = new class_2499();
		members.forEach((e) ->
		{
			// An entry that throws is dropped from the list, and the rest are still written.
			try
			{
				memberNBT.add(class_2512.method_25929(e));
			}
			catch (Exception ex) { }
		});
		nbt.method_10566("members", memberNBT);
		class_2499 managerNBT = new class_2499();
		managers.forEach((e) ->
		{
			try
			{
				managerNBT.add(class_2512.method_25929(e));
			}
			catch (Exception ex) { }
		});
		nbt.method_10566("managers", managerNBT);
		return nbt;
	}
}
