// Stand-in for Minecraft 1.18.1's class_1657 (PlayerEntity): a named player with the offline-mode UUID of its name.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public abstract class class_1657 extends class_1309
{
	private final String name;
	private final class_1661 inventory = new class_1661();

	protected class_1657(class_1937 world, String name)
	{
		super(null, world);
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Builds a new profile on each call; Minecraft returns its one stored instance.
	 */
	public GameProfile method_7334() { return new GameProfile(this.uuid, this.name); }

	public class_1661 method_31548() { return this.inventory; }

	@Override
	public float method_5751() { return 1.62F; }

	@Override
	public class_3419 method_5634() { return class_3419.field_15248; }

	@Override
	public class_2561 method_5476() { return new class_2585(this.name); }
}
