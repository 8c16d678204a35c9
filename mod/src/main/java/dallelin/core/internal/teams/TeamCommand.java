/*
 * Implements a player-managed team system as three Brigadier command trees: a player tree, an
 * operator-only sysadmin tree, and a team chat command. Every handler takes the command source,
 * checks team membership and rank through TeamHelper and PlayerTeam, changes the team, then
 * replies to the source and sends notices to the players involved. The only state held here is
 * INVITE_CACHE, which links the invite handler to the accept handler. Every handler returns 0, so
 * the command result never reports success or failure; the outcome appears only in the messages
 * sent.
 */
package dallelin.core.internal.teams;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_1297;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2178;
import net.minecraft.class_2186;
import net.minecraft.class_2196;
import net.minecraft.class_2232;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;

import org.apache.commons.lang3.tuple.Pair;

import dallelin.core.common.NameHelper;

/**
 * All handlers are static and share only INVITE_CACHE, so register must run once against the
 * dispatcher before any of this is reachable.
 */
@SuppressWarnings("deprecation")
public class TeamCommand
{
	/**
	 * Message constants come in two forms: prebuilt class_2588 objects for replies with no
	 * arguments, and bare key strings for replies that need arguments, such as team names, built
	 * per call with an Object[].
	 */
	private static final class_2588
			CREATE_TEAM_SUCCESS = new class_2588("shetiphiancore.team.create.success"),
			CREATE_TEAM_FAIL_IN_TEAM = new class_2588("shetiphiancore.team.create.fail.inteam"),
			CREATE_TEAM_FAIL_EXISTS = new class_2588("shetiphiancore.team.create.fail.exists");

	/**
	 * Held as a String because both rename handlers fill in the old and new display names when
	 * they send it.
	 */
	private static final String
			RENAME_SUCCESS = "shetiphiancore.team.rename.success";
	private static final class_2588
			RENAME_FAIL = new class_2588("shetiphiancore.team.rename.fail.same");

	private static final class_2588
			SEND_INVITE_SUCCESS = new class_2588("shetiphiancore.team.invite.send.success"),
			SEND_INVITE_FAIL_ALREADY_MEMBER = new class_2588("shetiphiancore.team.invite.send.fail.member");

	/**
	 * INVITE_NOTICE takes the team name, the accept command text and the literal 15, which must
	 * stay equal to the INVITE_CACHE expiry in minutes.
	 */
	private static final String
			SEND_INVITE_FAIL_PENDING = "shetiphiancore.team.invite.send.fail.pending",
			INVITE_NOTICE = "shetiphiancore.team.invite.receive.notice",
			ACCEPT_INVITE_SUCCESS = "shetiphiancore.team.invite.accept.success",
			ACCEPT_INVITE_SUCCESS_NOTICE = "shetiphiancore.team.invite.accept.success.notice";

	private static final class_2588
			ACCEPT_INVITE_FAIL_PERMISSIONS = new class_2588("shetiphiancore.team.invite.accept.fail.permissions"),
			ACCEPT_INVITE_FAIL_MEMBER = new class_2588("shetiphiancore.team.invite.accept.fail.member"),
			ACCEPT_INVITE_FAIL_IN_TEAM = new class_2588("shetiphiancore.team.invite.accept.fail.inteam"),
			ACCEPT_INVITE_FAIL_NO_INVITE = new class_2588("shetiphiancore.team.invite.accept.fail.noinvite");

	private static final class_2588
			LEAVE_SUCCESS = new class_2588("shetiphiancore.team.leave.success");
	private static final String
			LEAVE_SUCCESS_NOTICE = "shetiphiancore.team.leave.success.notice";
	private static final class_2588
			LEAVE_FAILED_LEADER = new class_2588("shetiphiancore.team.leave.fail.leader"),
			KICK_SUCCESS = new class_2588("shetiphiancore.team.kick.success"),
			KICK_SUCCESS_NOTICE = new class_2588("shetiphiancore.team.kick.success.notice"),
			KICK_FAIL_RANK = new class_2588("shetiphiancore.team.kick.fail.rank"),
			KICK_FAIL_WRONG_TEAM = new class_2588("shetiphiancore.team.kick.fail.team");
	private static final class_2588
			PROMOTE_SUCCESS = new class_2588("shetiphiancore.team.promote.success"),
			PROMOTED = new class_2588("shetiphiancore.team.promote.success.notice"),
			PROMOTE_FAIL_ALREADY_MANAGER = new class_2588("shetiphiancore.team.promote.fail.manager"),
			PROMOTE_FAIL_USER_NOT_IN_TEAM = new class_2588("shetiphiancore.team.promote.fail.not_member"),
			DEMOTE_SUCCESS = new class_2588("shetiphiancore.team.demote.success"),
			DEMOTED = new class_2588("shetiphiancore.team.demote.success.notice"),
			DEMOTE_SELF_SUCCESS = new class_2588("shetiphiancore.team.demote.success.self");
	private static final class_2588
			TRANSFER_SUCCESS = new class_2588("shetiphiancore.team.transfer.success");
	private static final String
			TRANSFER_SUCCESS_NOTICE = "shetiphiancore.team.transfer.success.notice";
	private static final class_2588
			TRANSFER_FAIL_SELF = new class_2588("shetiphiancore.team.transfer.fail.self");
	private static final String
			DISBAND_SUCCESS = "shetiphiancore.team.disband.success";
	private static final class_2588
			DISBAND_FAIL_NOT_LEADER = new class_2588("shetiphiancore.team.disband.fail");
	/**
	 * Shared error replies; TEAM_DOESNT_EXIST is also what sysadmin commands reply when their team
	 * id is unknown.
	 */
	private static final class_2588
			NO_TEAMS = new class_2588("shetiphiancore.team.no_teams"),
			TEAM_HAS_NO_MEMBERS = new class_2588("shetiphiancore.team.members.empty"),
			TEAM_DOESNT_EXIST = new class_2588("shetiphiancore.team.members.error.noteam"),
			YOUR_NOT_IN_A_TEAM = new class_2588("shetiphiancore.team.error.no_team"),
			YOUR_NOT_A_TEAM_MANAGER = new class_2588("shetiphiancore.team.error.not_manager.self"),
			PLAYER_NOT_A_TEAM_MANAGER = new class_2588("shetiphiancore.team.error.not_manager.other");

	private static final class_2588
			SYSADMIN_KICK_SUCCESS = new class_2588("shetiphiancore.team.sysadmin.kick.success");
	private static final String
			SYSADMIN_KICKED_FROM_TEAM = "shetiphiancore.team.sysadmin.kick.inform";
	private static final class_2588
			SYSADMIN_ADD_SUCCESS = new class_2588("shetiphiancore.team.sysadmin.add.success");
	private static final String
			SYSADMIN_ADDED_TO_TEAM = "shetiphiancore.team.sysadmin.add.inform";
	private static final class_2588
			SYSADMIN_TRANSFER_FAIL = new class_2588("shetiphiancore.team.sysadmin.transfer.fail"),
			SYSADMIN_DISBAND_SUCCESS = new class_2588("shetiphiancore.team.sysadmin.disband.success");
	private static final String
			SYSADMIN_TEAM_DISBANDED = "shetiphiancore.team.sysadmin.disband.inform";

	// Pending invites, keyed by the invited player; each expires 15 minutes after it was sent, or
	// goes when it is accepted
	private static final Cache<class_3222, Pair<PlayerTeam, class_1657>> INVITE_CACHE = CacheBuilder.newBuilder().expireAfterWrite(15, TimeUnit.MINUTES).build();

	/**
	 * Builds all three roots in one call; each executes lambda pulls its typed arguments out of
	 * the context and passes them to a handler, so argument names here must match the names read
	 * back.
	 */
	public static void register(CommandDispatcher<class_2168> dispatcher)
	{
		// Player root; none of its nodes has a requires check, and each handler does its own rank
		// checks and ignores sources that are not a class_3222 entity.
		dispatcher.register(class_2170.method_9247("spc_teams")
			.then(class_2170.method_9247("create")
				.then(class_2170.method_9244("teamId", class_2232.method_9441())
					.executes(context -> createTeam(context.getSource(), class_2232.method_9443(context, "teamId")))
					.then(class_2170.method_9244("displayName", class_2178.method_9281())
						.executes(context -> createTeam(context.getSource(), class_2232.method_9443(context, "teamId"), class_2178.method_9280(context, "displayName"))))))
			.then(class_2170.method_9247("rename")
				.then(class_2170.method_9244("displayName", class_2178.method_9281())
					.executes(context -> rename(context.getSource(), class_2178.method_9280(context, "displayName")))))
			.then(class_2170.method_9247("invite")
				.then(class_2170.method_9244("player", class_2186.method_9305())
					.executes(context -> invite(context.getSource(), class_2186.method_9315(context, "player")))))
			.then(class_2170.method_9247("accept")
				.executes(context -> accept(context.getSource())))
			.then(class_2170.method_9247("leave")
				.executes(context -> leave(context.getSource())))
			.then(class_2170.method_9247("kick")
				.then(class_2170.method_9244("player", class_2186.method_9305())
					.executes(context -> kick(context.getSource(), class_2186.method_9315(context, "player")))))
			.then(class_2170.method_9247("promote")
				.then(class_2170.method_9244("player", class_2186.method_9305())
					.executes(context -> promote(context.getSource(), class_2186.method_9315(context, "player")))))
			.then(class_2170.method_9247("demote")
				.then(class_2170.method_9244("player", class_2186.method_9305())
					.executes(context -> demote(context.getSource(), class_2186.method_9315(context, "player")))))
			.then(class_2170.method_9247("transfer")
				.then(class_2170.method_9244("player", class_2186.method_9305())
					.executes(context -> transfer(context.getSource(), class_2186.method_9315(context, "player")))))
			.then(class_2170.method_9247("disband")
				.executes(context -> disband(context.getSource())))
			.then(class_2170.method_9247("teams")
				.executes(context -> teams(context.getSource())))
			.then(class_2170.method_9247("info")
				.executes(context -> info(context.getSource(), null))
				.then(class_2170.method_9244("teamId", new TeamArgument())
					.executes(context -> info(context.getSource(), TeamArgument.get(context, "teamId")))))
		);

		// Operator root, shown and runnable only when source.method_9259(2) passes, so these
		// handlers skip the membership and rank checks.
		dispatcher.register(class_2170.method_9247("spc_teams_sysadmin")
			.requires(source -> source.method_9259(2))
			.then(class_2170.method_9247("create")
				.then(class_2170.method_9244("teamId", class_2232.method_9441())
					.executes(context -> sysadmin_createTeam(context.getSource(), class_2232.method_9443(context, "teamId"), new class_2585(class_2232.method_9443(context, "teamId").method_12832())))
					.then(class_2170.method_9244("displayName", class_2178.method_9281())
						.executes(context -> sysadmin_createTeam(context.getSource(), class_2232.method_9443(context, "teamId"), class_2178.method_9280(context, "displayName"))))))
			.then(class_2170.method_9247("rename")
				.then(class_2170.method_9244("teamId", new TeamArgument())
					.then(class_2170.method_9244("displayName", class_2178.method_9281())
						.executes(context -> sysadmin_rename(context.getSource(), TeamArgument.get(context, "teamId"), class_2178.method_9280(context, "displayName"))))))
			.then(class_2170.method_9247("kick")
				.then(class_2170.method_9244("players", class_2186.method_9308())
					.then(class_2170.method_9244("inform", BoolArgumentType.bool())
						.executes(context -> sysadmin_kick(context.getSource(), class_2186.method_9312(context, "players"), BoolArgumentType.getBool(context, "inform"))))))
			.then(class_2170.method_9247("add")
				.then(class_2170.method_9244("teamId", new TeamArgument())
					.then(class_2170.method_9244("players", class_2186.method_9308())
						.then(class_2170.method_9244("force", BoolArgumentType.bool())
							.executes(context -> sysadmin_add(context.getSource(), TeamArgument.get(context, "teamId"), class_2186.method_9312(context, "players"), BoolArgumentType.getBool(context, "force")))))))
			.then(class_2170.method_9247("transfer")
				.then(class_2170.method_9244("teamId", new TeamArgument())
					.then(class_2170.method_9244("player", class_2186.method_9305())
						.then(class_2170.method_9244("force", BoolArgumentType.bool())
							.executes(context -> sysadmin_transfer(context.getSource(), TeamArgument.get(context, "teamId"), class_2186.method_9315(context, "player"), BoolArgumentType.getBool(context, "force")))))))
			.then(class_2170.method_9247("disband")
				.then(class_2170.method_9244("teamId", new TeamArgument())
					.executes(context -> sysadmin_disband(context.getSource(), TeamArgument.get(context, "teamId"))))));

		// Team chat root; the whole remaining input is taken as the message argument.
		dispatcher.register(class_2170.method_9247("to-team")
			.then(class_2170.method_9244("message", class_2196.method_9340())
				.executes(context -> teamMessage(context.getSource(), class_2196.method_9339(context, "message")))));
	}

	/**
	 * Uses the path part of the id as the display name, so a teamId of "mymod:red" gives the
	 * display text "red".
	 */
	private static int createTeam(class_2168 source, class_2960 teamId)
	{
		return createTeam(source, teamId, new class_2585(teamId.method_12832()));
	}

	/**
	 * Only the path of teamId is stored as the team key, so ids with different namespaces but the
	 * same path count as the same team.
	 */
	private static int createTeam(class_2168 source, class_2960 teamId, class_2561 displayName)
	{
		class_1297 entity = source.method_9228();

		// Sources without a player entity, such as the console, fall through and get no reply.
		if (entity instanceof class_3222)
		{
			class_3222 executor = (class_3222) entity;

			// Existence is checked before membership, so a player already in a team who asks for a
			// taken id sees CREATE_TEAM_FAIL_EXISTS.
			if (!TeamHelper.doesTeamExist(teamId.method_12832()))
			{
				if (TeamHelper.getTeam(executor) == null)
				{
					// The executor's UUID becomes the second argument to create, where the
					// sysadmin variant passes null.
					PlayerTeam.create(teamId.method_12832(), executor.method_5667(), displayName);
					source.method_9226(CREATE_TEAM_SUCCESS, false);
				}
				else source.method_9213(CREATE_TEAM_FAIL_IN_TEAM);
			}
			else source.method_9213(CREATE_TEAM_FAIL_EXISTS);
		}

		return 0;
	}

	private static int rename(class_2168 source, class_2561 displayName)
	{
		class_1297 entity = source.method_9228();

		if (entity instanceof class_3222)
		{
			class_3222 executor = (class_3222) entity;
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				if (eTeam.isManager(executor.method_5667()))
				{
					// The old name is captured before the change so the reply can show both names.
					class_2561 oldName = eTeam.getDisplayName();

					// A false result is reported as RENAME_FAIL, the "same name" reply.
					if (eTeam.changeDisplayName(displayName))
					{
						class_5250 message = new class_2588(RENAME_SUCCESS , new Object[] {oldName, eTeam.getDisplayName()});
						source.method_9226(message, false);
					}
					else source.method_9213(RENAME_FAIL);
				}
				else source.method_9213(YOUR_NOT_A_TEAM_MANAGER);
			}
			else source.method_9213(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	/**
	 * Only managers may invite; a target can hold one pending invite at a time, no matter which
	 * team sent it.
	 */
	private static int invite(class_2168 source, class_3222 target)
	{
		class_1297 entity = source.method_9228();

		if (entity instanceof class_3222)
		{
			class_3222 executor = (class_3222) entity;
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				if (eTeam.isManager(executor.method_5667()))
				{
					// The cache key is the target player object, so the lookup depends on that
					// object's equality, not on the UUID.
					Pair<PlayerTeam, class_1657> cachedInvite = INVITE_CACHE.getIfPresent(target);

					if (cachedInvite == null)
					{
						// Compares the executor's team with the target's team found by UUID; a
						// target in some other team can still be invited, and accept rejects them
						// later.
						if (!eTeam.equals(TeamHelper.getTeam(target.method_5667())))
						{
							class_5250 invite = new class_2588(INVITE_NOTICE , new Object[] {eTeam.getDisplayName(), "'/spc_teams accept'", 15});
							target.method_9203(invite, class_156.field_25140);
							// Stores the team and the inviting player, so accept can check the
							// inviter's rank again when the invite is used.
							INVITE_CACHE.put(target, Pair.of(eTeam, executor));
							source.method_9226(SEND_INVITE_SUCCESS, false);
						}
						else source.method_9213(SEND_INVITE_FAIL_ALREADY_MEMBER);
					}
					else
					{
						// A pending invite blocks new ones until it expires or is accepted, and the
						// reply names the team that sent it.
						class_5250 invite = new class_2588(SEND_INVITE_FAIL_PENDING , new Object[] {cachedInvite.getLeft().getDisplayName()});
						source.method_9213(invite);
					}
				}
				else source.method_9213(YOUR_NOT_A_TEAM_MANAGER);
			}
			else source.method_9213(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	private static int accept(class_2168 source)
	{
		class_1297 entity = source.method_9228();

		if (entity instanceof class_3222)
		{
			class_3222 executor = (class_3222) entity;
			// An expired entry is no longer returned, so a late accept gets
			// ACCEPT_INVITE_FAIL_NO_INVITE.
			Pair<PlayerTeam, class_1657> cachedInvite = INVITE_CACHE.getIfPresent(executor);

			if (cachedInvite != null)
			{
				PlayerTeam eTeam = TeamHelper.getTeam(executor);

				if (eTeam == null)
				{
					PlayerTeam team = cachedInvite.getLeft();

					// Rank is checked at accept time, not at invite time: if the inviter was
					// demoted in the meantime, the invite can no longer be used.
					if (team.isManager(cachedInvite.getRight().method_5667()))
					{
						// The team is notified before add, so the members list passed in does not
						// yet include the joining player, who gets ACCEPT_INVITE_SUCCESS instead
						// of the join notice.
						notifyTeam(source.method_9211(), team.getMembers(), executor, true);
						team.add(executor.method_5667());
						// The invite is used up, so it can't bring the player back after they leave
						// and no longer blocks new invites.
						INVITE_CACHE.invalidate(executor);

						class_5250 invite = new class_2588(ACCEPT_INVITE_SUCCESS , new Object[] {team.getDisplayName()});
						source.method_9226(invite, false);
					}
					else source.method_9213(ACCEPT_INVITE_FAIL_PERMISSIONS);
				}
				else
				{
					// An executor already in a team gets one of two replies:
					// ACCEPT_INVITE_FAIL_MEMBER if that is the inviting team, else
					// ACCEPT_INVITE_FAIL_IN_TEAM.
					if (eTeam.equals(cachedInvite.getLeft())) source.method_9213(ACCEPT_INVITE_FAIL_MEMBER);
					else source.method_9213(ACCEPT_INVITE_FAIL_IN_TEAM);
				}
			}
			else source.method_9213(ACCEPT_INVITE_FAIL_NO_INVITE);
		}

		return 0;
	}

	private static int leave(class_2168 source)
	{
		class_1297 entity = source.method_9228();

		if (entity instanceof class_3222)
		{
			class_3222 executor = (class_3222) entity;
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				UUID eId = executor.method_5667();

				// The leader can never leave; they must transfer or disband first.
				if (!eId.equals(eTeam.getLeader()))
				{
					// leave runs before notifyTeam reads getMembers, so the departing player is
					// not among those who get the leave notice.
					eTeam.leave(eId);
					source.method_9226(LEAVE_SUCCESS, false);
					notifyTeam(source.method_9211(), eTeam.getMembers(), executor, false);
				}
				else source.method_9213(LEAVE_FAILED_LEADER);
			}
			else source.method_9213(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	/**
	 * Builds one message from the joining flag and the player's display name, then sends it to
	 * every online player whose UUID is in members; offline members get nothing.
	 */
	private static void notifyTeam(MinecraftServer server, List<UUID> members, class_3222 player, boolean joining)
	{
		class_5250 message = new class_2588((joining ? ACCEPT_INVITE_SUCCESS_NOTICE : LEAVE_SUCCESS_NOTICE), new Object[] {player.method_5476()});

		server.method_3760().method_14571().forEach(
				serverPlayer -> { if (members.contains(serverPlayer.method_5667())) serverPlayer.method_9203(message, class_156.field_25140); });
	}

	private static int kick(class_2168 source, class_3222 target)
	{
		class_1297 entity = source.method_9228();

		if (entity instanceof class_3222)
		{
			class_3222 executor = (class_3222) entity;
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				UUID eId = executor.method_5667();

				// The target's team is found by UUID and must equal the executor's team, so only
				// players in the same team can be kicked.
				if (eTeam.equals(TeamHelper.getTeam(target.method_5667())))
				{
					// The leader may kick anyone in the team; a manager may kick only players for
					// whom isManager is false. For example, one manager kicking another fails with
					// KICK_FAIL_RANK.
					if (eId.equals(eTeam.getLeader()) || (eTeam.isManager(eId) && !eTeam.isManager(target.method_5667())))
					{
						eTeam.kick(target.method_5667());
						target.method_9203(KICK_SUCCESS_NOTICE, class_156.field_25140);
						source.method_9226(KICK_SUCCESS, false);
					}
					else source.method_9213(KICK_FAIL_RANK);
				}
				else source.method_9213(KICK_FAIL_WRONG_TEAM);
			}
			else source.method_9213(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	private static int promote(class_2168 source, class_3222 target)
	{
		class_1297 entity = source.method_9228();

		if (entity instanceof class_3222)
		{
			class_3222 executor = (class_3222) entity;
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				if (eTeam.isManager(executor.method_5667()))
				{
					// Membership is checked here, so a false result from promote is reported as
					// PROMOTE_FAIL_ALREADY_MANAGER.
					if (eTeam.getMembers().contains(target.method_5667()))
					{
						if (eTeam.promote(target.method_5667()))
						{
							target.method_9203(PROMOTED, class_156.field_25140);
							source.method_9226(PROMOTE_SUCCESS, false);
						}
						else source.method_9213(PROMOTE_FAIL_ALREADY_MANAGER);
					}
					else source.method_9213(PROMOTE_FAIL_USER_NOT_IN_TEAM);
				}
				else source.method_9213(YOUR_NOT_A_TEAM_MANAGER);
			}
			else source.method_9213(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	private static int demote(class_2168 source, class_3222 target)
	{
		class_1297 entity = source.method_9228();

		if (entity instanceof class_3222)
		{
			class_3222 executor = (class_3222) entity;
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				if (eTeam.isManager(executor.method_5667()))
				{
					// No membership check runs before demote; any false result, including for a
					// target outside the team, is reported as PLAYER_NOT_A_TEAM_MANAGER.
					if (eTeam.demote(target.method_5667()))
					{
						// A manager demoting themselves gets DEMOTE_SELF_SUCCESS and no separate
						// notice.
						if (executor.equals(target)) source.method_9226(DEMOTE_SELF_SUCCESS, false);
						else
						{
							target.method_9203(DEMOTED, class_156.field_25140);
							source.method_9226(DEMOTE_SUCCESS, false);
						}
					}
					else source.method_9213(PLAYER_NOT_A_TEAM_MANAGER);
				}
				else source.method_9213(YOUR_NOT_A_TEAM_MANAGER);
			}
			else source.method_9213(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	private static int transfer(class_2168 source, class_3222 target)
	{
		class_1297 entity = source.method_9228();

		if (entity instanceof class_3222)
		{
			class_3222 executor = (class_3222) entity;
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				// Only the leader may transfer; other players, managers included, get
				// YOUR_NOT_A_TEAM_MANAGER.
				if (executor.method_5667().equals(eTeam.getLeader()))
				{
					// The transfer goes ahead only when the target is one of the team's managers;
					// anyone else gets PLAYER_NOT_A_TEAM_MANAGER.
					if (eTeam.getManagers().contains(target.method_5667()))
					{
						// A false result is reported as TRANSFER_FAIL_SELF.
						if (eTeam.transfer(target.method_5667()))
						{
							class_5250 message = new class_2588(TRANSFER_SUCCESS_NOTICE, new Object[] {eTeam.getDisplayName()});
							target.method_9203(message, class_156.field_25140);
							source.method_9226(TRANSFER_SUCCESS, false);
						}
						else source.method_9213(TRANSFER_FAIL_SELF);
					}
					else source.method_9213(PLAYER_NOT_A_TEAM_MANAGER);
				}
				else source.method_9213(YOUR_NOT_A_TEAM_MANAGER);
			}
			else source.method_9213(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	private static int disband(class_2168 source)
	{
		class_1297 entity = source.method_9228();

		if (entity instanceof class_3222)
		{
			class_3222 executor = (class_3222) entity;
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				if (executor.method_5667().equals(eTeam.getLeader()))
				{
					// The message is built before deleteTeam so it can still read the team's
					// display name.
					class_5250 message = new class_2588(DISBAND_SUCCESS , new Object[] {eTeam.getDisplayName()});

					// deleteTeam returns the UUIDs that were in the team; they are used to reach
					// the members who are online, and the executor, as one of them, gets the same
					// notice.
					List<UUID> players = TeamHelper.deleteTeam(eTeam.getId());

					source.method_9211().method_3760().method_14571().forEach(
							serverPlayer -> { if (players.contains(serverPlayer.method_5667())) serverPlayer.method_9203(message, class_156.field_25140); });
				}
				else source.method_9213(DISBAND_FAIL_NOT_LEADER);
			}
			else source.method_9213(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	/**
	 * Needs no player, so it works from any source; it replies with one message listing every
	 * team.
	 */
	private static int teams(class_2168 source)
	{
		Set<String> teams = TeamHelper.getTeams();

		if (!teams.isEmpty())
		{
			// The § codes are formatting codes built into the text; the header shows the "<teamId>
			// ['<displayName>']" layout.
			class_5250 message = new class_2585("§7§o<teamId> ['<displayName>']§r");
			// Adds one " :: id ['name']" segment for each team id, putting the display-name object
			// in as a child so its own styling is kept.
			teams.forEach(id -> message.method_27693("§5 :: §f").method_27693(id).method_27693("§7 ['§f").method_10852(TeamHelper.getTeamDisplayName(id)).method_27693("§7']"));
			message.method_27693("§r");

			source.method_9226(message, false);
		}
		else source.method_9213(NO_TEAMS);

		return 0;
	}

	private static int info(class_2168 source, String teamId)
	{
		// With no id given, a player falls back to their own team and a player with no team stops
		// early; a non-player source keeps teamId null.
		if (teamId == null)
		{
			class_1297 entity = source.method_9228();

			if (entity instanceof class_3222)
			{
				class_3222 executor = (class_3222) entity;
				PlayerTeam eTeam = TeamHelper.getTeam(executor);

				if (eTeam != null) teamId = eTeam.getId();
				else
				{
					source.method_9213(YOUR_NOT_IN_A_TEAM);
					return 0;
				}
			}
		}

		if (TeamHelper.doesTeamExist(teamId))
		{
			// A team that exists but for which getTeam returns null gets no reply at all.
			PlayerTeam eTeam = TeamHelper.getTeam(teamId);

			if (eTeam != null)
			{
				class_5250 message = new class_2585("§f").method_27693(teamId).method_27693("§7 ['§f").method_10852(eTeam.getDisplayName()).method_27693("§7']");

				List<UUID> members = eTeam.getMembers();

				if (!members.isEmpty())
				{
					// The leader line is added only when getLeader is non-null; with a null
					// leader, for example a team created by sysadmin_createTeam, there is no
					// leader line.
					UUID leader = eTeam.getLeader();

					if (leader != null) message.method_27693("\n").method_27693("|*| " + NameHelper.getLastKnownUsername(leader) + " |*|");

					StringBuilder bldManagers = new StringBuilder();

					// Managers other than the leader are listed in the second line.
					eTeam.getManagers().forEach(manager ->
					{
						if (!manager.equals(leader)) bldManagers.append(NameHelper.getLastKnownUsername(manager)).append(", ");
					});

					if (bldManagers.length() > 0)
					{
						String names = bldManagers.toString();
						// Removes the trailing ", " left by the loop, so "a, b, " becomes "a, b".
						names = names.substring(0, names.length() - 2);
						message.method_27693("\n").method_27693("|^| " + names + " |^|");
					}

					StringBuilder bldMembers = new StringBuilder();

					// The last line lists members for whom isManager is false, so no one appears
					// in both the manager and member lines.
					members.forEach(member ->
					{
						if (!eTeam.isManager(member)) bldMembers.append(NameHelper.getLastKnownUsername(member)).append(", ");
					});

					if (bldMembers.length() > 0)
					{
						String names = bldMembers.toString();
						names = names.substring(0, names.length() - 2);
						message.method_27693("\n").method_27693(names);
					}
				}
				else message.method_10852(TEAM_HAS_NO_MEMBERS);

				source.method_9226(message, false);
			}
		}
		else source.method_9213(TEAM_DOESNT_EXIST);

		return 0;
	}

	/**
	 * Unlike createTeam, this needs no player executor and passes a null leader; the second
	 * argument to method_9226 is true here and in the other sysadmin replies, and false in the
	 * player replies.
	 */
	private static int sysadmin_createTeam(class_2168 source, class_2960 teamId, class_2561 displayName)
	{
		if (!TeamHelper.doesTeamExist(teamId.method_12832()))
		{
			PlayerTeam.create(teamId.method_12832(), null, displayName);
			source.method_9226(CREATE_TEAM_SUCCESS, true);
		}
		else source.method_9213(CREATE_TEAM_FAIL_EXISTS);

		return 0;
	}

	private static int sysadmin_rename(class_2168 source, String teamId, class_2561 displayName)
	{
		// Reads the save data map directly; an unknown id gets TEAM_DOESNT_EXIST.
		PlayerTeam eTeam = TeamHelper.SAVEDATA.TEAMS.get(teamId);

		if (eTeam != null)
		{
			class_2561 oldName = eTeam.getDisplayName();

			if (eTeam.changeDisplayName(displayName))
			{
				class_5250 message = new class_2588(RENAME_SUCCESS , new Object[] {oldName, eTeam.getDisplayName()});
				source.method_9226(message, true);
			}
			else source.method_9213(RENAME_FAIL);
		}
		else source.method_9213(TEAM_DOESNT_EXIST);

		return 0;
	}

	private static int sysadmin_kick(class_2168 source, Collection<class_3222> players, boolean inform)
	{
		// Players in no team are skipped, and SYSADMIN_KICK_SUCCESS is sent even when no one was
		// kicked.
		players.forEach(player ->
		{
			PlayerTeam current = TeamHelper.getTeam(player);

			if (current != null)
			{
				current.kick(player.method_5667());

				if (inform)
				{
					class_5250 message = new class_2588(SYSADMIN_KICKED_FROM_TEAM , new Object[] {current.getDisplayName()});
					player.method_9203(message, class_156.field_25140);
				}

				// Runs after kick, so the removed player is not in the list that gets the leave
				// notice.
				notifyTeam(source.method_9211(), current.getMembers(), player, false);
			}
		});

		source.method_9226(SYSADMIN_KICK_SUCCESS, true);
		return 0;
	}

	private static int sysadmin_add(class_2168 source, String teamId, Collection<class_3222> players, boolean force)
	{
		PlayerTeam team = TeamHelper.SAVEDATA.TEAMS.get(teamId);

		if (team != null)
		{
			// Without force, players already in any team are skipped with no message; with force,
			// they are first kicked from their current team, which is then notified.
			players.forEach(player ->
			{
				PlayerTeam current = TeamHelper.getTeam(player);

				// If the current team is the target team itself and force is true, the player is
				// kicked and then added back, getting both messages.
				if (current != null && force)
				{
					current.kick(player.method_5667());

					class_5250 message = new class_2588(SYSADMIN_KICKED_FROM_TEAM , new Object[] {current.getDisplayName()});
					player.method_9203(message, class_156.field_25140);

					notifyTeam(source.method_9211(), current.getMembers(), player, false);

					// Clearing current lets the add step below run for a player who was just
					// kicked.
					current = null;
				}

				if (current == null)
				{
					// Notifies the target team before add, so the added player is not sent their
					// own join notice.
					notifyTeam(source.method_9211(), team.getMembers(), player, true);
					team.add(player.method_5667());

					class_5250 message = new class_2588(SYSADMIN_ADDED_TO_TEAM , new Object[] {team.getDisplayName()});
					player.method_9203(message, class_156.field_25140);
				}
			});

			source.method_9226(SYSADMIN_ADD_SUCCESS, true);
		}
		else source.method_9213(TEAM_DOESNT_EXIST);

		return 0;
	}

	/**
	 * Moves the team to a player, kicking them from their current team first when force is true;
	 * the old team gets no leave notice.
	 */
	private static int sysadmin_transfer(class_2168 source, String teamId, class_3222 player, boolean force)
	{
		PlayerTeam team = TeamHelper.SAVEDATA.TEAMS.get(teamId);

		if (team != null)
		{
			PlayerTeam current = TeamHelper.getTeam(player);

			if (current != null && force)
			{
				current.kick(player.method_5667());

				class_5250 message = new class_2588(SYSADMIN_KICKED_FROM_TEAM , new Object[] {current.getDisplayName()});
				player.method_9203(message, class_156.field_25140);

				current = null;
			}

			// Without force, a player already in a team reaches neither branch and no reply is
			// sent to the source.
			if (current == null)
			{
				if (team.transfer(player.method_5667()))
				{
					class_5250 message = new class_2588(TRANSFER_SUCCESS_NOTICE, new Object[] {team.getDisplayName()});
					player.method_9203(message, class_156.field_25140);
					source.method_9226(TRANSFER_SUCCESS, true);
				}
				else source.method_9213(SYSADMIN_TRANSFER_FAIL);
			}
		}
		else source.method_9213(TEAM_DOESNT_EXIST);

		return 0;
	}

	private static int sysadmin_disband(class_2168 source, String teamId)
	{
		if (TeamHelper.doesTeamExist(teamId))
		{
			// The display name is read before deleteTeam removes the team.
			class_5250 message = new class_2588(SYSADMIN_TEAM_DISBANDED , new Object[] {TeamHelper.getTeamDisplayName(teamId)});

			// Members who are offline when the team is disbanded get no notice.
			List<UUID> players = TeamHelper.deleteTeam(teamId);

			source.method_9211().method_3760().method_14571().forEach(
					serverPlayer -> { if (players.contains(serverPlayer.method_5667())) serverPlayer.method_9203(message, class_156.field_25140); });

			source.method_9226(SYSADMIN_DISBAND_SUCCESS, true);
		}
		else source.method_9213(TEAM_DOESNT_EXIST);

		return 0;
	}

	private static int teamMessage(class_2168 source, class_2561 message)
	{
		class_1297 entity = source.method_9228();

		if (entity instanceof class_3222)
		{
			class_3222 player = (class_3222) entity;
			PlayerTeam team = TeamHelper.getTeam(player);

			if (team != null)
			{
				// Prefix "|*| " for the leader and "|^| " for other managers, matching the markers
				// used by info.
				String rank = (player.method_5667().equals(team.getLeader()) ? "|*| " : (team.getManagers().contains(player.method_5667()) ? "|^| " : ""));
				// One component is built and sent to all recipients: the prefix, the sender's
				// name, then the message.
				class_2561 msgComp = new class_2585("§a[team] " + rank).method_10852(player.method_5476()).method_27693("§a: ").method_10852(message);
				List<UUID> members = team.getMembers();

				source.method_9211().method_3760().method_14571().forEach(serverPlayer ->
				{
					UUID uuid = serverPlayer.method_5667();
					// Each online member gets the message, the sender included, and the
					// recipient's own UUID is passed as the second argument.
					if (members.contains(uuid)) serverPlayer.method_9203(msgComp, uuid);
				});
			}
			else source.method_9213(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	/**
	 * Accepts any unquoted token as a team id; it does not check that the team exists, so each
	 * handler must handle unknown ids itself.
	 */
	private static class TeamArgument implements ArgumentType<String>
	{
		public static String get(CommandContext<class_2168> context, String key)
		{
			return context.getArgument(key, String.class);
		}

		@Override
		public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder)
		{
			// Suggests every id returned by TeamHelper.getTeams.
			return class_2172.method_9265(TeamHelper.getTeams(), builder);
		}

		@Override
		public String parse(StringReader reader)
		{
			// readUnquotedString stops at characters it does not allow in an unquoted string, so
			// ids with such characters can't be typed whole here.
			return reader.readUnquotedString();
		}
	}
}
