/*
 * Registers this package's packets on one shared PacketPipeline instance and offers static send
 * helpers that all delegate to that instance.
 */
package dallelin.core.internal.network;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2874;
import net.minecraft.class_3222;

import dallelin.core.common.network.PacketBase;
import dallelin.core.common.network.PacketPipeline;
import dallelin.core.common.network.PacketPlayerConfig;

public class NetworkHandler extends PacketPipeline
{
	private static final NetworkHandler INSTANCE = new NetworkHandler();

	public static void initialise()
	{
		INSTANCE.initialise("shetiphiancore");
	}

	@Override
	public void registerPackets()
	{
		// Each packet class is registered under a string name with the side that handles it; only
		// PacketNameSync is marked BOTH, since its client and server handlers both do work.
		register("sided_wrapper", PacketSidedWrapper.class, HandledSide.SERVER);
		register("name_sync", PacketNameSync.class, HandledSide.BOTH);
		register("player_config", PacketPlayerConfig.class, HandledSide.SERVER);
	}

	public static void sendToServer(PacketBase packet)
	{
		INSTANCE.sendPacketToServer(packet);
	}

	public static void sendToPlayer(PacketBase packet, class_3222 player)
	{
		INSTANCE.sendPacketToPlayer(packet, player);
	}

	public static void sendToList(PacketBase packet, List<class_3222> players)
	{
		INSTANCE.sendPacketToList(packet, players);
	}

	public static void sendToPoint(PacketBase packet, class_2874 dimension, class_2338 pos, double range)
	{
		INSTANCE.sendPacketToAllAround(packet, dimension, pos, range);
	}
}
