// Stand-in for Minecraft 1.18.1's class_1100 (UnbakedModel).
package net.minecraft;

import java.util.function.Function;

public interface class_1100
{
	class_1087 method_4753(class_1088 loader, Function<class_4730, class_1058> textureGetter, class_3665 rotation, class_2960 modelId);
}
