/*
 * Runs the team commands in a fresh Game for each test, with Alice, Bob and Carol online, and
 * compares each reply with the notices the other players get. Game.run returns the reply to a
 * player's command, and Game.console runs a command as the console. Notices a test does not check
 * are taken with Game.take, so a later take returns only newer ones.
 */
package dallelin.core.internal.teams;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2487;
import net.minecraft.class_2495;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_3222;

import dallelin.core.Game;

/**
 * The team commands typed by players and by the console, with the replies and notices they give.
 */
class TeamCommandTest
{
	private final Game game = new Game();
	private final class_3222 alice = this.game.join("Alice"), bob = this.game.join("Bob"), carol = this.game.join("Carol");

	/** Alice leads red; Bob is a member. */
	private void redTeam()
	{
		// Both takes drain the notices from joining, so nothing stays pending.
		this.game.run(this.alice, "/spc_teams create red");
		this.game.run(this.alice, "/spc_teams invite Bob");
		this.game.run(this.bob, "/spc_teams accept");
		Game.take(this.alice);
		Game.take(this.bob);
	}

	@Test
	void createAndRename()
	{
		assertEquals("Team created", this.game.run(this.alice, "/spc_teams create red"));
		// The prefix "mymod:" does not make a new id; it collides with red.
		assertEquals("A team with that id already exists", this.game.run(this.bob, "/spc_teams create mymod:red"));
		assertEquals("You are already in a team", this.game.run(this.alice, "/spc_teams create blue \"Blue\""));
		assertEquals("Team renamed from red to Red Team", this.game.run(this.alice, "/spc_teams rename \"Red Team\""));
		// Names are compared as text, so the JSON form of the same name counts as unchanged.
		assertEquals("The team already has that name", this.game.run(this.alice, "/spc_teams rename {\"text\":\"Red Team\"}"));
		assertEquals("You are not in a team", this.game.run(this.bob, "/spc_teams rename Blue"));
	}

	@Test
	void inviteAndAccept()
	{
		this.game.run(this.alice, "/spc_teams create red");
		assertEquals("Invite sent", this.game.run(this.alice, "/spc_teams invite Bob"));
		assertEquals("You have been invited to join red; type '/spc_teams accept' within 15 minutes to accept", Game.take(this.bob));
		// A second invite is refused while the first is pending, and so is an invite to a member.
		assertEquals("That player already has a pending invite from red", this.game.run(this.alice, "/spc_teams invite Bob"));
		assertEquals("That player is already in your team", this.game.run(this.alice, "/spc_teams invite Alice"));
		assertEquals("You have joined red", this.game.run(this.bob, "/spc_teams accept"));
		assertEquals("Bob has joined your team", Game.take(this.alice));
		assertEquals("You have no pending invite", this.game.run(this.carol, "/spc_teams accept"));
		// Plain members cannot invite.
		assertEquals("You are not a manager of your team", this.game.run(this.bob, "/spc_teams invite Carol"));
		assertEquals("No player was found", this.game.run(this.alice, "/spc_teams invite Nobody"));

		// An accepted invite is used up: it brings no one back after leaving and blocks no new one.
		this.game.run(this.bob, "/spc_teams leave");
		Game.take(this.alice);
		// After leaving, Bob has no invite left, and a new one may be sent.
		assertEquals("You have no pending invite", this.game.run(this.bob, "/spc_teams accept"));
		assertEquals("Invite sent", this.game.run(this.alice, "/spc_teams invite Bob"));
		this.game.run(this.alice, "/spc_teams invite Carol");
		this.game.console("/spc_teams_sysadmin add red Carol false");
		Game.take(this.carol);
		// An operator adds Carol while her invite is pending, and accept then reports that she is
		// already in that team.
		assertEquals("You are already in that team", this.game.run(this.carol, "/spc_teams accept"));
	}

	@Test
	void acceptChecksTheInvitersRankAndTeamAgain()
	{
		this.game.run(this.alice, "/spc_teams create red");
		this.game.run(this.alice, "/spc_teams invite Bob");
		this.game.run(this.alice, "/spc_teams invite Carol");
		// A leader may demote herself and so loses the manager rank.
		assertEquals("You are no longer a manager of your team", this.game.run(this.alice, "/spc_teams demote Alice"));
		Game.take(this.bob);
		// Accept checks the inviter's rank when the invite is accepted, not when it was sent.
		assertEquals("The player who invited you is no longer a manager of that team", this.game.run(this.bob, "/spc_teams accept"));
		this.game.run(this.carol, "/spc_teams create blue");
		// Carol's invite is refused once she is in another team.
		assertEquals("You are already in another team", this.game.run(this.carol, "/spc_teams accept"));
	}

	@Test
	void leaveAndKick()
	{
		this.redTeam();
		// The leader must transfer or disband before leaving.
		assertEquals("The team leader cannot leave; transfer or disband the team first", this.game.run(this.alice, "/spc_teams leave"));
		assertEquals("You have left your team", this.game.run(this.bob, "/spc_teams leave"));
		assertEquals("Bob has left your team", Game.take(this.alice));
		assertEquals("You are not in a team", this.game.run(this.bob, "/spc_teams leave"));
		assertEquals("That player is not in your team", this.game.run(this.alice, "/spc_teams kick Bob"));
		this.game.run(this.alice, "/spc_teams invite Bob");
		this.game.run(this.bob, "/spc_teams accept");
		Game.take(this.alice);
		assertEquals("Player kicked from your team", this.game.run(this.alice, "/spc_teams kick Bob"));
		assertEquals("You have been kicked from your team", Game.take(this.bob));
	}

	@Test
	void managersMayKickOnlyPlainMembers()
	{
		this.redTeam();
		this.game.run(this.alice, "/spc_teams invite Carol");
		this.game.run(this.carol, "/spc_teams accept");
		Game.take(this.bob);
		// A plain member's rank is too low to kick anyone.
		assertEquals("Your rank is too low to kick that player", this.game.run(this.bob, "/spc_teams kick Carol"));
		this.game.run(this.alice, "/spc_teams promote Bob");
		Game.take(this.bob);
		// A manager cannot kick the leader but can kick a plain member.
		assertEquals("Your rank is too low to kick that player", this.game.run(this.bob, "/spc_teams kick Alice"));
		assertEquals("Player kicked from your team", this.game.run(this.bob, "/spc_teams kick Carol"));
	}

	@Test
	void promoteAndDemote()
	{
		this.redTeam();
		assertEquals("Player promoted to manager", this.game.run(this.alice, "/spc_teams promote Bob"));
		assertEquals("You have been promoted to manager", Game.take(this.bob));
		assertEquals("That player is already a manager", this.game.run(this.alice, "/spc_teams promote Bob"));
		assertEquals("That player is not in your team", this.game.run(this.alice, "/spc_teams promote Carol"));
		assertEquals("Player demoted from manager", this.game.run(this.alice, "/spc_teams demote Bob"));
		assertEquals("You have been demoted from manager", Game.take(this.bob));
		assertEquals("That player is not a manager of your team", this.game.run(this.alice, "/spc_teams demote Bob"));
		// Bob, demoted, can no longer promote anyone, himself included.
		assertEquals("You are not a manager of your team", this.game.run(this.bob, "/spc_teams promote Bob"));
	}

	@Test
	void transferGoesOnlyToAManager()
	{
		this.redTeam();
		this.game.run(this.carol, "/spc_teams create blue");
		// Bob is a member but not a manager, and Carol is in another team; both get the same
		// refusal.
		assertEquals("That player is not a manager of your team", this.game.run(this.alice, "/spc_teams transfer Bob"));
		assertEquals("That player is not a manager of your team", this.game.run(this.alice, "/spc_teams transfer Carol"));
		assertEquals("You are already the team leader", this.game.run(this.alice, "/spc_teams transfer Alice"));
		this.game.run(this.alice, "/spc_teams promote Bob");
		Game.take(this.bob);
		// Only after promotion can Bob take over.
		assertEquals("Team leadership transferred", this.game.run(this.alice, "/spc_teams transfer Bob"));
		assertEquals("You are now the leader of red", Game.take(this.bob));
		// The former leader becomes a plain member: she may no longer transfer, but she may now
		// leave.
		assertEquals("You are not a manager of your team", this.game.run(this.alice, "/spc_teams transfer Alice"));
		assertEquals("You have left your team", this.game.run(this.alice, "/spc_teams leave"));
	}

	@Test
	void disband()
	{
		this.redTeam();
		assertEquals("Only the team leader can disband the team", this.game.run(this.bob, "/spc_teams disband"));
		// Each member gets the disband notice, and the team drops out of the list.
		assertEquals("red has been disbanded", this.game.run(this.alice, "/spc_teams disband"));
		assertEquals("red has been disbanded", Game.take(this.bob));
		assertEquals("There are no teams", this.game.run(this.bob, "/spc_teams teams"));
		assertEquals("You are not in a team", this.game.run(this.bob, "/spc_teams disband"));
	}

	@Test
	void teamsInfoAndCompletion() throws Exception
	{
		assertEquals("There are no teams", this.game.run(this.alice, "/spc_teams teams"));
		this.redTeam();
		this.game.run(this.carol, "/spc_teams create blue \"Blue Team\"");
		this.game.run(this.alice, "/spc_teams invite Carol");
		this.game.run(this.alice, "/spc_teams promote Bob");
		// Teams are listed in creation order, and red's display name defaults to its id.
		assertEquals("<teamId> ['<displayName>'] :: red ['red'] :: blue ['Blue Team']", this.game.console("/spc_teams teams"));
		// Alice leads and Bob manages; Carol, only invited, is not listed in red.
		assertEquals("red ['red']\n|*| Alice |*|\n|^| Bob |^|", this.game.run(this.alice, "/spc_teams info"));
		assertEquals("blue ['Blue Team']\n|*| Carol |*|", this.game.console("/spc_teams info blue"));
		assertEquals("That team does not exist", this.game.run(this.alice, "/spc_teams info green"));
		assertEquals("You are not in a team", this.game.run(this.game.join("Dave"), "/spc_teams info"));
		var dispatcher = this.game.server.getCommandManager();
		// Completion offers only the team ids that begin with the typed "b".
		assertEquals(List.of("blue"), dispatcher.getCompletionSuggestions(dispatcher.parse("spc_teams info b", this.alice.getCommandSource())).get().getList());
	}

	@Test
	void teamMessageReachesOnlineMembersOnly()
	{
		this.redTeam();
		this.game.run(this.alice, "/spc_teams promote Bob");
		Game.take(this.bob);
		// Bob's manager mark is part of the line. Alice gets the same line, and Carol, outside the
		// team, gets nothing.
		assertEquals("[team] |^| Bob: hello all", this.game.run(this.bob, "/to-team hello all"));
		assertEquals("[team] |^| Bob: hello all", Game.take(this.alice));
		assertEquals("", Game.take(this.carol));
		assertEquals("You are not in a team", this.game.run(this.carol, "/to-team hi"));
	}

	@Test
	void sysadminCommands()
	{
		// A player is told the command is unknown; the console may run it.
		assertTrue(this.game.run(this.alice, "/spc_teams_sysadmin create blue").startsWith("Unknown command"));
		assertEquals("Team created", this.game.console("/spc_teams_sysadmin create blue"));
		// A team made by the console starts with no members.
		assertEquals("blue ['blue'] has no members", this.game.console("/spc_teams info blue"));
		assertEquals("A team with that id already exists", this.game.console("/spc_teams_sysadmin create blue \"Blue\""));
		assertEquals("Team renamed from blue to Blue Team", this.game.console("/spc_teams_sysadmin rename blue \"Blue Team\""));
		assertEquals("That team does not exist", this.game.console("/spc_teams_sysadmin rename green Green"));
		assertEquals("Players added to the team", this.game.console("/spc_teams_sysadmin add blue Alice false"));
		assertEquals("An operator has added you to Blue Team", Game.take(this.alice));
		// Bob is in no team, so transfer without force makes him leader of blue.
		assertEquals("Team leadership transferred", this.game.console("/spc_teams_sysadmin transfer blue Bob false"));
		assertEquals("You are now the leader of Blue Team", Game.take(this.bob));
		// Alice is told an operator removed her, and Bob, as leader, hears that she left.
		assertEquals("Players removed from their teams", this.game.console("/spc_teams_sysadmin kick Alice true"));
		assertEquals("An operator has removed you from Blue Team", Game.take(this.alice));
		assertEquals("Alice has left your team", Game.take(this.bob));
		assertEquals("Team disbanded", this.game.console("/spc_teams_sysadmin disband blue"));
		assertEquals("An operator has disbanded Blue Team", Game.take(this.bob));
		assertEquals("That team does not exist", this.game.console("/spc_teams_sysadmin disband blue"));
	}

	@Test
	void sysadminAddAndTransferWithForceMoveAPlayerOutOfTheirTeam()
	{
		this.redTeam();
		this.game.console("/spc_teams_sysadmin create blue");
		this.game.console("/spc_teams_sysadmin add blue Bob false");
		// Bob is in red, so without force both add and transfer do nothing: the reply is empty and
		// Bob gets no notice.
		assertEquals("", this.game.console("/spc_teams_sysadmin transfer blue Bob false"));
		assertEquals("", Game.take(this.bob));
		this.game.console("/spc_teams_sysadmin add blue Bob true");
		// With force, Bob is first removed from red and then added, and each step sends its own
		// notice.
		assertEquals("An operator has removed you from red\nAn operator has added you to blue", Game.take(this.bob));
		assertEquals("Bob has left your team", Game.take(this.alice));
		this.game.console("/spc_teams_sysadmin transfer blue Alice true");
		// Forced transfer moves Alice from red into blue as leader; Bob stays a plain member,
		// without a mark.
		assertEquals("blue ['blue']\n|*| Alice |*|\nBob", this.game.console("/spc_teams info blue"));
	}

	@Test
	void aSavedTeamLoadsWhatCanBeReadOfIt()
	{
		class_2487 nbt = new class_2487();
		// The display name is not valid JSON, so the id "red" is shown instead.
		nbt.method_10582("display_name", "{not json");
		class_2499 members = new class_2499();
		members.add(class_2512.method_25929(this.alice.method_5667()));
		// The entry of three ints is skipped, and the repeated UUID is kept once.
		members.add(new class_2495(new int[] { 1, 2, 3 }));
		members.add(class_2512.method_25929(this.alice.method_5667()));
		nbt.method_10566("members", members);
		// Loading the written form of the first load gives the same result, so dropped entries
		// stay dropped.
		PlayerTeam team = PlayerTeam.load("red", PlayerTeam.load("red", nbt).write());
		assertEquals("red", team.getDisplayName().getString());
		assertEquals(List.of(this.alice.method_5667()), team.getMembers());
		assertEquals(List.of(), team.getManagers());
		// With no leader stored, getLeader returns null and there are no managers.
		assertNull(team.getLeader());
	}
}
