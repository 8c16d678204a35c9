// Part of the small replacement of Brigadier (a stand-in; the real library is not served here).
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

/** Outcome of CommandDispatcher.parse, consumed by execute and getCompletionSuggestions. */
public class ParseResults<S>
{
	private final CommandContext<S> context;
	private final StringReader reader;
	final CommandNode<S> node;
	final CommandSyntaxException error;
	// Where completion happens: the node whose children are offered, and the start of the token typed so far.
	final CommandNode<S> suggestionParent;
	final int suggestionStart;

	ParseResults(CommandContext<S> context, StringReader reader, CommandNode<S> node, CommandSyntaxException error,
		CommandNode<S> suggestionParent, int suggestionStart)
	{
		this.context = context;
		this.reader = reader;
		this.node = node;
		this.error = error;
		this.suggestionParent = suggestionParent;
		this.suggestionStart = suggestionStart;
	}

	public CommandContext<S> getContext()
	{
		return context;
	}

	public StringReader getReader()
	{
		return reader;
	}
}
