package dallelin.core.common;

import com.google.common.base.Strings;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

import net.fabricmc.fabric.api.tag.TagFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_1945;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3494;
import net.minecraft.class_3965;

import dallelin.core.internal.teams.PlayerTeam;
import dallelin.core.internal.teams.TeamHelper;

public class Function
{
	/**
	 * Keys are lowercased ids, so differently cased requests share one tag object.
	 */
	private static final HashMap<String, class_3494<class_1792>> cache = new HashMap<>();

	/** Sets a <code>BlockState</code> at a <code>BlockPos</code> using the given flags */
	public static boolean setBlock(class_1945 world, class_2338 pos, class_2680 state, int flags)
	{
		return world.method_8652(pos, state, flags);
	}

	/** Sets a <code>BlockState</code> at a <code>BlockPos</code>: <br>
	  * -If <code>doBlockUpdate</code> is true, then an update is sent to the block (<code>Block.Flags: 11</code>),<br>
	  * -otherwise only the <code>BlockState</code> is being set (<code>Block.Flags: 26</code>) */
	public static boolean setBlock(class_1945 world, class_2338 pos, class_2680 state, boolean doBlockUpdate)
	{
		return world.method_8652(pos, state, doBlockUpdate ? 11 : 26);
	}

	/** Marks the tile dirty and calls {@link #sync(class_1937, class_2338, class_2680)} */
	public static void syncTile(class_2586 tile)
	{
		tile.method_5431();
		sync(tile.method_10997(), tile.method_11016(), tile.method_11010());
	}

	/** Sends a block update for the position to the world's listeners (<code>Block.Flags: 11</code>) */
	public static void sync(class_1937 world, class_2338 pos, class_2680 state)
	{
		// Old and new state are the same, so listeners are notified without a state change.
		world.method_8413(pos, state, state, 11);
	}

	/** Triggers a light update at the tile's position and syncs the tile */
	public static void updateLighting(class_2586 tile)
	{
		tile.method_10997().method_8314(class_1944.field_9282, tile.method_11016());
		sync(tile.method_10997(), tile.method_11016(), tile.method_11010());
	}

	/** Tries to add an item stack to a player's inventory. If the attempt fails then <code>stack</code> will be dropped at the player's position.*/
	public static boolean giveItem(class_1657 player, class_1799 stack)
	{
		return giveItem(player, stack, class_3417.field_15197);
	}

	/** Tries to add an item stack to a player's inventory. If the attempt fails then <code>stack</code> will be dropped at the player's position.
	 *  If a sound is defined in <code>sound</code> the sound will played upon successfully adding to the player's inventory. */
	public static boolean giveItem(class_1657 player, class_1799 stack, class_3414 sound)
	{
		if (!player.method_31548().method_7394(stack))
		{
			// Returns false even though the stack is dropped.
			dropItem(player.method_5770(), new class_2338(player.method_23317(), player.method_23318(), player.method_23321()), stack);
			return false;
		}
		else if (sound != null)
		{
			class_1937 world = player.method_5770();
			// Pitch is (a - b) * 0.7 + 1, doubled, which falls within 0.6 to 3.4. Volume is fixed
			// at 0.2.
			world.method_8465(null, player.method_23317(), player.method_23318(), player.method_23321(), sound, player.method_5634(), 0.2F, ((world.field_9229.nextFloat() - world.field_9229.nextFloat()) * 0.7F + 1.0F) * 2.0F);
		}

		return true;
	}

	/** Attempts to drop an item stack at a block position. */
	public static void dropItem(class_1937 world, class_2338 pos, class_1799 stack)
	{
		// Does nothing when world.field_9236 is set or the stack is empty.
		if (!world.field_9236 && !stack.method_7960())
		{
			// nextFloat() * 0.7 + 0.15 lies in 0.15 to 0.85, keeping the spawn point inside the
			// block.
			double rndX = world.field_9229.nextFloat() * 0.7F + (1.0F - 0.7F) * 0.5D;
			double rndY = world.field_9229.nextFloat() * 0.7F + (1.0F - 0.7F) * 0.5D;
			double rndZ = world.field_9229.nextFloat() * 0.7F + (1.0F - 0.7F) * 0.5D;
			class_1542 entityItem = new class_1542(world, pos.method_10263() + rndX, pos.method_10264() + rndY, pos.method_10260() + rndZ, stack);
			entityItem.method_6982(10);
			if (stack.method_7985()) { entityItem.method_6983().method_7980(stack.method_7969().method_10553()); }
			world.method_8649(entityItem);
		}
	}

	/** Compares two item stacks for equivalency.<br>
	 * (If <code>stackA</code> & <code>stackB</code> are empty, they are considered equivalent. If one is empty and the other isn't, they are not equivalent.) */
	public static boolean areItemStacksEqual(class_1799 stackA, class_1799 stackB)
	{
		return areItemStacksEqual(stackA, stackB, false);
	}

	/** Compares two item stacks for equivalency
	 * @param excludeNBT -False will compare NBT tags, True will not
	 * @return True if <code>stackA</code> and <code>stackB</code> contain the same items, and have the same tags if <code>excludeNBT</code> is set to false*/
	public static boolean areItemStacksEqual(class_1799 stackA, class_1799 stackB, boolean excludeNBT)
	{
		// Two empty stacks are equal whatever their items. With excludeNBT only item identity is
		// compared, and counts are ignored.
		if (stackA.method_7960() && stackB.method_7960())
		{
			return true;
		}
		else if ((!stackA.method_7960()) && (!stackB.method_7960()))
		{
			boolean areEqual = stackA.method_7909() == stackB.method_7909();
			return excludeNBT ? areEqual : areEqual && class_1799.method_7975(stackA, stackB);
		}

		return false;
	}

	/** Gets an item tag by id. Note that this method will cache the request, so no need to perform this externally */
	public static class_3494<class_1792> getItemTag(String tagId)
	{
		tagId = tagId.toLowerCase(Locale.ROOT);
		if (!cache.containsKey(tagId))
		{
			// Without a colon the namespace is "minecraft". Only the first two colon parts are
			// used, so "a:b:c" becomes a:b. Dots in the path become slashes: "c:ingots.iron"
			// becomes c:ingots/iron.
			String modId = tagId.contains(":") ? tagId.split(":")[0] : "minecraft";
			String nameId = tagId.contains(":") ? tagId.split(":")[1] : tagId;
			class_3494<class_1792> tag = TagFactory.ITEM.create(new class_2960(modId, nameId.replaceAll("\\.", "/")));
			cache.put(tagId, tag);
		}

		return cache.get(tagId);
	}

	/** Gets a collection of items of the requested tag. */
	public static Collection<class_1792> getOres(String tagId)
	{
		return getItemTag(tagId).method_15138();
	}

	/** Checks to see if the item stack is one of the tag. */
	public static boolean isInTag(String tagId, class_1799 stack)
	{
		return isInTag(tagId, stack.method_7909());
	}

	/** Checks to see if the item is one of the tag. */
	public static boolean isInTag(String tagId, class_1792 item)
	{
		return getItemTag(tagId).method_15141(item);
	}

	/** Get the ID of the team that the player belongs to, if he even does.*/
	public static String getPlayerTeamID(class_1657 player)
	{
		if (player != null)
		{
			PlayerTeam team = TeamHelper.getTeam(player);
			if (team != null) { return team.getId(); }
		}

		return "";
	}

	/** Get the display name for a <i>team ID</i>. */
	public static String getTeamDisplayName(String teamID)
	{
		// Null or empty ids are returned unchanged.
		return !Strings.isNullOrEmpty(teamID) ? NameHelper.getLastKnownTeamName(teamID) : teamID;
	}

	/**
	 * Returns the index of the nearest shape the ray hits, or -1 if none is hit. On equal distance
	 * the earlier index wins.
	 */
	public static int getSubShapeHit(class_1297 entity, class_2338 pos, class_265... shapes)
	{
		//Always continue direction ray up to five blocks away
		double distance = 5.0D;
		class_243 vecStart = new class_243(entity.field_6014, entity.field_6036 + entity.method_5751(), entity.field_5969);
		class_243 vecLook = entity.method_5828(0.0F);
		class_243 vecEnd = vecStart.method_1031(vecLook.field_1352 * distance, vecLook.field_1351 * distance, vecLook.field_1350 * distance);

		int shapeIndex = -1;
		// Starts above any distance a 5-block ray can yield, so the first hit is always accepted.
		double hitDistance = 100.0D;

		for (byte index = 0; index < shapes.length; index++)
		{
			class_3965 shapeHit = shapes[index].method_1092(vecStart, vecEnd, pos);

			if (shapeHit != null)
			{
				double shapeDistance = shapeHit.method_17784().method_1025(vecStart);
				if (shapeDistance < hitDistance)
				{
					hitDistance = shapeDistance;
					shapeIndex = index;
				}
			}
		}

		return shapeIndex;
	}

	public static class_3965 fakeMOP(class_2338 pos, class_2350 face)
	{
		// A hit at the block centre on the given face, built without tracing.
		return new class_3965(new class_243(pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D), face, pos, false);
	}

	/******************************************* INNER CLASSES *******************************************/

	/** Collects the necessary information of a <code>Block</code> based on a block hit result. Note: Does not ensure that the provided hit result contains the data collected */
	public static class BlockInfo
	{
		public final class_2338 pos;
		public final class_2680 state;
		public final class_2248 block;
		public final class_2350 face;
		public final class_243 vec;

		public BlockInfo(class_1937 world, class_3965 mop)
		{
			pos = mop.method_17777();
			// The state is read once when the object is built and is not refreshed.
			state =  world.method_8320(pos);
			block = state.method_26204();
			face = mop.method_17780();
			vec = mop.method_17784();
		}

		@Override
		public String toString()
		{
			String result = "";
			result += "POS: " + pos;
			result += " -State: " + state;
			result += " -SideHit: " + face;
			result += " -HitVec: " + vec;
			return result;
		}
	}

	@Deprecated
	public static class_3965 rayTrace(class_1297 entity, double blockReachDistance, float partialTicks)
	{
		return (class_3965)entity.method_5745(blockReachDistance, partialTicks, false);
	}
}
