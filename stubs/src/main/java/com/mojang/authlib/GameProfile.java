// Stand-in for Mojang's authlib GameProfile (not served here): a player's id and name, as it is made with.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile
{
	private final UUID id;
	private final String name;

	public GameProfile(UUID id, String name)
	{
		this.id = id;
		this.name = name;
	}

	public UUID getId() { return this.id; }

	public String getName() { return this.name; }
}
