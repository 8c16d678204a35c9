/*
 * Starts the mod on both sides: it sets up networking, adds the team command and registers the
 * gui_item entity type. It also tracks the running server, so PacketPipeline.ACTIVE_SERVER is set
 * while the server runs and null after it stops.
 */
package dallelin.core.internal;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v1.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import dallelin.core.common.network.PacketPipeline;
import dallelin.core.internal.network.NetworkHandler;
import dallelin.core.internal.teams.TeamCommand;
import dallelin.core.internal.teams.TeamHelper;

public class DalleLinCore implements ModInitializer
{
	public static final Logger LOGGER = LogManager.getLogger("dallelincore");

	@Override
	public void onInitialize()
	{
		NetworkHandler.initialise();
		CommandRegistrationCallback.EVENT.register((dispatcher, dedicated) -> TeamCommand.register(dispatcher));
		class_2378.method_10230(class_2378.field_11145, new class_2960("dallelincore", "gui_item"), Values.ENTITY_GUI_ITEM);

		// Teams live with the overworld's saved data, so they load once the server has its worlds.
		ServerLifecycleEvents.SERVER_STARTED.register(server ->
		{
			// Set before TeamHelper.load, so code run during loading already sees the server.
			// NameHelper reads this field to choose server data over the client cache.
			PacketPipeline.ACTIVE_SERVER = server;
			TeamHelper.load(server, server.method_30002());
		});
		ServerLifecycleEvents.SERVER_STOPPED.register(server -> PacketPipeline.ACTIVE_SERVER = null);
	}
}
