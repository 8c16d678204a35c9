// Stand-in for Minecraft 1.18.1's class_3494 (Tag).
package net.minecraft;

import java.util.List;

public interface class_3494<T>
{
	boolean method_15141(T entry);

	List<T> method_15138();
}
