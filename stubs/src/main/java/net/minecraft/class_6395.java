// Stand-in for Minecraft 1.18.1's class_6395 (UnclampedModelPredicateProvider).
package net.minecraft;

public interface class_6395
{
	float unclampedCall(class_1799 stack, class_638 world, class_1309 entity, int seed);
}
