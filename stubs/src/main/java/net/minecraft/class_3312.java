// Stand-in for Minecraft 1.18.1's class_3312 (UserCache): the last known profile of every player who joined, kept in
// a plain file, one "<uuid> <name>" line a player; it is read when made and written by save().
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

public class class_3312
{
	private final Path file;
	private final Map<UUID, GameProfile> profiles = new LinkedHashMap<>();

	public class_3312(Path file)
	{
		this.file = file;
		if (!Files.exists(file)) return;
		try
		{
			for (String line : Files.readAllLines(file))
			{
				String[] fields = line.split(" ", 2);
				this.method_14508(new GameProfile(UUID.fromString(fields[0]), fields[1]));
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public void method_14508(GameProfile profile) { this.profiles.put(profile.getId(), profile); }

	public Optional<GameProfile> method_14512(UUID id) { return Optional.ofNullable(this.profiles.get(id)); }

	public void save()
	{
		try
		{
			Files.createDirectories(this.file.getParent());
			Files.write(this.file, this.profiles.values().stream().map(profile -> profile.getId() + " " + profile.getName()).toList());
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
