// Stand-in for Minecraft 1.18.1's class_918 (ItemRenderer): models come from its class_763, else a missing-sprite model; rendering does nothing.
package net.minecraft;

public class class_918
{
	private final class_763 models = new class_763();
	private final class_1087 missingModel;

	public class_918()
	{
		class_1100 missing = new class_1088().method_4726(class_1088.field_5374);
		this.missingModel = missing.method_4753(null, sprite -> new class_1058(sprite.method_24147()), class_1086.field_5350, class_1088.field_5374);
	}

	public class_763 method_4012() { return this.models; }

	public class_1087 method_4019(class_1799 stack, class_1937 world, class_1309 entity, int seed)
	{
		class_1087 model = this.models.method_3308(stack);
		return model != null ? model : this.missingModel;
	}

	public void method_23179(class_1799 stack, class_809.class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, class_1087 model) { }
}
