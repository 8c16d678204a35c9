/*
 * Base class_1087 with fixed answers: the four boolean methods return true, true, true and false,
 * the sprite is class_1047.method_4539 from the class_1723.field_21668 atlas, and the transforms
 * are class_809.field_4301, leaving quads to subclasses.
 */
package dallelin.core.client.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1047;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1723;
import net.minecraft.class_310;
import net.minecraft.class_809;

@Environment(EnvType.CLIENT)
public abstract class SimpleBakedModel implements class_1087
{
	public boolean method_4708() { return true; }

	@Override
	public boolean method_4712() { return true; }

	public boolean method_24304() { return true; }

	public boolean method_4713() { return false; }

	@Override
	public class_1058 method_4711() { return class_310.method_1551().method_1549(class_1723.field_21668).apply(class_1047.method_4539()); }

	@Override
	public class_809 method_4709() { return class_809.field_4301; }
}
