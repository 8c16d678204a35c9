// Part of the small replacement of Brigadier (a stand-in; the real library is not served here).
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Fluent description of a command node; T is the concrete builder type returned by the chained calls. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>>
{
	private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
	private Command<S> command;
	private Predicate<S> requirement = source -> true;

	public T then(ArgumentBuilder<S, ?> argument)
	{
		arguments.add(argument);
		return getThis();
	}

	public T executes(Command<S> command)
	{
		this.command = command;
		return getThis();
	}

	public T requires(Predicate<S> requirement)
	{
		this.requirement = requirement;
		return getThis();
	}

	public Command<S> getCommand()
	{
		return command;
	}

	public Predicate<S> getRequirement()
	{
		return requirement;
	}

	/** Builds the children and adds them to the given freshly built node. */
	protected <N extends CommandNode<S>> N withChildren(N node)
	{
		for (ArgumentBuilder<S, ?> argument : arguments)
			node.addChild(argument.build());
		return node;
	}

	protected abstract T getThis();

	public abstract CommandNode<S> build();
}
