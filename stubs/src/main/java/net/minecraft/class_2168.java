// Stand-in for Minecraft 1.18.1's class_2168 (ServerCommandSource): who runs a command, at which permission level;
// feedback and errors go to its output.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172
{
	private final class_2165 output;
	private final int level;
	private final MinecraftServer server;
	private final class_1297 entity;

	public class_2168(class_2165 output, int level, MinecraftServer server, class_1297 entity)
	{
		this.output = output;
		this.level = level;
		this.server = server;
		this.entity = entity;
	}

	public class_1297 method_9228() { return this.entity; }

	public MinecraftServer method_9211() { return this.server; }

	public void method_9226(class_2561 message, boolean broadcastToOps) { this.output.method_9203(message, class_156.field_25140); }

	public void method_9213(class_2561 message) { this.output.method_9203(message, class_156.field_25140); }

	@Override
	public boolean method_9259(int level) { return this.level >= level; }
}
