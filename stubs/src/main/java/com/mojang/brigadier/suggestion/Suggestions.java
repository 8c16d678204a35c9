// Part of the small replacement of Brigadier (a stand-in; the real library is not served here).
package com.mojang.brigadier.suggestion;

import java.util.List;
import java.util.concurrent.CompletableFuture;

/** A list of completion texts for the token being typed. */
public class Suggestions
{
	private final List<String> list;

	public Suggestions(List<String> list)
	{
		this.list = List.copyOf(list);
	}

	public List<String> getList()
	{
		return list;
	}

	public boolean isEmpty()
	{
		return list.isEmpty();
	}

	public static CompletableFuture<Suggestions> empty()
	{
		return CompletableFuture.completedFuture(new Suggestions(List.of()));
	}
}
