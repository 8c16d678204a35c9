// Part of the small replacement of Brigadier (a stand-in; the real library is not served here).
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

public abstract class CommandNode<S>
{
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private final Predicate<S> requirement;
	private Command<S> command;

	protected CommandNode(Command<S> command, Predicate<S> requirement)
	{
		this.command = command;
		this.requirement = requirement;
	}

	public abstract String getName();

	public Command<S> getCommand()
	{
		return command;
	}

	public Predicate<S> getRequirement()
	{
		return requirement;
	}

	public boolean canUse(S source)
	{
		return requirement.test(source);
	}

	public Collection<CommandNode<S>> getChildren()
	{
		return children.values();
	}

	public CommandNode<S> getChild(String name)
	{
		return children.get(name);
	}

	/** Adds a child; if one of that name exists, the new node's command and children are merged into it. */
	public void addChild(CommandNode<S> node)
	{
		CommandNode<S> existing = children.get(node.getName());
		if (existing == null)
		{
			children.put(node.getName(), node);
			return;
		}
		if (node.getCommand() != null)
			existing.command = node.getCommand();
		for (CommandNode<S> grandchild : node.getChildren())
			existing.addChild(grandchild);
	}

	/** Consumes this node's token from the reader (storing any value in the context), or throws. */
	public abstract void parse(StringReader reader, CommandContext<S> context) throws CommandSyntaxException;

	/** Offers completions for the token that starts at builder.getStart(). */
	public abstract CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder);
}
