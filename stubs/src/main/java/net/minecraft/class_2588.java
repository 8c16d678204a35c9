// Stand-in for Minecraft 1.18.1's class_2588 (TranslatableText): the English text of its key (class_2477) with the
// arguments filled in for %s and %n$s; the key itself when there is no text.
package net.minecraft;

import java.util.Arrays;
import java.util.IllegalFormatException;

public class class_2588 extends class_2554
{
	private final String key;
	private final Object[] args;

	public class_2588(String key) { this(key, new Object[0]); }

	public class_2588(String key, Object... args)
	{
		this.key = key;
		this.args = args;
	}

	public String getKey() { return this.key; }

	public Object[] getArgs() { return this.args; }

	@Override
	protected String content()
	{
		String template = class_2477.get(this.key);
		Object[] strings = Arrays.stream(this.args).map(arg -> arg instanceof class_2561 text ? text.getString() : String.valueOf(arg)).toArray();
		try
		{
			return String.format(template, strings);
		}
		catch (IllegalFormatException e)
		{
			return template;
		}
	}

	@Override
	public boolean equals(Object o) { return super.equals(o) && this.key.equals(((class_2588) o).key) && Arrays.equals(this.args, ((class_2588) o).args); }

	@Override
	public int hashCode() { return 31 * super.hashCode() + this.key.hashCode(); }
}
