package dallelin.core;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.loader.Loader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * The host as players meet it: the mod started by the stand-in loader from fabric.mod.json, a started server on a
 * world folder, players who join and type commands, and what they are sent, with formatting codes dropped.
 */
public class Game
{
	public final Path world;
	public final MinecraftServer server;

	public Game()
	{
		this(newWorld());
	}

	public Game(Path world)
	{
		try
		{
			Loader.launch();
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
		this.world = world;
		this.server = new MinecraftServer(world);
		this.server.start();
	}

	private static Path newWorld()
	{
		try
		{
			return Files.createTempDirectory("world");
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public class_3222 join(String name)
	{
		return this.server.join(name, 0);
	}

	/** Joins as the player of the local client. */
	public class_3222 joinClient(String name)
	{
		class_3222 player = this.join(name);
		class_310.method_1551().connect(player);
		return player;
	}

	/** Runs a command line as the player and returns what the player was sent. */
	public String run(class_3222 player, String command)
	{
		this.server.executeCommand(player.getCommandSource(), command);
		return take(player);
	}

	public String console(String command)
	{
		this.server.executeCommand(this.server.getCommandSource(), command);
		return take(this.server.received);
	}

	/** What the player has been sent since the last take, a line a message. */
	public static String take(class_3222 player)
	{
		return take(player.received);
	}

	private static String take(List<class_2561> received)
	{
		String text = received.stream().map(message -> message.getString().replaceAll("§.", "")).collect(Collectors.joining("\n"));
		received.clear();
		return text;
	}
}
