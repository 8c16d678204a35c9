// The example: starts the mods on the class path through the stand-in loader, then plays a server in a world folder
// with the named players, the first being the local client. Each line of standard input is "name: /command ..." (run
// as that player, permission level 0) or "/command ..." (run as the console, level 4); every message a player or the
// console receives is printed as "[name] text". At the end of input the server stops and saves.
package dallelincore.example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.Loader;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class Example
{
	public static void main(String[] args) throws Exception
	{
		if (args.length < 2)
		{
			System.err.println("usage: Example <world folder> <player> [<player> ...]");
			System.exit(2);
		}
		Loader.launch();
		MinecraftServer server = new MinecraftServer(Path.of(args[0]));
		server.start();
		Map<String, class_3222> players = new LinkedHashMap<>();
		for (int i = 1; i < args.length; i++) players.put(args[i], server.join(args[i], 0));
		class_310.method_1551().connect(players.get(args[1]));

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine())
		{
			int colon = line.indexOf(':');
			if (line.startsWith("/")) server.executeCommand(server.getCommandSource(), line);
			else if (colon > 0 && players.containsKey(line.substring(0, colon))) server.executeCommand(players.get(line.substring(0, colon)).getCommandSource(), line.substring(colon + 1).trim());
			else if (!line.isBlank()) System.out.println("(no such player: " + line + ")");
			print("console", server.received);
			players.forEach((name, player) -> print(name, player.received));
		}
		server.stop();
	}

	private static void print(String name, List<class_2561> received)
	{
		received.forEach(text -> System.out.println("[" + name + "] " + class_124.method_539(text.getString())));
		received.clear();
	}
}
