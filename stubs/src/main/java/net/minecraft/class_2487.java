// Stand-in for Minecraft 1.18.1's class_2487 (NbtCompound): named elements; getters give empty values for absent keys.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_2487 implements class_2520
{
	private final Map<String, class_2520> entries = new LinkedHashMap<>();

	public void method_10582(String key, String value) { this.entries.put(key, new class_2519(value)); }

	public String method_10558(String key) { return this.entries.get(key) instanceof class_2519 s ? s.value : ""; }

	public void method_10569(String key, int value) { this.entries.put(key, new class_2497(value)); }

	public int method_10550(String key) { return this.entries.get(key) instanceof class_2497 i ? i.value : 0; }

	public void method_10570(String key, byte[] value) { this.entries.put(key, new class_2479(value)); }

	public byte[] method_10547(String key) { return this.entries.get(key) instanceof class_2479 b ? b.value : new byte[0]; }

	public void method_25927(String key, UUID uuid) { this.entries.put(key, class_2512.method_25929(uuid)); }

	public UUID method_25926(String key) { return class_2512.method_25930(this.entries.get(key)); }

	public class_2487 method_10562(String key) { return this.entries.get(key) instanceof class_2487 c ? c : new class_2487(); }

	public class_2499 method_10554(String key, int type)
	{
		return this.entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.getElementType() == type) ? l : new class_2499();
	}

	public class_2520 method_10566(String key, class_2520 element) { return this.entries.put(key, element); }

	public class_2520 method_10580(String key) { return this.entries.get(key); }

	public boolean method_10545(String key) { return this.entries.containsKey(key); }

	/**
	 * Type 99 matches no element here; in Minecraft it matches any numeric tag.
	 */
	public boolean method_10573(String key, int type) { return this.entries.containsKey(key) && this.entries.get(key).getType() == type; }

	public Set<String> method_10541() { return this.entries.keySet(); }

	public boolean method_33133() { return this.entries.isEmpty(); }

	public class_2487 method_10553()
	{
		class_2487 copy = new class_2487();
		this.entries.forEach((key, element) -> copy.method_10566(key, element.method_10707()));
		return copy;
	}

	@Override
	public class_2520 method_10707() { return this.method_10553(); }

	@Override
	public byte getType() { return 10; }

	@Override
	public void write(DataOutput out) throws IOException
	{
		for (Map.Entry<String, class_2520> entry : this.entries.entrySet())
		{
			out.writeByte(entry.getValue().getType());
			out.writeUTF(entry.getKey());
			entry.getValue().write(out);
		}
		out.writeByte(0);
	}

	@Override
	public boolean equals(Object o) { return o instanceof class_2487 other && this.entries.equals(other.entries); }

	@Override
	public int hashCode() { return this.entries.hashCode(); }

	/**
	 * Prints the Java map form here, not the SNBT text that Minecraft prints.
	 */
	@Override
	public String toString() { return this.entries.toString(); }
}
