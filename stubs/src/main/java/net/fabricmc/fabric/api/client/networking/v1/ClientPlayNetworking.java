// Stand-in for Fabric API's ClientPlayNetworking over an in-process loopback: a packet sent by the local client reaches
// the server receivers with the player it plays as, as a copy of its bytes.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking
{
	private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

	public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) { return RECEIVERS.putIfAbsent(channel, handler) == null; }

	public static void send(class_2960 channel, class_2540 buf)
	{
		class_310 client = class_310.method_1551();
		if (client.connection != null) ServerPlayNetworking.receive(client.connection, channel, ServerPlayNetworking.copy(buf));
	}

	/** Delivers a packet that the server sent to this client's player. */
	public static void receive(class_310 client, class_2960 channel, class_2540 buf)
	{
		PlayChannelHandler handler = RECEIVERS.get(channel);
		if (handler != null) handler.receive(client, new class_634(), buf, ClientPlayNetworking::send);
	}

	@FunctionalInterface
	public interface PlayChannelHandler
	{
		void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
	}
}
