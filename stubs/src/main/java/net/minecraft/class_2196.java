// Stand-in for Minecraft 1.18.1's class_2196 (MessageArgumentType): the rest of the command line.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;

public class class_2196 implements ArgumentType<String>
{
	public static class_2196 method_9340() { return new class_2196(); }

	/**
	 * Selectors in the message stay as typed here; Minecraft can replace them with entity names.
	 */
	public static class_2561 method_9339(CommandContext<class_2168> context, String name) { return new class_2585(context.getArgument(name, String.class)); }

	@Override
	public String parse(StringReader reader)
	{
		String message = reader.getRemaining();
		reader.setCursor(reader.getString().length());
		return message;
	}
}
