// Stand-in for Minecraft 1.18.1's class_1921 (RenderLayer): four fixed, named layers.
package net.minecraft;

public class class_1921
{
	private static final class_1921 SOLID = new class_1921("solid");
	private static final class_1921 CUTOUT_MIPPED = new class_1921("cutout_mipped");
	private static final class_1921 CUTOUT = new class_1921("cutout");
	private static final class_1921 TRANSLUCENT = new class_1921("translucent");

	private final String name;

	private class_1921(String name) { this.name = name; }

	public static class_1921 method_23577() { return SOLID; }

	public static class_1921 method_23579() { return CUTOUT_MIPPED; }

	public static class_1921 method_23581() { return CUTOUT; }

	public static class_1921 method_23583() { return TRANSLUCENT; }

	/**
	 * Gives the bare name, such as "solid"; Minecraft's layers print their name together with
	 * their render phases.
	 */
	@Override
	public String toString() { return this.name; }
}
