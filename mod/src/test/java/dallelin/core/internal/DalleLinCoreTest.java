/*
 * Starts the whole mod through Game and checks what start-up, shutdown and joining leave behind:
 * command roots, the registered entity type, the active server held by PacketPipeline, the client
 * renderer and configs sent on join. It also checks teams kept across a restart and names looked
 * up through NameHelper.
 */
package dallelin.core.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5617;
import net.minecraft.class_918;

import dallelin.core.Game;
import dallelin.core.common.NameHelper;
import dallelin.core.common.PlayerConfigs;
import dallelin.core.common.network.PacketPipeline;
import dallelin.core.internal.client.GuiItemRenderer;
import dallelin.core.internal.teams.TeamHelper;

/**
 * The mod as the host starts it: its server part, its client part, saved teams and name sync.
 */
class DalleLinCoreTest
{
	@Test
	void serverStartRegistersCommandsAndTheGuiItemAndLoadsTeams()
	{
		Game game = new Game();
		// Each of the three command roots exists once the server has started.
		for (String command : new String[] { "spc_teams", "spc_teams_sysadmin", "to-team" }) assertNotNull(game.server.getCommandManager().getRoot().getChild(command));
		assertEquals(new class_2960("dallelincore", "gui_item"), class_2378.field_11145.method_10221(Values.ENTITY_GUI_ITEM));
		assertSame(game.server, PacketPipeline.ACTIVE_SERVER);
		assertEquals(Set.of(), TeamHelper.getTeams());
		game.server.stop();
		// Stopping the server clears ACTIVE_SERVER.
		assertNull(PacketPipeline.ACTIVE_SERVER);
	}

	@Test
	void clientStartRegistersTheGuiItemRendererAndSendsConfigsOnJoin()
	{
		class_2960 id = new class_2960("dallelincore", "join_test");
		// Set on the client before joining, the value reaches the server's store as part of the
		// join.
		PlayerConfigs.setClientConfig(id, 7);
		class_3222 alice = new Game().joinClient("Alice");
		assertEquals(7, PlayerConfigs.getConfig(alice, id, 0));
		// The renderer factory registered for the entity type creates a GuiItemRenderer.
		assertInstanceOf(GuiItemRenderer.class, EntityRendererRegistry.get(Values.ENTITY_GUI_ITEM).create(new class_5617.class_5618(new class_918())));
	}

	@Test
	void teamsSurviveAServerRestart()
	{
		Game first = new Game();
		class_3222 alice = first.join("Alice"), dora = first.join("Dora");
		first.run(alice, "/spc_teams create red \"Red Team\"");
		first.run(alice, "/spc_teams invite Dora");
		first.run(dora, "/spc_teams accept");
		first.run(alice, "/spc_teams promote Dora");
		// Stopping saves the teams, and passing first.world to the second Game makes it load them.
		first.server.stop();

		// Dora stays offline after the restart: her name comes from the server's user cache.
		Game second = new Game(first.world);
		alice = second.join("Alice");
		assertEquals("<teamId> ['<displayName>'] :: red ['Red Team']", second.console("/spc_teams teams"));
		// |*| marks the leader and |^| a manager.
		assertEquals("red ['Red Team']\n|*| Alice |*|\n|^| Dora |^|", second.run(alice, "/spc_teams info"));
	}

	@Test
	void theClientAsksTheServerForNamesAndKeepsThem()
	{
		Game game = new Game();
		class_3222 alice = game.joinClient("Alice"), bob = game.join("Bob");
		game.run(alice, "/spc_teams create red \"Red Team\"");
		assertEquals("Red Team", NameHelper.getLastKnownTeamName("red", false));
		// Passed false, the lookup keeps returning the name known before the rename; the
		// one-argument form fetches the new one.
		game.run(alice, "/spc_teams rename Reds");
		assertEquals("Red Team", NameHelper.getLastKnownTeamName("red", false));
		assertEquals("Reds", NameHelper.getLastKnownTeamName("red"));

		// As the client of a server in another process, it asks for Bob's name; once Bob has left, the server's user
		// cache still knows it.
		PacketPipeline.ACTIVE_SERVER = null;
		assertEquals("Bob", NameHelper.getLastKnownUsername(bob.method_5667()));
		// ACTIVE_SERVER is restored before Bob is removed from the player list.
		PacketPipeline.ACTIVE_SERVER = game.server;
		game.server.method_3760().method_14571().remove(bob);
		assertEquals("Bob", NameHelper.getLastKnownUsername(bob.method_5667()));
		UUID stranger = UUID.randomUUID();
		// An unknown UUID comes back in its own string form.
		assertEquals(stranger.toString(), NameHelper.getLastKnownUsername(game.server, stranger));
	}
}
