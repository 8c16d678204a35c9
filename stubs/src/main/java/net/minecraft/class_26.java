// Stand-in for Minecraft 1.18.1's class_26 (PersistentStateManager): each state lives in <world>/data/<id>.dat
// as binary NBT; save() writes the dirty ones back.
package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26
{
	private final Path folder;
	private final Map<String, class_18> loaded = new LinkedHashMap<>();

	public class_26(Path folder) { this.folder = folder; }

	@SuppressWarnings("unchecked")
	public <T extends class_18> T method_17924(Function<class_2487, T> readFunction, Supplier<T> supplier, String id)
	{
		return (T) this.loaded.computeIfAbsent(id, key ->
		{
			Path file = this.folder.resolve(key + ".dat");
			if (!Files.exists(file)) return supplier.get();
			try (DataInputStream in = new DataInputStream(Files.newInputStream(file)))
			{
				// Reads uncompressed NBT and hands readFunction the root tag, unlike Minecraft,
				// which reads a GZIP file and hands over its "data" compound.
				return readFunction.apply((class_2487) class_2520.read(in.readByte(), in));
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		});
	}

	public void save()
	{
		this.loaded.forEach((id, state) ->
		{
			if (!state.isDirty()) return;
			try
			{
				Files.createDirectories(this.folder);
				try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(this.folder.resolve(id + ".dat"))))
				{
					class_2487 nbt = state.method_75(new class_2487());
					out.writeByte(nbt.getType());
					nbt.write(out);
				}
				state.setDirty(false);
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		});
	}
}
