// Stand-in for Minecraft 1.18.1's class_2371 (DefaultedList): a plain list.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2371<E> extends AbstractList<E>
{
	private final List<E> list = new ArrayList<>();

	@Override
	public E get(int index) { return this.list.get(index); }

	/**
	 * Null elements are accepted here; Minecraft's list rejects null in set and add.
	 */
	@Override
	public E set(int index, E element) { return this.list.set(index, element); }

	@Override
	public void add(int index, E element) { this.list.add(index, element); }

	@Override
	public E remove(int index) { return this.list.remove(index); }

	@Override
	public int size() { return this.list.size(); }
}
