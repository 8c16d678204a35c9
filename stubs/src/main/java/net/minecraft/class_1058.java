// Stand-in for Minecraft 1.18.1's class_1058 (Sprite): only its id.
package net.minecraft;

public class class_1058
{
	private final class_2960 id;

	public class_1058(class_2960 id) { this.id = id; }

	public class_2960 method_4598() { return this.id; }
}
