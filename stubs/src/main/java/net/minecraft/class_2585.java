// Stand-in for Minecraft 1.18.1's class_2585 (LiteralText).
package net.minecraft;

public class class_2585 extends class_2554
{
	private final String string;

	public class_2585(String string) { this.string = string; }

	public String method_10993() { return this.string; }

	@Override
	protected String content() { return this.string; }

	@Override
	public boolean equals(Object o) { return super.equals(o) && this.string.equals(((class_2585) o).string); }

	@Override
	public int hashCode() { return 31 * super.hashCode() + this.string.hashCode(); }
}
