/*
 * Sends another mod's packets and the library's player config packets through the game's loopback
 * as encoded bytes, and checks what the handlers see. Ping adds each packet it handles to HANDLED,
 * with the side or the sender. Each test starts a Game with Alice, who has a client, and Bob, who
 * has none.
 */
package dallelin.core.common.network;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import dallelin.core.Game;
import dallelin.core.common.IConfigWrapper;
import dallelin.core.common.PlayerConfigs;
import dallelin.core.internal.network.NetworkHandler;

/**
 * Packets as bytes over the host's loopback: another mod's pipeline, and the player configs sent to the server.
 */
class PacketPipelineTest
{
	/**
	 * Static, so it is cleared in the instance initializer; JUnit builds a new instance for each
	 * test.
	 */
	private static final List<String> HANDLED = new ArrayList<>();
	private static final Pipeline PIPELINE = new Pipeline();

	static
	{
		// Initialised once per class load; a second initialise under this id throws, as
		// aTakenIdOrPacketClassIsRefused checks.
		PIPELINE.initialise("othermod");
	}

	public static class Ping extends PacketBase
	{
		private String text;

		public Ping() { }

		Ping(String text) { this.text = text; }

		@Override
		public void toBytes(class_2540 buffer) { writeString(buffer, this.text); }

		@Override
		public void fromBytes(class_2540 buffer) { this.text = readString(buffer); }

		@Override
		public void handleClientSide(class_310 client, class_746 player) { HANDLED.add("client " + this.text); }

		/**
		 * The sender's name comes first, so the record shows who sent the packet.
		 */
		@Override
		public void handleServerSide(MinecraftServer server, class_3222 player) { HANDLED.add(player.method_5476().getString() + " " + this.text); }
	}

	private static class Pipeline extends PacketPipeline
	{
		@Override
		public void registerPackets() { register("ping", Ping.class, HandledSide.BOTH); }
	}

	{
		HANDLED.clear();
	}

	private final Game game = new Game();
	/**
	 * Only Alice has a client, so sends to Bob or to all players are recorded at most once.
	 */
	private final class_3222 alice = this.game.joinClient("Alice"), bob = this.game.join("Bob");

	@Test
	void anotherModsPacketsGoBothWays()
	{
		PIPELINE.sendPacketToServer(new Ping("up"));
		PIPELINE.sendPacketToPlayer(new Ping("down"), this.alice);
		PIPELINE.sendPacketToPlayer(new Ping("to Bob, who has no client"), this.bob);
		PIPELINE.sendPacketToAll(new Ping("all"));
		// A null text and the literal "!null!" both arrive as an empty string, recorded as "Alice
		// ".
		PIPELINE.sendPacketToServer(new Ping(null));
		PIPELINE.sendPacketToServer(new Ping("!null!"));
		assertEquals(List.of("Alice up", "client down", "client all", "Alice ", "Alice "), HANDLED);
	}

	@Test
	void aroundAPointIsExclusiveAndDimensionsMatchByReference()
	{
		class_2874 overworld = this.alice.method_5770().method_8597();
		this.alice.setPosition(0.5, 64, 0.5);
		// The range is exclusive: Alice is exactly 16 from (16.5, 64, 0.5) and gets nothing, while
		// (15, 64, 0) is nearer than 16 and reaches her.
		PIPELINE.sendPacketToAllAround(new Ping("at 16"), overworld, 16.5, 64, 0.5, 16);
		PIPELINE.sendPacketToAllAround(new Ping("at 15"), overworld, new class_2338(15, 64, 0), 16);
		// A new class_2874 never matches the world's own instance, since dimensions are compared
		// by reference.
		PIPELINE.sendPacketToAllAround(new Ping("elsewhere"), new class_2874(), 0.5, 64, 0.5, 16);
		PIPELINE.sendPacketToAllAround(new Ping("around Bob"), this.bob, 100);
		PIPELINE.sendPacketToDimension(new Ping("overworld"), overworld);
		PIPELINE.sendPacketToDimension(new Ping("nether"), new class_2874());
		// With no active server nothing is sent; the static field is restored straight after so
		// that later tests see the running server.
		PacketPipeline.ACTIVE_SERVER = null;
		PIPELINE.sendPacketToAll(new Ping("before the server starts"));
		PacketPipeline.ACTIVE_SERVER = this.game.server;
		assertEquals(List.of("client at 15", "client around Bob", "client overworld"), HANDLED);
	}

	@Test
	void aTakenIdOrPacketClassIsRefused()
	{
		// "othermod" is taken, "thirdmod" still fails because Ping is already registered, and the
		// library's own handler cannot initialise twice.
		assertThrows(RuntimeException.class, () -> new Pipeline().initialise("othermod"));
		assertThrows(RuntimeException.class, () -> new Pipeline().initialise("thirdmod"));
		assertThrows(RuntimeException.class, NetworkHandler::initialise);
	}

	@Test
	void playerConfigsOfEveryTypeReachTheServersStore()
	{
		class_1792 item = class_2378.method_10230(class_2378.field_11142, new class_2960("dallelincore", "config_item"), new class_1792());
		class_2487 nbt = new class_2487();
		nbt.method_10582("key", "value");
		UUID uuid = UUID.randomUUID();
		// The custom wrapper writes both ints of the array and reads them back in the same order.
		PlayerConfigs.register(id("custom"), new IConfigWrapper()
		{
			@Override
			public void toBytes(class_2960 id, Object value, class_2540 buf) { buf.writeInt(((int[]) value)[0]).writeInt(((int[]) value)[1]); }

			@Override
			public Object fromBytes(class_2960 id, class_2540 buf) { return new int[] { buf.readInt(), buf.readInt() }; }
		});
		NetworkHandler.sendToServer(PacketPlayerConfig.sync(id("boolean"), true));
		NetworkHandler.sendToServer(PacketPlayerConfig.sync(id("byte"), (byte) -2));
		NetworkHandler.sendToServer(PacketPlayerConfig.sync(id("short"), (short) -300));
		NetworkHandler.sendToServer(PacketPlayerConfig.sync(id("int"), -70000));
		NetworkHandler.sendToServer(PacketPlayerConfig.sync(id("long"), Long.MIN_VALUE));
		NetworkHandler.sendToServer(PacketPlayerConfig.sync(id("double"), 0.1));
		NetworkHandler.sendToServer(PacketPlayerConfig.sync(id("float"), 0.2F));
		NetworkHandler.sendToServer(PacketPlayerConfig.sync(id("string"), "§aé"));
		NetworkHandler.sendToServer(PacketPlayerConfig.sync(id("identifier"), id("value")));
		NetworkHandler.sendToServer(PacketPlayerConfig.sync(id("stack"), new class_1799(item, 3)));
		NetworkHandler.sendToServer(PacketPlayerConfig.sync(id("uuid"), uuid));
		NetworkHandler.sendToServer(PacketPlayerConfig.sync(id("nbt"), nbt));
		NetworkHandler.sendToServer(PacketPlayerConfig.syncCustom(id("custom"), new int[] { 4, 5 }));

		// Plain values come back equal by value; the stack is checked by item and count rather
		// than by equality of the whole stack.
		assertEquals(List.of(true, (byte) -2, (short) -300, -70000, Long.MIN_VALUE, 0.1, 0.2F, "§aé", id("value"), uuid, nbt),
				List.of("boolean", "byte", "short", "int", "long", "double", "float", "string", "identifier", "uuid", "nbt").stream().map(this::config).toList());
		class_1799 stack = this.config("stack");
		assertEquals(item, stack.method_7909());
		assertEquals(3, stack.method_7947());
		assertArrayEquals(new int[] { 4, 5 }, this.config("custom"));
	}

	@Test
	void aValueWithNoWayToReadItArrivesAsNothing()
	{
		// An int under "unknown" is stored normally; with no wrapper registered for "unwrapped",
		// syncCustom stores null.
		NetworkHandler.sendToServer(PacketPlayerConfig.sync(id("unknown"), 1));
		NetworkHandler.sendToServer(PacketPlayerConfig.syncCustom(id("unwrapped"), 1));
		assertNull(this.config("unwrapped"));

		// A type byte past the known ones: the value sent before it is replaced by nothing.
		class_2540 inner = new class_2540(Unpooled.buffer());
		// The hand-built payload is the config id followed by a type byte, kept in an NBT tag
		// under "buffer" beside the packet id under "id", then sent on the raw channel.
		inner.method_10812(id("unknown"));
		inner.writeByte(13);
		class_2487 tag = new class_2487();
		tag.method_10582("id", "shetiphiancore:player_config");
		tag.method_10570("buffer", inner.array());
		class_2540 packet = new class_2540(Unpooled.buffer());
		packet.method_10794(tag);
		ClientPlayNetworking.send(new class_2960("shetiphiancore", "player_config"), packet);
		// The 1 stored earlier is gone, so the default comes back.
		assertEquals("default", PlayerConfigs.getConfig(this.alice, id("unknown"), "default"));
	}

	private static class_2960 id(String path)
	{
		return new class_2960("othermod", path);
	}

	private <T> T config(String path)
	{
		// Reads what the server keeps for Alice under othermod:path, with null as the default. T
		// is inferred at the call site, so a wrong type fails only where the value is used.
		return PlayerConfigs.getConfig(this.alice, id(path), null);
	}
}
