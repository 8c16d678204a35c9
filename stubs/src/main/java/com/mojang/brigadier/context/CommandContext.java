// Part of the small replacement of Brigadier (a stand-in; the real library is not served here).
package com.mojang.brigadier.context;

import java.util.LinkedHashMap;
import java.util.Map;

/** The source running a command plus the arguments parsed so far, by name. */
public class CommandContext<S>
{
	private final S source;
	private final String input;
	private final Map<String, Object> arguments = new LinkedHashMap<>();

	public CommandContext(S source, String input)
	{
		this.source = source;
		this.input = input;
	}

	public S getSource()
	{
		return source;
	}

	public String getInput()
	{
		return input;
	}

	public <V> V getArgument(String name, Class<V> clazz)
	{
		Object value = arguments.get(name);
		if (value == null)
			throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
		if (!clazz.isInstance(value))
		{
			throw new IllegalArgumentException("Argument '" + name + "' is defined as "
				+ value.getClass().getSimpleName() + ", not " + clazz.getSimpleName());
		}
		return clazz.cast(value);
	}

	/** Used by the parser to store a parsed argument. */
	public void putArgument(String name, Object value)
	{
		arguments.put(name, value);
	}

	/** Used by the parser to try a node without disturbing this context. */
	public CommandContext<S> copy()
	{
		CommandContext<S> copy = new CommandContext<>(source, input);
		copy.arguments.putAll(arguments);
		return copy;
	}
}
