// Stand-in for Minecraft 1.18.1's MinecraftServer, played in-process: start() fires command registration into its
// dispatcher and then the server-started event; players join with a permission level; commands run as a player or
// as the console (level 4) and each joining player's profile goes into the user cache; stop() fires the stopped
// event, then saves the overworld's persistent states and the user cache (<world>/usercache.txt).
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.command.v1.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_2165;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2874;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3312;
import net.minecraft.class_3324;

public class MinecraftServer implements class_2165, Executor
{
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	private final class_3218 overworld;
	private final class_3324 playerManager = new class_3324();
	private final class_3312 userCache;
	/** What the console has been sent. */
	public final List<class_2561> received = new ArrayList<>();

	public MinecraftServer(Path worldFolder)
	{
		this.overworld = new class_3218(new class_2874(), worldFolder.resolve("data"));
		this.userCache = new class_3312(worldFolder.resolve("usercache.txt"));
	}

	public void start()
	{
		CommandRegistrationCallback.EVENT.invoker().register(this.dispatcher, false);
		ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
	}

	public void stop()
	{
		ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
		this.overworld.method_17983().save();
		this.userCache.save();
	}

	public class_3222 join(String name, int permissionLevel)
	{
		class_3222 player = new class_3222(this, this.overworld, name, permissionLevel);
		this.playerManager.method_14571().add(player);
		this.userCache.method_14508(player.method_7334());
		return player;
	}

	public class_3218 method_30002() { return this.overworld; }

	public class_3324 method_3760() { return this.playerManager; }

	public class_3312 method_3793() { return this.userCache; }

	public CommandDispatcher<class_2168> getCommandManager() { return this.dispatcher; }

	public class_2168 getCommandSource() { return new class_2168(this, 4, this, null); }

	/** Runs a command line (a leading / is dropped); a line that does not parse is answered with an error. */
	public void executeCommand(class_2168 source, String command)
	{
		try
		{
			this.dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
		}
		catch (CommandSyntaxException e)
		{
			source.method_9213(new class_2585(e.getMessage()));
		}
	}

	@Override
	public void execute(Runnable task) { task.run(); }

	@Override
	public void method_9203(class_2561 message, UUID sender) { this.received.add(message); }
}
