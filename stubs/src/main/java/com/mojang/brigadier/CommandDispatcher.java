// Part of the small replacement of Brigadier (a stand-in; the real library is not served here).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S>
{
	private final RootCommandNode<S> root = new RootCommandNode<>();

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command)
	{
		LiteralCommandNode<S> built = command.build();
		root.addChild(built);
		// addChild merges into an existing child of the same name; hand back the node actually in the tree
		CommandNode<S> inTree = root.getChild(built.getName());
		// Brigadier's register returns the freshly built node even when it was merged into an
		// existing one, while this stub returns the node held in the tree.
		return inTree instanceof LiteralCommandNode ? (LiteralCommandNode<S>) inTree : built;
	}

	public CommandNode<S> getRoot()
	{
		return root;
	}

	public ParseResults<S> parse(String command, S source)
	{
		StringReader reader = new StringReader(command);
		CommandContext<S> context = new CommandContext<>(source, command);
		CommandNode<S> node = root;
		CommandNode<S> parent = root;
		int tokenStart = 0;
		CommandSyntaxException error = null;
		while (true)
		{
			int before = reader.getCursor();
			if (node != root)
			{
				if (!reader.canRead() || reader.peek() != ' ')
					break;
				reader.skip();
			}
			int start = reader.getCursor();
			CommandNode<S> matched = null;
			CommandSyntaxException stepError = null;
			for (CommandNode<S> child : ordered(node))
			{
				if (!child.canUse(source))
					continue;
				CommandContext<S> attempt = context.copy();
				try
				{
					child.parse(reader, attempt);
					if (reader.canRead() && reader.peek() != ' ')
						throw reader.error("Expected whitespace to end one argument, but found trailing data");
					// The first child that parses wins, literals before arguments, while Brigadier
					// parses every relevant child and keeps the best-ranked result.
					matched = child;
					context = attempt;
					break;
				}
				catch (CommandSyntaxException e)
				{
					if (stepError == null && child instanceof ArgumentCommandNode)
						stepError = e;
					reader.setCursor(start);
				}
			}
			if (matched == null)
			{
				// only the errors of the step where parsing stopped are worth reporting
				error = stepError;
				reader.setCursor(before);
				break;
			}
			parent = node;
			node = matched;
			tokenStart = start;
		}

		int cursor = reader.getCursor();
		if (node == root)
			return new ParseResults<>(context, reader, node, error, root, cursor);
		// the last token was consumed by the last node: complete it again among its siblings
		if (cursor >= command.length())
			return new ParseResults<>(context, reader, node, error, parent, tokenStart);
		// a space follows the last node: complete whatever comes after it among its children
		return new ParseResults<>(context, reader, node, error, node, cursor + 1);
	}

	public int execute(String input, S source) throws CommandSyntaxException
	{
		return execute(parse(input, source));
	}

	public int execute(ParseResults<S> parse) throws CommandSyntaxException
	{
		StringReader reader = parse.getReader();
		boolean nothingParsed = parse.node instanceof RootCommandNode;
		if (reader.canRead())
		{
			if (parse.error != null)
				throw parse.error;
			throw reader.error(nothingParsed ? "Unknown command" : "Incorrect argument for command");
		}
		Command<S> command = parse.node.getCommand();
		if (command == null)
			throw reader.error(nothingParsed ? "Unknown command" : "Unknown or incomplete command");
		// Only this one command runs, because this stub has no redirects or forks for Brigadier to
		// follow.
		return command.run(parse.getContext());
	}

	public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse)
	{
		CommandContext<S> context = parse.getContext();
		List<CompletableFuture<Suggestions>> futures = new ArrayList<>();
		for (CommandNode<S> child : parse.suggestionParent.getChildren())
		{
			if (child.canUse(context.getSource()))
			{
				SuggestionsBuilder builder = new SuggestionsBuilder(context.getInput(), parse.suggestionStart);
				futures.add(child.listSuggestions(context, builder));
			}
		}
		return CompletableFuture.allOf(futures.toArray(new CompletableFuture<?>[0])).thenApply(done ->
		{
			// Plain strings are merged into a sorted set without duplicates, with none of the text
			// ranges that Brigadier's suggestions carry.
			TreeSet<String> merged = new TreeSet<>();
			for (CompletableFuture<Suggestions> future : futures)
				merged.addAll(future.join().getList());
			return new Suggestions(new ArrayList<>(merged));
		});
	}

	// Literal children first, then argument children (the sort is stable, so registration order is kept).
	private List<CommandNode<S>> ordered(CommandNode<S> node)
	{
		List<CommandNode<S>> result = new ArrayList<>(node.getChildren());
		result.sort(Comparator.comparing(child -> !(child instanceof LiteralCommandNode)));
		return result;
	}
}
