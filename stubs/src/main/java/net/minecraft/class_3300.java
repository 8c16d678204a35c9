// Stand-in for Minecraft 1.18.1's class_3300 (ResourceManager): reads assets/<ns>/<path> from the class path.
package net.minecraft;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;

public class class_3300
{
	public class_3300() { }

	public boolean method_18234(class_2960 id) { return this.find(id) != null; }

	public class_3298 method_14486(class_2960 id) throws IOException
	{
		URL url = this.find(id);
		if (url == null) throw new FileNotFoundException(id.toString());
		return url::openStream;
	}

	private URL find(class_2960 id)
	{
		// Searches the class path alone, unlike Minecraft, which searches loaded resource packs.
		ClassLoader loader = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : class_3300.class.getClassLoader();
		return loader.getResource("assets/" + id.method_12836() + "/" + id.method_12832());
	}
}
