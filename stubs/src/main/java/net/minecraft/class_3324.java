// Stand-in for Minecraft 1.18.1's class_3324 (PlayerManager): the players online.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3324
{
	private final List<class_3222> players = new ArrayList<>();

	public List<class_3222> method_14571() { return this.players; }

	public class_3222 getPlayer(String name)
	{
		return this.players.stream().filter(player -> player.method_5476().getString().equalsIgnoreCase(name)).findFirst().orElse(null);
	}
}
