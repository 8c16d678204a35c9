// Stand-in for Fabric API's ServerPlayNetworking over an in-process loopback: a packet sent to a player reaches the
// client receivers of the local client playing as that player, as a copy of its bytes; with no client, it is dropped.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking
{
	private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

	public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) { return RECEIVERS.putIfAbsent(channel, handler) == null; }

	public static void send(class_3222 player, class_2960 channel, class_2540 buf)
	{
		if (player.client != null) ClientPlayNetworking.receive(player.client, channel, copy(buf));
	}

	/** Delivers a packet that the player's client sent. */
	public static void receive(class_3222 player, class_2960 channel, class_2540 buf)
	{
		PlayChannelHandler handler = RECEIVERS.get(channel);
		if (handler != null) handler.receive(player.getCommandSource().method_9211(), player, new class_3244(), buf, (c, b) -> send(player, c, b));
	}

	public static class_2540 copy(class_2540 buf) { return new class_2540(Unpooled.wrappedBuffer(ByteBufUtil.getBytes(buf))); }

	@FunctionalInterface
	public interface PlayChannelHandler
	{
		void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
	}
}
