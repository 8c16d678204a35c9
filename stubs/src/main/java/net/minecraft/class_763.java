// Stand-in for Minecraft 1.18.1's class_763 (ItemModels): baked models put per item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_763
{
	private final Map<class_1792, class_1087> models = new HashMap<>();

	/** The model put for the stack's item, or null. */
	public class_1087 method_3308(class_1799 stack) { return this.models.get(stack.method_7909()); }

	public void putModel(class_1792 item, class_1087 model) { this.models.put(item, model); }
}
