// Stand-in for Minecraft 1.18.1's class_2172 (CommandSource).
package net.minecraft;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public interface class_2172
{
	boolean method_9259(int level);

	static CompletableFuture<Suggestions> method_9265(Iterable<String> candidates, SuggestionsBuilder builder)
	{
		String remaining = builder.getRemaining().toLowerCase(Locale.ROOT);
		// Only candidates that start with the typed text are suggested here; Minecraft also
		// matches the typed text right after an underscore in a candidate.
		for (String candidate : candidates) if (candidate.toLowerCase(Locale.ROOT).startsWith(remaining)) builder.suggest(candidate);
		return builder.buildFuture();
	}
}
