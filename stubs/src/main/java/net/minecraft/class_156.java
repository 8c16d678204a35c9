// Stand-in for Minecraft 1.18.1's class_156 (Util).
package net.minecraft;

import java.util.Random;
import java.util.UUID;

public class class_156
{
	public static final UUID field_25140 = new UUID(0L, 0L);

	public static <T> T method_27173(T[] array, Random random) { return array[random.nextInt(array.length)]; }
}
