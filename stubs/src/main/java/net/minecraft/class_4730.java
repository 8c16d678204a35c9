// Stand-in for Minecraft 1.18.1's class_4730 (SpriteIdentifier): an atlas id and a texture id, equal by both.
package net.minecraft;

import java.util.Objects;

public class class_4730
{
	private final class_2960 atlas;
	private final class_2960 texture;

	public class_4730(class_2960 atlas, class_2960 texture)
	{
		this.atlas = atlas;
		this.texture = texture;
	}

	public class_2960 method_24147() { return this.texture; }

	@Override
	public boolean equals(Object o) { return o instanceof class_4730 other && Objects.equals(this.atlas, other.atlas) && Objects.equals(this.texture, other.texture); }

	@Override
	public int hashCode() { return Objects.hash(this.atlas, this.texture); }
}
