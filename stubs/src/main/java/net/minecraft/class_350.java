// Stand-in for Minecraft 1.18.1's class_350 (EntryListWidget) with class_351 (Entry): entries, scrolling, selection and row geometry; drawing does nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class class_350<E extends class_350.class_351<E>> extends class_332 implements class_364
{
	protected final class_310 field_22740; // client
	public int field_22742; // width
	public int field_22743; // height
	public int field_19085; // top
	public int field_19086; // bottom
	public int field_19087; // right
	public int field_19088; // left
	public final int field_22741; // itemHeight
	public int field_22748; // headerHeight
	protected final List<E> entries = new ArrayList<>();
	private double scrollAmount;
	private E selected;
	private boolean renderSelection = true;
	private boolean renderHeader;

	public class_350(class_310 client, int width, int height, int top, int bottom, int itemHeight)
	{
		this.field_22740 = client;
		this.field_22742 = width;
		this.field_22743 = height;
		this.field_19085 = top;
		this.field_19086 = bottom;
		this.field_22741 = itemHeight;
		this.field_19088 = 0;
		this.field_19087 = width;
	}

	/**
	 * Returns nothing, unlike Minecraft, which returns the new entry's index.
	 */
	public void addEntry(E entry) { this.entries.add(entry); }

	public void setSelected(E entry) { this.selected = entry; }

	public void method_29344(boolean renderSelection) { this.renderSelection = renderSelection; }

	protected void method_25315(boolean renderHeader, int headerHeight)
	{
		this.renderHeader = renderHeader;
		this.field_22748 = renderHeader ? headerHeight : 0;
	}

	public void method_25323(int width, int height, int top, int bottom)
	{
		this.field_22742 = width;
		this.field_22743 = height;
		this.field_19085 = top;
		this.field_19086 = bottom;
		this.field_19088 = 0;
		this.field_19087 = width;
	}

	public void method_25333(int left)
	{
		this.field_19088 = left;
		this.field_19087 = left + this.field_22742;
	}

	/**
	 * Right edge minus 6, unlike Minecraft, which places the scroll bar at half the width plus
	 * 124.
	 */
	protected int method_25329() { return this.field_19087 - 6; }

	public int method_25322() { return 220; }

	public int method_25342() { return this.field_19088 + this.field_22742 / 2 - this.method_25322() / 2 + 2; }

	public int method_25337(int index) { return this.field_19085 + 4 - (int) this.scrollAmount + index * this.field_22741 + this.field_22748; }

	public int method_25340() { return this.entries.size(); }

	public E method_25326(int index) { return this.entries.get(index); }

	public boolean method_25332(int index) { return Objects.equals(this.selected, this.entries.get(index)); }

	public int method_25317() { return this.entries.size() * this.field_22741 + this.field_22748; }

	public int method_25331() { return Math.max(0, this.method_25317() - (this.field_19086 - this.field_19085 - 4)); }

	public double method_25341() { return this.scrollAmount; }

	/** Clamped to 0..method_25331(). */
	public void setScrollAmount(double amount) { this.scrollAmount = Math.max(0, Math.min(amount, this.method_25331())); }

	public boolean method_25316() { return false; }

	public E method_25336() { return this.selected; }

	public class_364 method_25399() { return this.method_25336(); }

	/** The entry whose row spans the point, or null. */
	public E method_25308(double x, double y)
	{
		// Unlike Minecraft, a point at or right of the scroll bar is not rejected, so any x within
		// the row's width can hit an entry.
		int center = this.field_19088 + this.field_22742 / 2;
		int halfRow = this.method_25322() / 2;
		if (x < center - halfRow || x > center + halfRow) return null;
		double offset = y - this.method_25337(0);
		if (offset < 0) return null;
		int index = (int) (offset / this.field_22741);
		return index < this.entries.size() ? this.entries.get(index) : null;
	}

	@Override
	public boolean method_25405(double x, double y) { return y >= this.field_19085 && y <= this.field_19086 && x >= this.field_19088 && x <= this.field_19087; }

	public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) { }

	protected void method_25311(class_4587 matrices, int x, int y, int mouseX, int mouseY, float delta) { }

	protected void method_25325(class_4587 matrices) { }

	protected void method_25312(class_4587 matrices, int x, int y, class_289 tessellator) { }

	protected void method_25320(class_4587 matrices, int mouseX, int mouseY) { }

	public void method_37020(class_6382 builder) { }

	public abstract static class class_351<E extends class_351<E>> implements class_364
	{
		public abstract void method_25343(class_4587 matrices, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float delta);
	}
}
