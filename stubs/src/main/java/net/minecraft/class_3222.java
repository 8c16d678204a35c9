// Stand-in for Minecraft 1.18.1's class_3222 (ServerPlayerEntity): a player on the server with a permission level;
// the messages it is sent are kept in received. client is the local client playing as it, if any.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657
{
	private final MinecraftServer server;
	private final int permissionLevel;
	public final List<class_2561> received = new ArrayList<>();
	public class_310 client;

	public class_3222(MinecraftServer server, class_3218 world, String name, int permissionLevel)
	{
		super(world, name);
		this.server = server;
		this.permissionLevel = permissionLevel;
	}

	public class_2168 getCommandSource() { return new class_2168(this, this.permissionLevel, this.server, this); }

	@Override
	public void method_9203(class_2561 message, UUID sender) { this.received.add(message); }
}
