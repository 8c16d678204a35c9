// Stand-in for Minecraft 1.18.1's class_3218 (ServerWorld): a server world with its persistent-state manager.
package net.minecraft;

import java.nio.file.Path;

public class class_3218 extends class_1937
{
	private final class_26 stateManager;

	public class_3218(class_2874 dimension, Path dataFolder)
	{
		super(dimension, false);
		this.stateManager = new class_26(dataFolder);
	}

	public class_26 method_17983() { return this.stateManager; }
}
