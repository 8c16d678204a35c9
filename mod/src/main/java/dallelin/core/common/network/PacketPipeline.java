/*
 * Maps string ids to packet classes and moves packets between server and client through Fabric
 * networking. A subclass calls initialise, which fixes the mod id and runs registerPackets, where
 * each register call records the class in the static PACKET_LOOKUP shared by every pipeline and
 * installs the receivers. Sending encodes a packet into a compound tag holding its id and its
 * bytes; receiving decodes that tag, builds the class through its no-arg constructor, fills it
 * with fromBytes and queues its handler with execute. The broadcast methods depend on
 * ACTIVE_SERVER being set elsewhere.
 */
package dallelin.core.common.network;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_634;
import net.minecraft.server.MinecraftServer;

import org.apache.commons.lang3.tuple.Pair;

import dallelin.core.common.DistExecutor;
import dallelin.core.internal.DalleLinCore;

public abstract class PacketPipeline
{
	private static final BiMap<class_2960, Class<? extends PacketBase>> PACKET_LOOKUP = HashBiMap.create();
	private String modId;
	/**
	 * Read only by getPlayers; while it is null, broadcasts log an error and reach nobody.
	 */
	public static MinecraftServer ACTIVE_SERVER;

	protected void initialise(String modId)
	{
		// Must be set before registerPackets runs, because register builds every identifier from
		// modId.
		this.modId = modId;
		this.registerPackets();
	}

	public abstract void registerPackets();

	protected void register(String id, Class<? extends PacketBase> packet, HandledSide side)
	{
		class_2960 identifier = new class_2960(this.modId, id);
		// Each id and each class may appear only once across all pipelines; a repeat throws before
		// anything is put or registered.
		if (PACKET_LOOKUP.containsKey(identifier))
			throw new RuntimeException("Packet Registration error: '" + identifier + "' already registered to '" + packet.getName() + "'");
		else if (PACKET_LOOKUP.containsValue(packet))
			throw new RuntimeException("Packet Registration error: '" + packet.getName() + "' already registered to '" + identifier + "'");

		PACKET_LOOKUP.put(identifier, packet);

		// CLIENT registers only the client receiver, SERVER only the server one, and BOTH
		// registers both.
		if (side != HandledSide.CLIENT) ServerPlayNetworking.registerGlobalReceiver(identifier, PacketPipeline::onMessageServer);
		if (side != HandledSide.SERVER) DistExecutor.runWhenOn(EnvType.CLIENT, () -> () -> ClientPlayNetworking.registerGlobalReceiver(identifier, PacketPipeline::onMessageClient));
	}

	protected enum HandledSide
	{
		CLIENT, SERVER, BOTH;
	}

	private static void onMessageServer(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buffer, PacketSender sender)
	{
		PacketBase packet = onMessage(buffer);
		server.execute(() -> packet.handleServerSide(server, player));
	}

	@Environment(EnvType.CLIENT)
	private static void onMessageClient(class_310 mc, class_634 handler, class_2540 buffer, PacketSender sender)
	{
		PacketBase packet = onMessage(buffer);
		mc.execute(() -> packet.handleClientSide(mc, mc.field_1724));
	}

	/**
	 * The class is chosen by the id inside the tag, not by the channel the packet arrived on; an
	 * id missing from PACKET_LOOKUP leaves packetClass null, and newInstance then throws.
	 */
	private static PacketBase onMessage(class_2540 buffer)
	{
		Pair<class_2960, class_2540> decoded = decode(buffer);
		Class<? extends PacketBase> packetClass = PACKET_LOOKUP.get(decoded.getKey());
		PacketBase packet;

		try
		{
			// Needs a public no-arg constructor; reflective failures are rethrown unchecked.
			packet = packetClass.newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}

		packet.fromBytes(decoded.getValue());
		return packet;
	}

	private static Pair<class_2960, class_2540> encode(PacketBase packet)
	{
		class_2960 id = PACKET_LOOKUP.inverse().get(packet.getClass());
		class_2540 buffer = new class_2540(Unpooled.buffer());
		packet.toBytes(buffer);
		class_2487 tag = new class_2487();
		tag.method_10582("id", id.toString());
		// array() hands over the buffer's whole backing array, which can be longer than the bytes
		// written; fromBytes reads only what it needs, so trailing bytes stay unread.
		tag.method_10570("buffer", buffer.array());
		class_2540 encoded = new class_2540(Unpooled.buffer());
		encoded.method_10794(tag);
		return Pair.of(id, encoded);
	}

	private static Pair<class_2960, class_2540> decode(class_2540 encoded)
	{
		class_2487 tag = encoded.method_10798();
		class_2960 id = new class_2960(tag.method_10558("id"));
		class_2540 buffer = new class_2540(Unpooled.wrappedBuffer(tag.method_10547("buffer")));
		return Pair.of(id, buffer);
	}

	@Environment(EnvType.CLIENT)
	public void sendPacketToServer(PacketBase packet)
	{
		Pair<class_2960, class_2540> encoded = encode(packet);
		ClientPlayNetworking.send(encoded.getKey(), encoded.getValue());
	}

	public void sendPacketToPlayer(PacketBase packet, class_3222 player)
	{
		Pair<class_2960, class_2540> encoded = encode(packet);
		ServerPlayNetworking.send(player, encoded.getKey(), encoded.getValue());
	}

	public void sendPacketToList(PacketBase packet, Collection<class_3222> players)
	{
		// Each player gets a separately encoded copy, because sendPacketToPlayer encodes on every
		// call.
		for (class_3222 player : players) this.sendPacketToPlayer(packet, player);
	}

	public void sendPacketToAll(PacketBase packet)
	{
		this.sendPacketToList(packet, getPlayers(packet));
	}

	public void sendPacketToAllAround(PacketBase packet, class_1297 entity, double range)
	{
		this.sendPacketToAllAround(packet, entity.method_5770().method_8597(), entity.method_23317(), entity.method_23318(), entity.method_23321(), range);
	}

	public void sendPacketToAllAround(PacketBase packet, class_2874 dimension, class_2338 pos, double range)
	{
		this.sendPacketToAllAround(packet, dimension, pos.method_10263(), pos.method_10264(), pos.method_10260(), range);
	}

	public void sendPacketToAllAround(PacketBase packet, class_2874 dimension, double x, double y, double z, double range)
	{
		for (class_3222 player : getPlayers(packet))
		{
			// Dimensions are compared by reference.
			if (player.method_5770().method_8597() == dimension)
			{
				double posX = x - player.method_23317();
				double posY = y - player.method_23318();
				double posZ = z - player.method_23321();

				// Compares squared distance with squared range, strictly: with range 16, an offset
				// of (10, 0, 12) gives 244 < 256 and is sent, while (12, 0, 12) gives 288 and is
				// not.
				if (posX * posX + posY * posY + posZ * posZ < range * range) this.sendPacketToPlayer(packet, player);
			}
		}
	}

	public void sendPacketToDimension(PacketBase packet, class_2874 dimension)
	{
		for (class_3222 player : getPlayers(packet))
		{
			if (player.method_5770().method_8597() == dimension) this.sendPacketToPlayer(packet, player);
		}
	}

	private List<class_3222> getPlayers(PacketBase packet)
	{
		if (ACTIVE_SERVER != null)
		{
			try
			{
				// Any exception here is swallowed and the empty list below is returned, so nothing
				// is sent.
				return ACTIVE_SERVER.method_3760().method_14571();
			}
			catch (Exception ex)
			{}
		}
		else
			DalleLinCore.LOGGER.error("Can't send packet before the server starts [" + packet + "]");

		return new ArrayList<>();
	}
}
