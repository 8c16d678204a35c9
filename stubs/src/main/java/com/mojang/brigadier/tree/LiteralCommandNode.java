// Part of the small replacement of Brigadier (a stand-in; the real library is not served here).
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S>
{
	private final String literal;

	public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement)
	{
		super(command, requirement);
		this.literal = literal;
	}

	public String getLiteral()
	{
		return literal;
	}

	@Override
	public String getName()
	{
		return literal;
	}

	@Override
	public void parse(StringReader reader, CommandContext<S> context) throws CommandSyntaxException
	{
		String input = reader.getString();
		int start = reader.getCursor();
		int end = start + literal.length();
		// must match exactly, as a whole word
		if (input.startsWith(literal, start) && (end == input.length() || input.charAt(end) == ' '))
		{
			// Brigadier also records this node and its range in the context builder; this stub
			// only moves the cursor.
			reader.setCursor(end);
			return;
		}
		throw new CommandSyntaxException("Expected literal " + literal);
	}

	@Override
	public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder)
	{
		if (literal.toLowerCase(Locale.ROOT).startsWith(builder.getRemainingLowerCase()))
			builder.suggest(literal);
		return builder.buildFuture();
	}
}
