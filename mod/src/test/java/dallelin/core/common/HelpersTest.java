/*
 * Checks the shared helpers: colour model conversions, direction planes, side-dependent execution,
 * dye lookup, block and item placement, stack comparison, tag lookup, teams and shape picking.
 * Items used by several tests are registered once, in static fields, when the class loads. Tests
 * that need a world or players build their own Game, so world state does not carry from one test
 * to the next.
 */
package dallelin.core.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

import net.fabricmc.api.EnvType;
import net.minecraft.class_1542;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_638;

import dallelin.core.Game;

/**
 * The library's helpers for colours, directions, sides, dyes, blocks, items, tags and teams.
 */
class HelpersTest
{
	/**
	 * RUBY and STONE are registered once per class load; STONE carries no dye tag and serves the
	 * negative cases.
	 */
	private static final class_1792 RUBY = item("dallelincore:ruby"), STONE = item("minecraft:stone");
	/**
	 * One registered item per class_1767 value, in enum order, so DYES.get(i) pairs with
	 * class_1767.values()[i].
	 */
	private static final List<class_1792> DYES = new ArrayList<>();

	static
	{
		// Each id is "minecraft:" plus the colour's method_7792() plus "_dye"; the dye and tag
		// tests rely on the index order kept here.
		for (class_1767 color : class_1767.values()) DYES.add(item("minecraft:" + color.method_7792() + "_dye"));
	}

	private static class_1792 item(String id)
	{
		// Registers a fresh class_1792 under the given id through class_2378.method_10230; each
		// call makes a new object.
		return class_2378.method_10230(class_2378.field_11142, new class_2960(id), new class_1792());
	}

	@Test
	void colorsConvertBetweenModels()
	{
		// Channels are scaled by 255 and the fraction is dropped: 0.5 gives 127.5, stored as 0x7F.
		// Alpha comes out as 0xFF.
		assertEquals(0xFFFF7F00, ColorHelper.rgbToColor(1, 0.5F, 0));
		// Inputs outside 0 to 1 are clamped: 2 becomes 0xFF and -1 becomes 0, while 0.5 again
		// gives 0x7F.
		assertEquals(0xFFFF007F, ColorHelper.rgbToColor(2, -1, 0.5F));
		// The alpha byte 0x12 is ignored on the way back, and 0x33 is 51, so 51 / 255 = 0.2.
		assertArrayEquals(new float[] { 1, 0, 0.2F }, ColorHelper.colorToRGB(0x12FF0033), 1E-6F);
		assertEquals(0xFFFF0000, ColorHelper.hslToColor(0, 1, 0.5F));
		assertEquals(0xFF00FF00, ColorHelper.hslToColor(1 / 3F, 1, 0.5F));
		// With saturation 0 the hue has no effect, and lightness 0.504 × 255 = 128.52 gives 0x80
		// on every channel.
		assertEquals(0xFF808080, ColorHelper.hslToColor(0.7F, 0, 0.504F));
		// Hue is a fraction of a full turn: 0x00FF00 sits at 1/3 and 0xFFFF00 at 1/6.
		assertArrayEquals(new float[] { 1 / 3F, 1, 0.5F }, ColorHelper.colorToHSL(0x00FF00), 1E-6F);
		assertArrayEquals(new float[] { 1 / 6F, 1, 0.5F }, ColorHelper.colorToHSL(0xFFFF00), 1E-6F);
		assertEquals(0xFFFF0000, ColorHelper.hsvToColor(0, 1, 1));
		assertArrayEquals(new float[] { 2 / 3F, 1, 1 }, ColorHelper.colorToHSV(0x0000FF), 1E-6F);
		// In this model (0, 1, 0) gives 0xFFFFFF00, and adding the third component, (0, 1, 1),
		// gives 0xFF00FF00. colorToRYB maps each result back to the inputs that made it.
		assertEquals(0xFFFFFF00, ColorHelper.rybToColor(0, 1, 0));
		assertEquals(0xFF00FF00, ColorHelper.rybToColor(0, 1, 1));
		assertArrayEquals(new float[] { 0, 1, 1 }, ColorHelper.colorToRYB(0x00FF00), 1E-6F);
		assertArrayEquals(new float[] { 1, 0, 0 }, ColorHelper.colorToRYB(0xFF0000), 1E-6F);
	}

	@Test
	void directionPlanes()
	{
		// HORIZONTAL iterates its four directions in this fixed order.
		assertEquals(List.of(class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039), ImmutableList.copyOf(DirectionPlane.HORIZONTAL));
		assertEquals(List.of(class_2350.field_11036, class_2350.field_11033), DirectionPlane.VERTICAL.getDirectionValues().toList());
		assertTrue(DirectionPlane.HORIZONTAL.test(class_2350.field_11039));
		assertFalse(DirectionPlane.HORIZONTAL.test(class_2350.field_11036));
		// test() returns false for null rather than throwing.
		assertFalse(DirectionPlane.VERTICAL.test(null));
		assertSame(DirectionPlane.HORIZONTAL, DirectionPlane.getPlane(class_2350.class_2351.field_11051));
		assertSame(DirectionPlane.VERTICAL, DirectionPlane.getPlane(class_2350.class_2351.field_11052));
		assertTrue(DirectionPlane.VERTICAL.test(DirectionPlane.VERTICAL.random(new Random())));
		// The plane's iterator rejects remove(), so the plane's directions cannot be changed
		// through it.
		assertThrows(UnsupportedOperationException.class, () -> DirectionPlane.HORIZONTAL.iterator().remove());
	}

	@Test
	void codeRunsOnTheSideItIsMeantFor()
	{
		List<String> ran = new ArrayList<>();
		// This thread is not yet in SERVER_THREADS and the physical side is the client, so only
		// the client task runs; the first server task is skipped.
		DistExecutor.runWhenOn(EnvType.CLIENT, () -> () -> ran.add("client"));
		DistExecutor.runWhenOn(EnvType.SERVER, () -> () -> ran.add("server"));
		assertEquals("client", DistExecutor.runForDist(() -> () -> "client", () -> () -> "server"));

		// A server world built on this thread makes it a logical server thread of the physical client.
		synchronized (DistExecutor.SERVER_THREADS)
		{
			// The set is changed while holding its lock, as the removal below is.
			DistExecutor.SERVER_THREADS.add(Thread.currentThread().getId());
		}
		// The finally block takes the thread id out of SERVER_THREADS even when an assertion
		// fails, so later code on this thread is not taken for a server thread.
		try
		{
			DistExecutor.runWhenOn(EnvType.SERVER, () -> () -> ran.add("logical server"));
			// The Physical variants ignore SERVER_THREADS and go by the physical side, which stays
			// the client.
			DistExecutor.runWhenOnPhysical(EnvType.CLIENT, () -> () -> ran.add("physical client"));
			assertEquals("server", DistExecutor.runForDist(() -> () -> "client", () -> () -> "server"));
			assertEquals("client", DistExecutor.runForPhysicalDist(() -> () -> "client", () -> () -> "server"));
		}
		finally
		{
			synchronized (DistExecutor.SERVER_THREADS)
			{
				DistExecutor.SERVER_THREADS.remove(Thread.currentThread().getId());
			}
		}
		// The skipped first server task leaves no "server" entry, and the entries follow the order
		// of the calls.
		assertEquals(List.of("client", "logical server", "physical client"), ran);
	}

	@Test
	void dyesAreKnownByTheSharedDyeTags()
	{
		// Index 14 is the colour whose tag is c:dye_red, as the tag test shows, and index 3 is
		// named "light_blue".
		assertSame(class_1767.values()[14], DyeHelper.getDyeColor(DYES.get(14)));
		assertEquals("light_blue", DyeHelper.getDyeName(new class_1799(DYES.get(3))));
		assertTrue(DyeHelper.isDye(new class_1799(DYES.get(15))));
		assertNull(DyeHelper.getDyeColor(STONE));
		assertFalse(DyeHelper.isDye(STONE));
		// For the empty stack getDyeName gives "" rather than null, and isDye is false.
		assertEquals("", DyeHelper.getDyeName(class_1799.field_8037));
		assertFalse(DyeHelper.isDye(class_1799.field_8037));
	}

	@Test
	void blocksAndItemsInTheWorld()
	{
		Game game = new Game();
		class_3218 world = game.server.method_30002();
		class_2338 pos = new class_2338(0, 1, 0);
		class_2680 state = new class_2680(new class_2248());
		assertTrue(Function.setBlock(world, pos, state, true));
		assertSame(state, world.method_8320(pos));
		Function.sync(world, pos, state);
		// pos is recorded twice, once after setBlock with true and once after sync.
		assertEquals(List.of(pos, pos), world.updatedBlocks);
		Function.BlockInfo info = new Function.BlockInfo(world, Function.fakeMOP(pos, class_2350.field_11036));
		// fakeMOP puts the hit vector at the centre of pos: (0, 1, 0) plus 0.5 on each axis is
		// (0.5, 1.5, 0.5).
		assertEquals("POS: " + pos + " -State: " + state + " -SideHit: field_11036 -HitVec: (0.5, 1.5, 0.5)", info.toString());
		assertSame(state.method_26204(), info.block);

		class_3222 alice = game.join("Alice");
		alice.setPosition(3.5, 64, 3.5);
		// Thirty-six stacks of 64 all fit, so the next give finds no room.
		for (int i = 0; i < 36; i++) assertTrue(Function.giveItem(alice, new class_1799(STONE, 64)));
		class_1799 ruby = new class_1799(RUBY, 2);
		class_2487 nbt = new class_2487();
		ruby.method_7980(nbt);
		// A stack that does not fit makes giveItem return false and drop it at the player's block
		// position: (3.5, 64, 3.5) floors to (3, 64, 3).
		assertFalse(Function.giveItem(alice, ruby));
		class_1542 dropped = (class_1542) world.entities.get(0);
		assertEquals(new class_2338(3, 64, 3), new class_2338(dropped.method_23317(), dropped.method_23318(), dropped.method_23321()));
		// The dropped entity holds the very stack passed in, but its tag is a different object
		// from nbt.
		assertSame(ruby, dropped.method_6983());
		assertNotSame(nbt, dropped.method_6983().method_7969());
		// dropItem on a separate class_638 world adds nothing here; the server world's count stays
		// at 1.
		Function.dropItem(new class_638(new class_2874()), pos, ruby);
		assertEquals(1, world.entities.size());
	}

	@Test
	void itemStacksCompareByItemAndNbt()
	{
		class_1799 tagged = new class_1799(RUBY);
		tagged.method_7980(new class_2487());
		// A stack of count 0 matches the empty stack, and counts are otherwise ignored, so 1 and 5
		// match.
		assertTrue(Function.areItemStacksEqual(class_1799.field_8037, new class_1799(RUBY, 0)));
		assertFalse(Function.areItemStacksEqual(class_1799.field_8037, tagged));
		assertTrue(Function.areItemStacksEqual(new class_1799(RUBY, 1), new class_1799(RUBY, 5)));
		// The tag is compared by default, so an untagged stack differs from one with an empty tag.
		// Passing true skips the tag, but the item must still match.
		assertFalse(Function.areItemStacksEqual(new class_1799(RUBY), tagged));
		assertTrue(Function.areItemStacksEqual(new class_1799(RUBY), tagged, true));
		assertFalse(Function.areItemStacksEqual(new class_1799(RUBY), new class_1799(STONE), true));
	}

	@Test
	void itemTagIdsFollowTheirRules()
	{
		// The bare "test.gems" finds the ruby, and "MINECRAFT:test.GEMS" reaches the same tag, so
		// case is ignored.
		assertEquals(List.of(RUBY), Function.getOres("test.gems"));
		assertTrue(Function.isInTag("MINECRAFT:test.GEMS", new class_1799(RUBY)));
		// Ids differing only in case return the same tag object.
		assertSame(Function.getItemTag("c:dye_red"), Function.getItemTag("C:Dye_Red"));
		// Text after a second colon is dropped, so "c:dye_red:ignored" reads as c:dye_red.
		assertTrue(Function.isInTag("c:dye_red:ignored", DYES.get(14)));
		assertTrue(Function.isInTag("c:dye_red", DYES.get(14)));
		// An unknown tag yields an empty list, not null.
		assertEquals(List.of(), Function.getOres("c:no_such_tag"));
	}

	@Test
	void teamsOfPlayers()
	{
		Game game = new Game();
		class_3222 alice = game.join("Alice");
		game.run(alice, "/spc_teams create red \"Red Team\"");
		assertEquals("red", Function.getPlayerTeamID(alice));
		// A player with no team and a null player both give "" rather than null.
		assertEquals("", Function.getPlayerTeamID(game.join("Bob")));
		assertEquals("", Function.getPlayerTeamID(null));
		assertEquals("Red Team", Function.getTeamDisplayName("red"));
		assertEquals("", Function.getTeamDisplayName(""));
	}

	@Test
	void theNearestShapeOnTheLineOfSightIsHit()
	{
		class_3222 alice = new Game().join("Alice");
		alice.setPosition(0.5, 0, -3);
		class_2338 pos = new class_2338(0, 1, 0);
		class_265 far = new class_265(0, 0, 0.5, 1, 1, 1), near = new class_265(0, 0, 0, 1, 1, 0.5), above = new class_265(0, 0.9, 0, 1, 1, 1);
		// The result is the argument index of the first shape on the sight line: near (z 0 to 0.5)
		// lies before far, so 1. `above` covers only the top 0.1 of the block.
		assertEquals(1, Function.getSubShapeHit(alice, pos, far, near, above));
		// With two equal shapes the earlier index, 0, wins.
		assertEquals(0, Function.getSubShapeHit(alice, pos, far, far));
		// -1 means that none of the given shapes is hit.
		assertEquals(-1, Function.getSubShapeHit(alice, pos, above));
		class_3965 hit = Function.fakeMOP(new class_2338(1, 2, 3), class_2350.field_11043);
		assertEquals(class_2350.field_11043, hit.method_17780());
		// The hit vector is the block position plus 0.5 on each axis; the two vectors are compared
		// through toString.
		assertEquals(new class_243(1.5, 2.5, 3.5).toString(), hit.method_17784().toString());
	}
}
