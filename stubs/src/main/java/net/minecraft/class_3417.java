// Stand-in for Minecraft 1.18.1's class_3417 (SoundEvents).
package net.minecraft;

public class class_3417
{
	public static final class_3414 field_15197 = new class_3414(new class_2960("entity.item.pickup"));
}
