/*
 * Exercises an inventory whose faces each pick a slot group, owned by a small block entity,
 * Machine, that counts dirty marks and collects change reports. Groups carry insert and extract
 * flags for each slot, and one group is the default. A face's group index is turned with the
 * block's direction, saved to NBT and set from a client packet. Each test gets a fresh Machine, so
 * face settings never carry over.
 */
package dallelin.core.common.inventory;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import dallelin.core.Game;
import dallelin.core.common.inventory.InventorySideAssignable.SlotGroup;
import dallelin.core.internal.network.NetworkHandler;
import dallelin.core.internal.network.PacketSidedWrapper;

/**
 * A block entity of another mod whose faces each take a slot group of its inventory.
 */
class InventorySideAssignableTest
{
	private static final class_1792 GEAR = class_2378.method_10230(class_2378.field_11142, new class_2960("dallelincore", "gear"), new class_1792());

	static class Machine extends class_2586 implements ISideAssignableWrapper
	{
		/**
		 * dirty counts calls to method_5431, which the inventory makes on changes; changes
		 * collects what the change callback receives.
		 */
		int dirty;
		final List<InventoryInternal> changes = new ArrayList<>();
		/**
		 * Four slots with a stack limit of 16. Group 0, the default, is "in" (slots 0 and 1,
		 * insert only), group 1 is "out" (slot 2, extract only) and group 2 is "both" (slot 3).
		 */
		final InventorySideAssignable inventory = new InventorySideAssignable(this, "items", 4, 16, "machine", this.changes::add)
				.setup(0, new SlotGroup("in").add(0, 1, true, false), new SlotGroup("out").add(2, false, true), new SlotGroup("both").add(3, true, true));

		Machine(class_2338 pos)
		{
			super(pos, new class_2680(new class_2248()));
		}

		@Override
		public void method_5431()
		{
			this.dirty++;
		}

		@Override
		public void setSideGroup(class_2350 side, int groupIndex)
		{
			// Face changes go straight to the inventory.
			this.inventory.setSideGroup(side, groupIndex);
		}
	}

	private final Machine machine = new Machine(new class_2338(1, 2, 3));
	private final InventorySideAssignable inventory = this.machine.inventory;

	/**
	 * Sorts the face's slots so that the checks do not depend on the order method_5494 returns
	 * them in.
	 */
	private static int[] slots(InventorySideAssignable inventory, class_2350 side)
	{
		int[] slots = inventory.method_5494(side);
		Arrays.sort(slots);
		return slots;
	}

	@Test
	void facesTakeTheirGroupsTurnedWithTheBlock()
	{
		this.inventory.setSideGroup(class_2350.field_11036, 1);
		this.inventory.setSideGroup(class_2350.field_11043, 2);
		// field_11033 has no group set, so it falls back to default group 0, which holds slots 0
		// and 1.
		assertArrayEquals(new int[] { 0, 1 }, slots(this.inventory, class_2350.field_11033));
		assertArrayEquals(new int[] { 2 }, slots(this.inventory, class_2350.field_11036));
		assertArrayEquals(new int[] { 3 }, slots(this.inventory, class_2350.field_11043));

		// Faces are kept relative to the block's direction: turned to field_11043, the face set as
		// field_11043 shows on field_11035, and field_11043 itself falls back to the default.
		this.inventory.setBlockDirection(class_2350.field_11043);
		assertArrayEquals(new int[] { 3 }, slots(this.inventory, class_2350.field_11035));
		assertArrayEquals(new int[] { 0, 1 }, slots(this.inventory, class_2350.field_11043));
		// The same stored face moves to field_11039 for direction field_11034 and to field_11034
		// for field_11039. field_11036 keeps group 1 whatever the direction.
		this.inventory.setBlockDirection(class_2350.field_11034);
		assertArrayEquals(new int[] { 3 }, slots(this.inventory, class_2350.field_11039));
		this.inventory.setBlockDirection(class_2350.field_11039);
		assertArrayEquals(new int[] { 3 }, slots(this.inventory, class_2350.field_11034));
		assertArrayEquals(new int[] { 2 }, slots(this.inventory, class_2350.field_11036));
	}

	@Test
	void eachSlotInsertsAndExtractsAsItsGroupSays()
	{
		class_1799 gear = new class_1799(GEAR);
		this.inventory.setSideGroup(class_2350.field_11036, 1);
		this.inventory.setSideGroup(class_2350.field_11043, 2);
		// method_5492 follows a slot's insert flag and method_5493 its extract flag: slot 0 of
		// "in" allows only the first, slot 2 of "out" only the second, and slot 3 allows both.
		assertTrue(this.inventory.method_5492(0, gear, class_2350.field_11033));
		assertFalse(this.inventory.method_5493(0, gear, class_2350.field_11033));
		assertFalse(this.inventory.method_5492(2, gear, class_2350.field_11036));
		assertTrue(this.inventory.method_5493(2, gear, class_2350.field_11036));
		assertTrue(this.inventory.method_5492(3, gear, class_2350.field_11043));
		assertTrue(this.inventory.method_5493(3, gear, class_2350.field_11043));
		// Slot 2 is not in the group that field_11033 shows, so it is refused there whatever its
		// flags.
		assertFalse(this.inventory.method_5492(2, gear, class_2350.field_11033));
		assertTrue(this.inventory.method_5492(1, gear, null));
	}

	@Test
	void aFaceWithNoUsableGroupFallsBackToTheDefaultThenToNothing()
	{
		// Index 7 is past the three groups, so the face shows the default group.
		this.inventory.setSideGroup(class_2350.field_11036, 7);
		assertArrayEquals(new int[] { 0, 1 }, slots(this.inventory, class_2350.field_11036));
		// The null group is not counted, and default index 5 is past the one group left, so the
		// face gets no slots and refuses insertion.
		this.inventory.setup(5, new SlotGroup("in").add(0, true, true), null);
		assertEquals(1, this.inventory.getGroupCount());
		assertArrayEquals(new int[0], slots(this.inventory, class_2350.field_11036));
		assertFalse(this.inventory.method_5492(0, new class_1799(GEAR), class_2350.field_11036));
	}

	@Test
	void stacksAndFacesSurviveNbt()
	{
		this.inventory.method_5447(3, new class_1799(GEAR, 5));
		this.inventory.setSideGroup(class_2350.field_11036, 1);
		class_2487 nbt = new class_2487();
		// Stacks and face indexes are written under the "items" key, then read into a fresh
		// Machine.
		this.inventory.writeToNBT(nbt, "items");

		InventorySideAssignable copy = new Machine(new class_2338(0, 0, 0)).inventory;
		copy.readFromNBT(nbt, "items");
		assertEquals(5, copy.method_5438(3).method_7947());
		assertSame(GEAR, copy.method_5438(3).method_7909());
		assertTrue(copy.method_5438(0).method_7960());
		// There is one byte per face, -1 where no group is set; field_11036 sits at position 1 and
		// holds group 1.
		assertArrayEquals(new byte[] { -1, 1, -1, -1, -1, -1 }, copy.getIndexes());

		// Stored indexes are kept as they are; one past the groups falls back to the default.
		nbt.method_10570("sidedWrapper", new byte[] { 9, 9, 9, 9, 9, 9 });
		copy.readFromNBT(nbt, "items");
		assertArrayEquals(new int[] { 0, 1 }, slots(copy, class_2350.field_11036));
		// A one-byte array is not applied: the nines read earlier stay in place.
		nbt.method_10570("sidedWrapper", new byte[] { 2 });
		copy.readFromNBT(nbt, "items");
		assertEquals(9, copy.getIndexes()[0]);
	}

	@Test
	void theInventoryKeepsItsLimitAndReportsEachChange()
	{
		// The 40 requested are capped at the limit of 16. Splitting off 5 leaves 11, which
		// method_5441 then takes out whole, leaving the inventory empty.
		this.inventory.method_5447(0, new class_1799(GEAR, 40));
		assertEquals(16, this.inventory.method_5438(0).method_7947());
		assertEquals(5, this.inventory.method_5434(0, 5).method_7947());
		assertEquals(11, this.inventory.method_5441(0).method_7947());
		assertTrue(this.inventory.method_5442());
		assertTrue(this.inventory.method_5434(0, 1).method_7960());
		// After the set, the split, the removal and a split of the emptied slot, there are three
		// reports. Each goes to method_5431 and to the callback, which receives the inventory
		// itself.
		assertEquals(3, this.machine.dirty);
		assertEquals(List.of(this.inventory, this.inventory, this.inventory), this.machine.changes);
		// Built without a limit argument, the inventory reports 64.
		assertEquals(64, new InventoryInternal(null, "items", 1, "plain").method_5444());
	}

	@Test
	void aClientSetsTheFacesOfABlockEntityThroughAPacket()
	{
		Game game = new Game();
		class_3222 alice = game.joinClient("Alice");
		game.server.method_30002().addBlockEntity(this.machine);
		// Two bytes are not one per face, so this packet changes nothing and marks nothing dirty.
		NetworkHandler.sendToServer(new PacketSidedWrapper(this.machine.method_11016(), new byte[] { 1, 1 }));
		assertEquals(0, this.machine.dirty);
		NetworkHandler.sendToServer(new PacketSidedWrapper(this.machine.method_11016(), new byte[] { 1, 2, 0, 0, 2, 9 }));
		// Unlike loading from NBT, the out-of-range 9 is stored as -1. The accepted packet marks
		// the machine dirty once and records its position in updatedBlocks.
		assertArrayEquals(new byte[] { 1, 2, 0, 0, 2, -1 }, this.inventory.getIndexes());
		assertEquals(1, this.machine.dirty);
		assertEquals(List.of(this.machine.method_11016()), game.server.method_30002().updatedBlocks);
		// Out of reach of the block, the packet changes nothing.
		alice.setPosition(20, 2, 3);
		NetworkHandler.sendToServer(new PacketSidedWrapper(this.machine.method_11016(), new byte[] { 0, 0, 0, 0, 0, 0 }));
		assertArrayEquals(new byte[] { 1, 2, 0, 0, 2, -1 }, this.inventory.getIndexes());
	}
}
