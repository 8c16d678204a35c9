/*
 * Client-to-server request that sets a group index for each side of the block entity at posTile.
 * The server applies the byte for each direction through ISideAssignableWrapper.setSideGroup, then
 * syncs the block entity.
 */
package dallelin.core.internal.network;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2540;
import net.minecraft.class_2586;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import dallelin.core.common.Function;
import dallelin.core.common.inventory.ISideAssignableWrapper;
import dallelin.core.common.network.PacketBase;

public class PacketSidedWrapper extends PacketBase
{
	private class_2338 posTile;
	private byte[] indexes;

	public PacketSidedWrapper() { }

	public PacketSidedWrapper(class_2338 posTile, byte[] indexes)
	{
		this.posTile = posTile;
		this.indexes = indexes;
	}

	@Override
	public void toBytes(class_2540 buf)
	{
		buf.method_10807(this.posTile);
		buf.method_10813(this.indexes);
	}

	@Override
	public void fromBytes(class_2540 buf)
	{
		this.posTile = buf.method_10811();
		this.indexes = buf.method_10795();
	}

	@Override
	@Environment(EnvType.CLIENT)
	public void handleClientSide(class_310 mcInstance, class_746 player)
	{
		//NO-OP
	}

	@Override
	public void handleServerSide(MinecraftServer server, class_3222 player)
	{
		// indexes is looked up by each direction's method_10146 value, so it needs at least as
		// many entries as class_2350 has values; extra bytes are ignored, and a shorter array
		// drops the whole packet.
		if (this.posTile == null || this.indexes == null || this.indexes.length < class_2350.values().length) return;
		// As for any block a player uses: it must be within reach and one the player may change.
		if (player.method_5649(this.posTile.method_10263() + 0.5D, this.posTile.method_10264() + 0.5D, this.posTile.method_10260() + 0.5D) >= 64.0D || !player.method_5770().method_8505(player, this.posTile)) return;

		class_2586 tile = player.method_5770().method_8321(this.posTile);

		if (tile instanceof ISideAssignableWrapper)
		{
			for (class_2350 facing : class_2350.values())
			{
				((ISideAssignableWrapper) tile).setSideGroup(facing, this.indexes[facing.method_10146()]);
			}
			// Synced once after every side has been set, not once per side.
			Function.syncTile(tile);
		}
	}
}
