// Stand-in for Minecraft 1.18.1's class_2554 (BaseText): own content followed by appended parts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class class_2554 implements class_5250
{
	final List<class_2561> siblings = new ArrayList<>();

	/** The text of this part alone, without the appended parts. */
	protected abstract String content();

	@Override
	public class_5250 method_10852(class_2561 text)
	{
		this.siblings.add(text);
		return this;
	}

	@Override
	public String getString()
	{
		StringBuilder builder = new StringBuilder(this.content());
		this.siblings.forEach(sibling -> builder.append(sibling.getString()));
		return builder.toString();
	}

	@Override
	public boolean equals(Object o) { return o instanceof class_2554 other && o.getClass() == this.getClass() && this.siblings.equals(other.siblings); }

	@Override
	public int hashCode() { return Objects.hash(this.getClass(), this.siblings); }

	@Override
	public String toString() { return this.getString(); }
}
