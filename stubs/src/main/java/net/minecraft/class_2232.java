// Stand-in for Minecraft 1.18.1's class_2232 (IdentifierArgumentType): "namespace:path" or "path".
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2232 implements ArgumentType<class_2960>
{
	public static class_2232 method_9441() { return new class_2232(); }

	public static class_2960 method_9443(CommandContext<class_2168> context, String name) { return context.getArgument(name, class_2960.class); }

	@Override
	public class_2960 parse(StringReader reader) throws CommandSyntaxException
	{
		// The ID runs to the next space here; Minecraft stops at the first character that an ID
		// may not contain.
		int start = reader.getCursor();
		while (reader.canRead() && reader.peek() != ' ') reader.skip();
		try
		{
			return new class_2960(reader.getString().substring(start, reader.getCursor()));
		}
		catch (IllegalArgumentException e)
		{
			reader.setCursor(start);
			throw new CommandSyntaxException("Invalid ID");
		}
	}
}
