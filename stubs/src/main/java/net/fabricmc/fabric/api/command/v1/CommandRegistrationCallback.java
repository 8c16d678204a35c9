// Stand-in for Fabric API's CommandRegistrationCallback (v1): fired with the server's dispatcher when it starts.
package net.fabricmc.fabric.api.command.v1;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_2168;

@FunctionalInterface
public interface CommandRegistrationCallback
{
	Event<CommandRegistrationCallback> EVENT = EventFactory.createArrayBacked(CommandRegistrationCallback.class, listeners -> (dispatcher, dedicated) ->
	{
		for (CommandRegistrationCallback listener : listeners) listener.register(dispatcher, dedicated);
	});

	void register(CommandDispatcher<class_2168> dispatcher, boolean dedicated);
}
