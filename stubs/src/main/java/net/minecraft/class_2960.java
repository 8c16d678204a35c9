// Stand-in for Minecraft 1.18.1's class_2960 (Identifier): "namespace:path", namespace minecraft when none is given.
package net.minecraft;

public class class_2960 implements Comparable<class_2960>
{
	private final String namespace;
	private final String path;

	public class_2960(String id)
	{
		this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.contains(":") ? id.substring(id.indexOf(':') + 1) : id);
	}

	public class_2960(String namespace, String path)
	{
		this.namespace = namespace.isEmpty() ? "minecraft" : namespace;
		this.path = path;
		if (!this.namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9/._-]*"))
			throw new IllegalArgumentException("Non [a-z0-9/._-] character in identifier: " + this);
	}

	public String method_12832() { return this.path; }

	public String method_12836() { return this.namespace; }

	@Override
	public String toString() { return this.namespace + ":" + this.path; }

	@Override
	public boolean equals(Object o) { return o instanceof class_2960 && o.toString().equals(this.toString()); }

	@Override
	public int hashCode() { return this.toString().hashCode(); }

	/**
	 * Orders by the whole "namespace:path" string, unlike Minecraft, which compares paths first
	 * and namespaces only on a tie.
	 */
	@Override
	public int compareTo(class_2960 o) { return this.toString().compareTo(o.toString()); }
}
