// Stand-in for Minecraft 1.18.1's class_2378 (Registry): ids and raw ids of registered values.
package net.minecraft;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.ArrayList;
import java.util.List;

public class class_2378<T>
{
	public static final class_2348<class_1792> field_11142 = new class_2348<>();
	public static final class_2378<class_1299<?>> field_11145 = new class_2378<>();

	private final BiMap<class_2960, T> ids = HashBiMap.create();
	private final List<T> rawIds = new ArrayList<>();

	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry)
	{
		registry.ids.put(id, entry);
		registry.rawIds.add(entry);
		return entry;
	}

	public class_2960 method_10221(T entry) { return this.ids.inverse().get(entry); }

	public T method_10223(class_2960 id) { return this.ids.get(id); }

	public int getRawId(T entry) { return this.rawIds.indexOf(entry); }

	/**
	 * An unknown raw ID gives null here, even in the defaulted item registry, where Minecraft
	 * gives the registry's default entry.
	 */
	public T get(int rawId) { return rawId >= 0 && rawId < this.rawIds.size() ? this.rawIds.get(rawId) : null; }
}
