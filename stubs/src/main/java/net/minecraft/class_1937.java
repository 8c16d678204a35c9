// Stand-in for Minecraft 1.18.1's class_1937 (World): block states, block entities and entities kept in maps;
// block updates sent to listeners are recorded in updatedBlocks.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class class_1937 implements class_1920, class_1945
{
	public final Random field_9229 = new Random();
	public final boolean field_9236;
	private final class_2874 dimension;
	private final Map<class_2338, class_2680> states = new HashMap<>();
	private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
	public final List<class_1297> entities = new ArrayList<>();
	public final List<class_2338> updatedBlocks = new ArrayList<>();

	protected class_1937(class_2874 dimension, boolean isClient)
	{
		this.dimension = dimension;
		this.field_9236 = isClient;
	}

	public class_2874 method_8597() { return this.dimension; }

	/**
	 * Unset positions give null here; Minecraft returns air.
	 */
	public class_2680 method_8320(class_2338 pos) { return this.states.get(pos); }

	@Override
	public boolean method_8652(class_2338 pos, class_2680 state, int flags)
	{
		// Always stores the state and returns true; Minecraft returns false when the state is
		// unchanged, and no neighbour updates run here.
		this.states.put(pos, state);
		if ((flags & 2) != 0) this.method_8413(pos, state, state, flags);
		return true;
	}

	public class_2586 method_8321(class_2338 pos) { return this.blockEntities.get(pos); }

	public void addBlockEntity(class_2586 blockEntity)
	{
		blockEntity.world = this;
		this.blockEntities.put(blockEntity.method_11016(), blockEntity);
		this.states.put(blockEntity.method_11016(), blockEntity.method_11010());
	}

	public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) { this.updatedBlocks.add(pos); }

	/** No spawn protection or world border here, so any player may change any block. */
	public boolean method_8505(class_1657 player, class_2338 pos) { return true; }

	/**
	 * Always 0; no light is computed.
	 */
	public int method_8314(class_1944 type, class_2338 pos) { return 0; }

	public void method_8465(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { }

	@Override
	public boolean method_8649(class_1297 entity)
	{
		return this.entities.add(entity);
	}
}
