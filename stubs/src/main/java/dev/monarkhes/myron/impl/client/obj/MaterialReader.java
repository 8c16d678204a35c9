// Small replacement for Myron's MaterialReader: reads "newmtl" names and their "map_Kd" texture ids from an .mtl file.
package dev.monarkhes.myron.impl.client.obj;

import dev.monarkhes.myron.impl.client.model.MyronMaterial;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;

public final class MaterialReader
{
	private MaterialReader() { }

	/** Other lines, and a "map_Kd" before any "newmtl", are ignored. */
	public static List<MyronMaterial> read(BufferedReader reader) throws IOException
	{
		List<MyronMaterial> materials = new ArrayList<>();
		MyronMaterial current = null;

		for (String line = reader.readLine(); line != null; line = reader.readLine())
		{
			String[] parts = line.trim().split("\\s+", 2);
			if (parts.length < 2) continue;
			String value = parts[1].trim();

			if (parts[0].equals("newmtl"))
			{
				current = new MyronMaterial(value);
				materials.add(current);
			}
			else if (parts[0].equals("map_Kd") && current != null) current.setTexture(new class_2960(value));
		}

		return materials;
	}
}
