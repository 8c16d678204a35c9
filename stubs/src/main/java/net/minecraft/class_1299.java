// Stand-in for Minecraft 1.18.1's class_1299 (EntityType) with class_4049 (EntityType.EntityFactory).
package net.minecraft;

public class class_1299<T extends class_1297>
{
	public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions) { }

	public interface class_4049<T extends class_1297>
	{
		T create(class_1299<T> type, class_1937 world);
	}
}
