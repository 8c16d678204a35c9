// Stand-in for Minecraft 1.18.1's class_2186 (EntityArgumentType) for players named on the command line.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;

public class class_2186 implements ArgumentType<String>
{
	public static class_2186 method_9305() { return new class_2186(); }

	public static class_2186 method_9308() { return new class_2186(); }

	public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException
	{
		class_3222 player = context.getSource().method_9211().method_3760().getPlayer(context.getArgument(name, String.class));
		if (player == null) throw new CommandSyntaxException("No player was found");
		return player;
	}

	public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException
	{
		// This stub always yields one named player; Minecraft's players() argument may match many.
		return List.of(method_9315(context, name));
	}

	/**
	 * Only a bare name is read, unlike Minecraft, which also takes selectors and UUIDs.
	 */
	@Override
	public String parse(StringReader reader) { return reader.readUnquotedString(); }
}
