/*
 * Checks where an AbstractWidgetList draws its rows, which row it marks as hovered, and how its
 * bounds follow a resize.
 */
package dallelin.core.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_310;
import net.minecraft.class_350;
import net.minecraft.class_4587;

/**
 * A list of rows of another mod's screen.
 */
class AbstractWidgetListTest
{
	private final List<String> drawn = new ArrayList<>();

	class Row extends class_350.class_351<Row>
	{
		@Override
		public void method_25343(class_4587 matrices, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float delta)
		{
			drawn.add(index + " at " + x + "," + y + " " + entryWidth + "x" + entryHeight + (hovered ? " hovered" : ""));
		}
	}

	@Test
	void drawsTheRowsInViewAndMarksTheOneUnderTheMouse()
	{
		AbstractWidgetList<Row> list = new AbstractWidgetList<Row>(class_310.method_1551(), 10, 20, 100, 50, 20) { };
		for (int i = 0; i < 5; i++) list.addEntry(new Row());
		list.method_25394(new class_4587(), 50, 30, 0);
		// Only three of the five rows are drawn. They are 20 apart in y and each 16 high, and the
		// mouse at (50, 30) falls in row 0, which spans y 24 to 40.
		assertEquals(List.of("0 at 12,24 100x16 hovered", "1 at 12,44 100x16", "2 at 12,64 100x16"), this.drawn);

		list.method_25323(200, 100, 20, 10);
		// method_25323 is given (200, 100, 20, 10), and the two fields come out as 100 + 20 = 120
		// and 200 + 10 = 210.
		assertEquals(List.of(120, 210), List.of(list.field_19086, list.field_19087));
	}
}
