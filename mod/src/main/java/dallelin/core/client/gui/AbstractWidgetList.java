/*
 * Redraws an inherited scrolling entry list with configurable colours. Each frame it tiles a
 * scrolling background over the list bounds and draws the optional header and every visible row,
 * with a selection box behind rows that method_25332 accepts when that is enabled. It then
 * repaints the bands above and below the list and adds fade strips at the top and bottom edges and
 * a scrollbar at the right. Fade, scrollbar and selection colours are packed ARGB ints kept in
 * fields and split by getARGB at draw time, so a setter takes effect on the next frame. All quads
 * are placed from the edge fields that the constructor or method_25323 set.
 */
package dallelin.core.client.gui;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_350;
import net.minecraft.class_3532;
import net.minecraft.class_364;
import net.minecraft.class_4587;
import net.minecraft.class_6382;
import net.minecraft.class_757;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;
import org.jetbrains.annotations.Nullable;

@Environment(value = EnvType.CLIENT)
public abstract class AbstractWidgetList<E extends class_350.class_351<E>> extends class_350<E>
{
	/**
	 * Copied from method_29344 so method_25311 can decide whether rows get a selection box.
	 */
	private boolean renderSelection = true;
	/**
	 * Copied from method_25315; method_25394 calls method_25312 to draw the header only while this
	 * is true.
	 */
	private boolean renderHeader;
	/**
	 * Packed ARGB: left is the colour at the list's outer edge and right the colour 4 pixels
	 * inward, so the default fades from opaque black to fully transparent.
	 */
	private Pair<Integer, Integer> colorsFade = Pair.of(0xFF000000, 0);
	/**
	 * Track, thumb and thumb-edge colours; renderScrollbar draws the edge colour under the thumb,
	 * so it shows as a 1-pixel strip on the thumb's right and bottom.
	 */
	private Triple<Integer, Integer, Integer> colorsScrollBar = Triple.of(0xFF000000, 0xFFC0C0C0, 0xFF808080);
	/**
	 * Fill colour, then the border used while method_25316 returns true, then the border used
	 * otherwise.
	 */
	private Triple<Integer, Integer, Integer> colorsSelectionBox = Triple.of(0xFF000000, 0xFFFFFFFF, 0xFF808080);

	public AbstractWidgetList(class_310 mc, int x, int y, int width, int height, int itemHeight)
	{
		// The top edge is y and the bottom is y + height; x is not among these arguments, so it
		// goes to method_25333 afterwards.
		super(mc, width, height, y, y + height, itemHeight);
		this.method_25333(x);
	}

	@Override
	public void method_29344(boolean value)
	{
		this.renderSelection = value;
		super.method_29344(value);
	}

	@Override
	protected void method_25315(boolean value, int itemHeight)
	{
		this.renderHeader = value;
		super.method_25315(value, itemHeight);
	}

	/**
	 * Rewrites every bound from one size and origin, deriving right and bottom: width 200, height
	 * 100, top 30 and left 10 give right 210 and bottom 130.
	 */
	public void method_25323(int width, int height, int top, int left)
	{
		this.field_22742 = width;
		this.field_22743 = height;
		this.field_19085 = top;
		this.field_19086 = top + height;
		this.field_19088 = left;
		this.field_19087 = left + width;
	}

	/**
	 * Returns the right edge, which renderScrollbar uses as the scrollbar's left side, so the
	 * 6-pixel bar sits just outside the list on the right.
	 */
	protected int method_25329()
	{
		return this.field_19087;
	}

	/**
	 * The full list width, which method_25311 passes both as each row's width and to
	 * renderSelectionBox.
	 */
	@Override
	public int method_25322()
	{
		return this.field_22742;
	}

	/**
	 * Draws one quad over the list bounds tinted 32,32,32. Texture coordinates are the pixel
	 * position over 32, so the texture repeats every 32 pixels. v adds method_25341's integer
	 * value so the pattern moves with the rows; for top 30 and a value of 10, the top v is 40 / 32
	 * = 1.25.
	 */
	protected void renderBackground(class_4587 matrixStack, class_289 tessellator, class_287 bufferbuilder)
	{
		RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
		RenderSystem.setShader(class_757::method_34543);
		bufferbuilder.method_1328(class_293.class_5596.field_27382, class_290.field_1575);
		bufferbuilder.method_22912(this.field_19088, this.field_19086, 0.0D).method_22913(this.field_19088 / 32.0F, (this.field_19086 + (int) this.method_25341()) / 32.0F).method_1336(32, 32, 32, 255).method_1344();
		bufferbuilder.method_22912(this.field_19087, this.field_19086, 0.0D).method_22913(this.field_19087 / 32.0F, (this.field_19086 + (int) this.method_25341()) / 32.0F).method_1336(32, 32, 32, 255).method_1344();
		bufferbuilder.method_22912(this.field_19087, this.field_19085, 0.0D).method_22913(this.field_19087 / 32.0F, (this.field_19085 + (int) this.method_25341()) / 32.0F).method_1336(32, 32, 32, 255).method_1344();
		bufferbuilder.method_22912(this.field_19088, this.field_19085, 0.0D).method_22913(this.field_19088 / 32.0F, (this.field_19085 + (int) this.method_25341()) / 32.0F).method_1336(32, 32, 32, 255).method_1344();
		tessellator.method_1350();
	}

	/**
	 * Covers the band between top and bottom across the list width with a lighter 64,64,64 tint. u
	 * starts at 0 rather than at the left edge, and v is not shifted by the scroll value, so this
	 * band stays still while the background scrolls.
	 */
	protected void renderHoleBackground(class_4587 matrixStack, class_289 tessellator, class_287 bufferbuilder, int top, int bottom)
	{
		RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
		RenderSystem.setShader(class_757::method_34543);
		bufferbuilder.method_1328(class_293.class_5596.field_27382, class_290.field_1575);
		bufferbuilder.method_22912(this.field_19088, bottom, 0.0D).method_22913(0.0F, bottom / 32.0F).method_1336(64, 64, 64, 255).method_1344();
		bufferbuilder.method_22912(this.field_19088 + this.field_22742, bottom, 0.0D).method_22913(this.field_22742 / 32.0F, bottom / 32.0F).method_1336(64, 64, 64, 255).method_1344();
		bufferbuilder.method_22912(this.field_19088 + this.field_22742, top, 0.0D).method_22913(this.field_22742 / 32.0F, top / 32.0F).method_1336(64, 64, 64, 255).method_1344();
		bufferbuilder.method_22912(this.field_19088, top, 0.0D).method_22913(0.0F, top / 32.0F).method_1336(64, 64, 64, 255).method_1344();
		tessellator.method_1350();
	}

	public void setFadeColors(int start, int end)
	{
		this.colorsFade = Pair.of(start, end);
	}

	/**
	 * Draws two 4-pixel gradient strips, one hanging from the top edge and one rising from the
	 * bottom edge, each going from the left colour at the edge to the right colour inward. getARGB
	 * yields alpha first, so indices 1, 2, 3 and 0 reorder it for method_1336.
	 */
	protected void renderFade(class_4587 matrixStack, class_289 tessellator, class_287 bufferbuilder)
	{
		int[] topFade = getARGB(this.colorsFade.getLeft());
		int[] topBack = getARGB(this.colorsFade.getRight());
		RenderSystem.setShader(class_757::method_34543);
		bufferbuilder.method_1328(class_293.class_5596.field_27382, class_290.field_1575);
		bufferbuilder.method_22912(this.field_19088, this.field_19085 + 4, 0.0D).method_22913(0F, 1F).method_1336(topBack[1], topBack[2], topBack[3], topBack[0]).method_1344();
		bufferbuilder.method_22912(this.field_19087, this.field_19085 + 4, 0.0D).method_22913(1F, 1F).method_1336(topBack[1], topBack[2], topBack[3], topBack[0]).method_1344();
		bufferbuilder.method_22912(this.field_19087, this.field_19085, 0.0D).method_22913(1F, 0F).method_1336(topFade[1], topFade[2], topFade[3], topFade[0]).method_1344();
		bufferbuilder.method_22912(this.field_19088, this.field_19085, 0.0D).method_22913(0F, 0F).method_1336(topFade[1], topFade[2], topFade[3], topFade[0]).method_1344();
		tessellator.method_1350();

		RenderSystem.setShader(class_757::method_34543);
		bufferbuilder.method_1328(class_293.class_5596.field_27382, class_290.field_1575);
		bufferbuilder.method_22912(this.field_19088, this.field_19086, 0.0D).method_22913(0F, 1F).method_1336(topFade[1], topFade[2], topFade[3], topFade[0]).method_1344();
		bufferbuilder.method_22912(this.field_19087, this.field_19086, 0.0D).method_22913(1F, 1F).method_1336(topFade[1], topFade[2], topFade[3], topFade[0]).method_1344();
		bufferbuilder.method_22912(this.field_19087, this.field_19086 - 4, 0.0D).method_22913(1F, 0F).method_1336(topBack[1], topBack[2], topBack[3], topBack[0]).method_1344();
		bufferbuilder.method_22912(this.field_19088, this.field_19086 - 4, 0.0D).method_22913(0F, 0F).method_1336(topBack[1], topBack[2], topBack[3], topBack[0]).method_1344();
		tessellator.method_1350();
	}

	public void setScrollBarColors(int back, int slider, int highlight)
	{
		this.colorsScrollBar = Triple.of(back, slider, highlight);
	}

	/**
	 * Nothing is drawn unless method_25331 is positive. The thumb height is the visible span
	 * squared over method_25317, then passed to method_15340 with 32 and span − 8 as bounds; span
	 * 100 and method_25317 of 400 give 10000 / 400 = 25 before that step.
	 */
	protected void renderScrollbar(class_4587 matrixStack, class_289 tessellator, class_287 bufferbuilder)
	{
		int[] back = getARGB(this.colorsScrollBar.getLeft());
		int[] slider = getARGB(this.colorsScrollBar.getMiddle());
		int[] shade = getARGB(this.colorsScrollBar.getRight());
		int left = this.method_25329();
		int right = left + 6;
		int maxScroll = this.method_25331();
		if (maxScroll > 0)
		{
			int height = (int) ((float) ((this.field_19086 - this.field_19085) * (this.field_19086 - this.field_19085)) / (float) this.method_25317());
			height = class_3532.method_15340(height, 32, this.field_19086 - this.field_19085 - 8);
			// Maps the scroll value onto the free track length in integer maths: with span 100,
			// thumb 32, value 150 and maximum 300, the thumb starts 150 × 68 / 300 = 34 pixels
			// below the top.
			int scrollY = (int) this.method_25341() * (this.field_19086 - this.field_19085 - height) / maxScroll + this.field_19085;
			// Only a negative product can land above the top edge; this pins the thumb there.
			if (scrollY < this.field_19085) scrollY = this.field_19085;

			RenderSystem.setShader(class_757::method_34540);
			bufferbuilder.method_1328(class_293.class_5596.field_27382, class_290.field_1576);
			bufferbuilder.method_22912(left, this.field_19086, 0.0D).method_1336(back[1], back[2], back[3], back[0]).method_1344();
			bufferbuilder.method_22912(right, this.field_19086, 0.0D).method_1336(back[1], back[2], back[3], back[0]).method_1344();
			bufferbuilder.method_22912(right, this.field_19085, 0.0D).method_1336(back[1], back[2], back[3], back[0]).method_1344();
			bufferbuilder.method_22912(left, this.field_19085, 0.0D).method_1336(back[1], back[2], back[3], back[0]).method_1344();
			tessellator.method_1350();
			RenderSystem.setShader(class_757::method_34540);

			// The thumb edge is drawn first at full size, then the slider colour one pixel shorter
			// and narrower over it.
			bufferbuilder.method_1328(class_293.class_5596.field_27382, class_290.field_1576);
			bufferbuilder.method_22912(left, (scrollY + height), 0.0D).method_1336(shade[1], shade[2], shade[3], shade[0]).method_1344();
			bufferbuilder.method_22912(right, (scrollY + height), 0.0D).method_1336(shade[1], shade[2], shade[3], shade[0]).method_1344();
			bufferbuilder.method_22912(right, scrollY, 0.0D).method_1336(shade[1], shade[2], shade[3], shade[0]).method_1344();
			bufferbuilder.method_22912(left, scrollY, 0.0D).method_1336(shade[1], shade[2], shade[3], shade[0]).method_1344();
			tessellator.method_1350();

			RenderSystem.setShader(class_757::method_34540);
			bufferbuilder.method_1328(class_293.class_5596.field_27382, class_290.field_1576);
			bufferbuilder.method_22912(left, (scrollY + height - 1), 0.0D).method_1336(slider[1], slider[2], slider[3], slider[0]).method_1344();
			bufferbuilder.method_22912((right - 1), (scrollY + height - 1), 0.0D).method_1336(slider[1], slider[2], slider[3], slider[0]).method_1344();
			bufferbuilder.method_22912((right - 1), scrollY, 0.0D).method_1336(slider[1], slider[2], slider[3], slider[0]).method_1344();
			bufferbuilder.method_22912(left, scrollY, 0.0D).method_1336(slider[1], slider[2], slider[3], slider[0]).method_1344();
			tessellator.method_1350();
		}
	}

	@Override
	public void method_25394(class_4587 matrixStack, int mouseX, int mouseY, float partialTick)
	{
		this.method_25325(matrixStack);
		class_289 tessellator = class_289.method_1348();
		class_287 bufferbuilder = tessellator.method_1349();

		// The same texture is bound before the background and again before the bands that cover
		// the areas above and below the list.
		RenderSystem.setShaderTexture(0, class_332.field_22735);
		RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
		this.renderBackground(matrixStack, tessellator, bufferbuilder);

		int rowLeft = this.method_25342();
		// Rows start 4 pixels under the top edge, moved up by the scroll value: top 30 and a value
		// of 12 give 22.
		int listTop = this.field_19085 + 4 - (int) this.method_25341();
		if (this.renderHeader) this.method_25312(matrixStack, rowLeft, listTop, tessellator);

		RenderSystem.enableBlend();
		// Alpha blending for the rows; the separate alpha factors ZERO and ONE keep the
		// destination alpha unchanged.
		RenderSystem.blendFuncSeparate(GlStateManager.class_4535.SRC_ALPHA, GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA, GlStateManager.class_4535.ZERO, GlStateManager.class_4534.ONE);

		this.method_25311(matrixStack, rowLeft, listTop, mouseX, mouseY, partialTick);

		RenderSystem.disableBlend();

		RenderSystem.setShaderTexture(0, class_332.field_22735);
		RenderSystem.disableDepthTest();
		// Drawn after the rows so any row pixels above the top edge or below the bottom edge are
		// covered, with depth testing off so these quads draw regardless of the depth the rows
		// left.
		this.renderHoleBackground(matrixStack, tessellator, bufferbuilder, 0, this.field_19085);
		// field_22743 is the list's own height, so the strip below runs to the bottom of the window.
		this.renderHoleBackground(matrixStack, tessellator, bufferbuilder, this.field_19086, this.field_22740.method_22683().method_4502());

		RenderSystem.enableBlend();
		RenderSystem.blendFuncSeparate(GlStateManager.class_4535.SRC_ALPHA, GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA, GlStateManager.class_4535.ZERO, GlStateManager.class_4534.ONE);
		// Fade and scrollbar quads are plain coloured, so texturing stays off until the end, where
		// it and blending are restored.
		RenderSystem.disableTexture();

		this.renderFade(matrixStack, tessellator, bufferbuilder);
		this.renderScrollbar(matrixStack, tessellator, bufferbuilder);

		this.method_25320(matrixStack, mouseX, mouseY);
		RenderSystem.enableTexture();
		RenderSystem.disableBlend();
	}

	private int getRowBottom(int index)
	{
		// A row's bottom is its top plus the full row height; method_25311 uses it to skip rows
		// lying wholly outside the list.
		return this.method_25337(index) + this.field_22741;
	}

	public void setSelectionBoxColors(int back, int border_focused, int border_unfocused)
	{
		this.colorsSelectionBox = Triple.of(back, border_focused, border_unfocused);
	}

	protected void renderSelectionBox(class_4587 matrixStack, class_289 tessellator, class_287 bufferbuilder, int itemTop, int itemHeight, int rowWidth)
	{
		int[] back = getARGB(this.colorsSelectionBox.getLeft());
		int[] border = getARGB(this.method_25316() ? this.colorsSelectionBox.getMiddle() : this.colorsSelectionBox.getRight());

		// Centres a box of rowWidth in the list; since method_25311 passes the full width, left 10
		// and width 200 give a box from 11 to 210.
		int left = this.field_19088 + 1 + (this.field_22742 / 2) - (rowWidth / 2);
		int right = this.field_19088 + (this.field_22742 / 2) + (rowWidth / 2);
		RenderSystem.disableTexture();
		RenderSystem.enableBlend();
		RenderSystem.setShader(class_757::method_34540);
		bufferbuilder.method_1328(class_293.class_5596.field_27382, class_290.field_1576);
		// The border quad reaches 2 pixels past the row at top and bottom; the fill quad after it
		// is inset 1 pixel on every side, leaving a 1-pixel border.
		bufferbuilder.method_22912(left, itemTop + itemHeight + 2, 0.0D).method_1336(border[1], border[2], border[3], border[0]).method_1344();
		bufferbuilder.method_22912(right, itemTop + itemHeight + 2, 0.0D).method_1336(border[1], border[2], border[3], border[0]).method_1344();
		bufferbuilder.method_22912(right, itemTop - 2, 0.0D).method_1336(border[1], border[2], border[3], border[0]).method_1344();
		bufferbuilder.method_22912(left, itemTop - 2, 0.0D).method_1336(border[1], border[2], border[3], border[0]).method_1344();
		tessellator.method_1350();

		RenderSystem.setShader(class_757::method_34540);
		bufferbuilder.method_1328(class_293.class_5596.field_27382, class_290.field_1576);
		bufferbuilder.method_22912(left + 1, itemTop + itemHeight + 1, 0.0D).method_1336(back[1], back[2], back[3], back[0]).method_1344();
		bufferbuilder.method_22912(right - 1, itemTop + itemHeight + 1, 0.0D).method_1336(back[1], back[2], back[3], back[0]).method_1344();
		bufferbuilder.method_22912(right - 1, itemTop - 1, 0.0D).method_1336(back[1], back[2], back[3], back[0]).method_1344();
		bufferbuilder.method_22912(left + 1, itemTop - 1, 0.0D).method_1336(back[1], back[2], back[3], back[0]).method_1344();
		tessellator.method_1350();
		// Texturing is restored here, but blending is left on.
		RenderSystem.enableTexture();
	}

	@Override
	protected void method_25311(class_4587 matrixStack, int rowLeft, int rowTop, int mouseX, int mouseY, float partialTick)
	{
		int rowCount = this.method_25340();
		class_289 tessellator = class_289.method_1348();
		class_287 bufferbuilder = tessellator.method_1349();

		// Every row is checked, but only those overlapping the top-to-bottom range are drawn.
		for (int row = 0; row < rowCount; ++row)
		{
			int top = this.method_25337(row);
			int bottom = this.getRowBottom(row);
			if (bottom >= this.field_19085 && top <= this.field_19086)
			{
				// With rowTop 22, row 2, row height 24 and field_22748 of 0, rowY is 70 and the
				// height passed on is 20, leaving 4 pixels between rows. The selection box uses
				// rowY, while the row widget gets its top from method_25337.
				int rowY = rowTop + row * this.field_22741 + this.field_22748;
				int height = this.field_22741 - 4;
				E rowWidget = this.method_25326(row);
				int rowWidth = this.method_25322();
				if (this.renderSelection && this.method_25332(row)) this.renderSelectionBox(matrixStack, tessellator, bufferbuilder, rowY, height, rowWidth);
				// The hover flag is true only when method_25405 accepts the mouse position and the
				// entry method_25308 finds there is this row's widget; Objects.equals tolerates a
				// null entry.
				rowWidget.method_25343(matrixStack, row, top, rowLeft, rowWidth, height, mouseX, mouseY, this.method_25405(mouseX, mouseY) && Objects.equals(this.method_25308(mouseX, mouseY), rowWidget), partialTick);
			}
		}
	}

	/**
	 * Splits a packed int into alpha, red, green and blue in that order; for example, 0x00336699
	 * gives 0, 51, 102 and 153.
	 */
	private int[] getARGB(int color)
	{
		return new int[]{(color & 0xFF000000) >> 24, (color & 0xFF0000) >> 16, (color & 0xFF00) >> 8, color & 0xFF};
	}

	/**
	 * Adds nothing to the builder it receives.
	 */
	@Override
	public void method_37020(class_6382 builder) {}

	/**
	 * Returns whatever method_25336 returns, which may be null.
	 */
	@Nullable
	@Override
	public class_364 method_25399()
	{
		return super.method_25336();
	}
}
