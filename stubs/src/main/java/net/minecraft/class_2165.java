// Stand-in for Minecraft 1.18.1's class_2165 (CommandOutput): where messages for a command source go.
package net.minecraft;

import java.util.UUID;

public interface class_2165
{
	void method_9203(class_2561 message, UUID sender);
}
