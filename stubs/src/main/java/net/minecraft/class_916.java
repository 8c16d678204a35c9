// Stand-in for Minecraft 1.18.1's class_916 (ItemEntityRenderer): rendering does nothing.
package net.minecraft;

public class class_916 extends class_897<class_1542>
{
	public class_916(class_5617.class_5618 context) { super(context); }

	public void method_3996(class_1542 entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) { }
}
