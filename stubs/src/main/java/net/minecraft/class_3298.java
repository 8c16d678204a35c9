// Stand-in for Minecraft 1.18.1's class_3298 (Resource).
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;

public interface class_3298
{
	InputStream method_14482() throws IOException;
}
