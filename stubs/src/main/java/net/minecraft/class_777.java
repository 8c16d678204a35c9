// Stand-in for Minecraft 1.18.1's class_777 (BakedQuad): only its face and sprite.
package net.minecraft;

public class class_777
{
	private final class_2350 face;
	private final class_1058 sprite;

	public class_777(class_2350 face, class_1058 sprite)
	{
		this.face = face;
		this.sprite = sprite;
	}

	public class_2350 getFace() { return this.face; }

	public class_1058 getSprite() { return this.sprite; }
}
