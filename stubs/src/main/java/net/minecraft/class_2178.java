// Stand-in for Minecraft 1.18.1's class_2178 (TextArgumentType): a JSON text ({...} or [...]), or a quoted or plain
// word read as literal text.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2178 implements ArgumentType<class_2561>
{
	public static class_2178 method_9281() { return new class_2178(); }

	public static class_2561 method_9280(CommandContext<class_2168> context, String name) { return context.getArgument(name, class_2561.class); }

	@Override
	public class_2561 parse(StringReader reader) throws CommandSyntaxException
	{
		// A word not starting with { or [ is read here as literal text; Minecraft passes all input
		// to its JSON text reader.
		if (!reader.canRead() || (reader.peek() != '{' && reader.peek() != '[')) return new class_2585(reader.readString());
		int start = reader.getCursor(), depth = 0;
		boolean quoted = false;
		do
		{
			char c = reader.read();
			if (quoted && c == '\\') reader.skip();
			else if (c == '"') quoted = !quoted;
			else if (!quoted && (c == '{' || c == '[')) depth++;
			else if (!quoted && (c == '}' || c == ']')) depth--;
		}
		while (depth > 0 && reader.canRead());
		try
		{
			return class_2561.class_2562.method_10877(reader.getString().substring(start, reader.getCursor()));
		}
		catch (RuntimeException e)
		{
			reader.setCursor(start);
			throw new CommandSyntaxException("Invalid chat component: " + e.getMessage());
		}
	}
}
