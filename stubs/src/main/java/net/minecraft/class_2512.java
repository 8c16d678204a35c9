// Stand-in for Minecraft 1.18.1's class_2512 (NbtHelper): UUIDs as four-int arrays.
package net.minecraft;

import java.util.UUID;

public final class class_2512
{
	public static class_2495 method_25929(UUID uuid)
	{
		long most = uuid.getMostSignificantBits(), least = uuid.getLeastSignificantBits();
		return new class_2495(new int[] { (int) (most >> 32), (int) most, (int) (least >> 32), (int) least });
	}

	public static UUID method_25930(class_2520 element)
	{
		if (!(element instanceof class_2495 array) || array.value.length != 4)
			throw new IllegalArgumentException("Expected UUID-Array to be of length 4");
		int[] i = array.value;
		return new UUID((long) i[0] << 32 | i[1] & 0xFFFFFFFFL, (long) i[2] << 32 | i[3] & 0xFFFFFFFFL);
	}
}
