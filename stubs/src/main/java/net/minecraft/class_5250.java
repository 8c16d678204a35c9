// Stand-in for Minecraft 1.18.1's class_5250 (MutableText).
package net.minecraft;

public interface class_5250 extends class_2561
{
	class_5250 method_10852(class_2561 text);

	default class_5250 method_27693(String string) { return this.method_10852(new class_2585(string)); }
}
