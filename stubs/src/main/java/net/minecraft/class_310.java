// Stand-in for Minecraft 1.18.1's class_310 (MinecraftClient): the one local client. connect() joins it to a server
// as a player: it gets its class_746 player and Fabric's client join event fires.
package net.minecraft;

import java.util.concurrent.Executor;
import java.util.function.Function;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class class_310 implements Executor
{
	private static final class_310 INSTANCE = new class_310();

	public class_746 field_1724;
	public final class_315 field_1690 = new class_315();
	public class_239 field_1765;
	/** The server player this client plays as. */
	public class_3222 connection;
	private final class_918 itemRenderer = new class_918();
	private final class_3300 resourceManager = new class_3300();
	private final class_1041 window = new class_1041();

	public static class_310 method_1551() { return INSTANCE; }

	public Function<class_2960, class_1058> method_1549(class_2960 atlas) { return class_1058::new; }

	public class_1041 method_22683() { return this.window; }

	public class_918 method_1480() { return this.itemRenderer; }

	public class_3300 method_1478() { return this.resourceManager; }

	public void connect(class_3222 player)
	{
		this.connection = player;
		player.client = this;
		this.field_1724 = new class_746(new class_638(player.method_5770().method_8597()), player.method_5476().getString());
		ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_634(), ClientPlayNetworking::send, this);
	}

	@Override
	public void execute(Runnable task) { task.run(); }
}
