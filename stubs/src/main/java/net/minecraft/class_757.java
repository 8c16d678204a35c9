// Stand-in for Minecraft 1.18.1's class_757 (GameRenderer): only the two shader getters.
package net.minecraft;

public class class_757
{
	private static final class_5944 POSITION_COLOR = new class_5944();
	private static final class_5944 POSITION_TEX_COLOR = new class_5944();

	public static class_5944 method_34540() { return POSITION_COLOR; }

	public static class_5944 method_34543() { return POSITION_TEX_COLOR; }
}
