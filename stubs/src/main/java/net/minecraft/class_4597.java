// Stand-in for Minecraft 1.18.1's class_4597 (VertexConsumerProvider) with class_4598 (VertexConsumerProvider.Immediate).
package net.minecraft;

public interface class_4597
{
	class class_4598 implements class_4597
	{
		public class_4598() { }
	}
}
