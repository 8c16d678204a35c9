// Stand-in for Minecraft 1.18.1's class_2499 (NbtList): a list of elements of one type.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520
{
	private final List<class_2520> value = new ArrayList<>();

	@Override
	public class_2520 get(int index) { return this.value.get(index); }

	@Override
	public int size() { return this.value.size(); }

	@Override
	public class_2520 set(int index, class_2520 element) { return this.value.set(index, element); }

	/**
	 * Any element type is accepted here; Minecraft's list throws when the element's type differs
	 * from the list's type.
	 */
	@Override
	public void add(int index, class_2520 element) { this.value.add(index, element); }

	@Override
	public class_2520 remove(int index) { return this.value.remove(index); }

	byte getElementType() { return this.value.isEmpty() ? 0 : this.value.get(0).getType(); }

	@Override
	public byte getType() { return 9; }

	@Override
	public void write(DataOutput out) throws IOException
	{
		out.writeByte(this.getElementType());
		out.writeInt(this.value.size());
		for (class_2520 element : this.value) element.write(out);
	}

	@Override
	public class_2520 method_10707()
	{
		class_2499 copy = new class_2499();
		this.value.forEach(element -> copy.add(element.method_10707()));
		return copy;
	}
}
