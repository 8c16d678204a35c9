// Stand-in for Minecraft 1.18.1's class_1299 (EntityType) with class_4049 (EntityType.EntityFactory).
package net.minecraft;

public class class_1299<T extends class_1297>
{
	private final class_4049<T> factory;

	public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions) { this.factory = factory; }

	public T create(class_1937 world) { return this.factory.create(this, world); }

	public interface class_4049<T extends class_1297>
	{
		T create(class_1299<T> type, class_1937 world);
	}
}
