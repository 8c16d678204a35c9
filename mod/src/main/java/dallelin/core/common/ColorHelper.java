/*
 * Converts colors between a packed integer and float arrays in RGB, HSL, HSV or RYB. Public
 * methods unpack or pack the 0xRRGGBB bits and pass the work on: HSV goes through java.awt.Color,
 * while HSL and RYB use the private converters, which work on 0–255 channel values. Every
 * component outside the packed int is on a 0–1 scale, hue included. The class keeps no state.
 */
package dallelin.core.common;

import java.awt.Color;

import net.minecraft.class_3532;

public class ColorHelper
{
	/******************************************* PUBLIC METHODS *******************************************/

	/** Converts RGB to Minecraft color format (0 - 16,777,215) */
	public static int rgbToColor(float red, float green, float blue)
	{
		red = class_3532.method_15363(red, 0, 1);
		green = class_3532.method_15363(green, 0, 1);
		blue = class_3532.method_15363(blue, 0, 1);
		// Each channel is scaled by 255 and truncated, then 0xFF000000 is added so the top byte is
		// set. For example, (1, 0.5, 0) gives channels 255, 127 and 0, which pack to 0xFFFF7F00, a
		// negative int.
		return 0xFF000000 + ((int)(red * 255) << 16) + ((int)(green * 255) << 8) + (int)(blue * 255);
	}

	/** Converts HSL to Minecraft color format (0 - 16,777,215) */
	public static int hslToColor(float h, float s, float l)
	{
		int[] rgb = fromHSLtoRGB(h, s, l);
		return 0xFF000000 + (rgb[0] << 16) + (rgb[1] << 8) + rgb[2];
	}

	/** Converts HSV to Minecraft color format (0 - 16,777,215) */
	public static int hsvToColor(float h, float s, float v)
	{
		return Color.getHSBColor(h, s, v).getRGB();
	}

	/** Converts RYB to Minecraft color format (0 - 16,777,215) */
	public static int rybToColor(float red, float yellow, float blue)
	{
		red = class_3532.method_15363(red, 0, 1);
		yellow = class_3532.method_15363(yellow, 0, 1);
		blue = class_3532.method_15363(blue, 0, 1);
		// The RYB values are turned into 0–255 ints before conversion, so any difference smaller
		// than 1/255 is lost.
		int[] rgb = fromRYBtoRGB((int)(red * 255), (int)(yellow * 255), (int)(blue * 255));
		return 0xFF000000 + (rgb[0] << 16) + (rgb[1] << 8) + rgb[2];
	}

	/** Converts Minecraft color format (0 - 16,777,215) to RGB */
	public static float[] colorToRGB(final int color)
	{
		// The masks drop the top byte, so a color packed with or without 0xFF000000 unpacks the
		// same way.
		int red = (color & 0xFF0000) >> 16, green = (color & 0xFF00) >> 8, blue = (color & 0xFF);
		float mod = (1.0F / 255.0F);
		return new float[] { (red * mod), (green * mod), (blue * mod) };
	}

	/** Converts Minecraft color format (0 - 16,777,215) to HSL */
	public static float[] colorToHSL(final int color)
	{
		int red = (color & 0xFF0000) >> 16, green = (color & 0xFF00) >> 8, blue = (color & 0xFF);
		return fromRGBtoHSL(red, green, blue);
	}

	/** Converts Minecraft color format (0 - 16,777,215) to HSV */
	public static float[] colorToHSV(final int color)
	{
		int red = (color & 0xFF0000) >> 16, green = (color & 0xFF00) >> 8, blue = (color & 0xFF);
		// Passing null makes Color.RGBtoHSB allocate the returned array of hue, saturation and
		// brightness, each on a 0–1 scale.
		return Color.RGBtoHSB(red, green, blue, null);
	}

	/** Converts Minecraft color format (0 - 16,777,215) to RYB */
	public static float[] colorToRYB(final int color)
	{
		int red = (color & 0xFF0000) >> 16, green = (color & 0xFF00) >> 8, blue = (color & 0xFF);
		return fromRGBtoRYB(red, green, blue);
	}

	/******************************************* PRIVATE METHODS *******************************************/

	private static int[] fromHSLtoRGB(float h, float s, float l)
	{
		float r, g, b = 0.0F;

		if (s == 0.0F)
		{
			// The gray case truncates l*255, while the colored branch adds 0.5 before truncating,
			// so the two branches round differently.
			r = g = b = (int)(l * 255.0F);
		}
		else
		{
			float q = l < 0.5F ? l * (1.0F + s) : l + s - l * s;
			float p = 2.0F * l - q;
			// Hue is on a 0–1 scale, so red, green and blue sample it one third apart. For
			// example, h=0, s=1, l=0.5 gives q=1 and p=0, which yields channels 255, 0 and 0.
			r = (int)((0.5F + 255.0F * hueToRgb(p, q, h + 1.0F/3.0F)));
			g = (int)((0.5F + 255.0F * hueToRgb(p, q, h)));
			b = (int)((0.5F + 255.0F * hueToRgb(p, q, h - 1.0F/3.0F)));
		}

		return new int[] { (int)r, (int)g, (int)b };
	}

	private static float hueToRgb(float p, float q, float val)
	{
		float t = val;
		// t is shifted into 0–1 once, which covers the ±1/3 offsets when h is within 0–1. The
		// curve then rises over the first sixth, holds at q up to one half, falls until two
		// thirds, and stays at p after that.
		if (t < 0.0F) t += 1.0F;
		if (t > 1.0F) t -= 1.0F;
		if (6 * t < 1) return p + (q - p) * 6 * t;
		if (2 * t < 1) return q;
		if (3 * t < 2) return p + (q - p) * (2.0F/3.0F - t) * 6.0F;
		return p;
	}

	private static float[] fromRGBtoHSL(int r, int g, int b)
	{
		float _r = r / 255.0F;
		float _g = g / 255.0F;
		float _b = b / 255.0F;
		float minVal = Math.min(_r, Math.min(_g, _b));
		float maxVal = Math.max(_r, Math.max(_g, _b));

		float diff = maxVal - minVal;
		float h = 0;
		float s = 0;
		float l = (maxVal + minVal) / 2;

		// Equal channels mean gray, and handling that case first keeps a zero diff out of the
		// divisions below.
		if (minVal == maxVal)
		{
			s = 0.0F;
			h = 0.0F;
		}
		else
		{
			if (l < .5)
			{
				s = diff / (maxVal + minVal);
			}
			else
			{
				s = diff / (2 - maxVal - minVal);
			}
			// The d terms place the hue inside the sector of the largest channel. For pure green
			// (0,255,0), l=0.5, s=1, dR=dB=2/3 and dG=0.5, so h=1/3.
			float dR = (((maxVal - _r) / 6.0F) + (diff / 2.0F)) / diff;
			float dG = (((maxVal - _g) / 6.0F) + (diff / 2.0F)) / diff;
			float dB = (((maxVal - _b) / 6.0F) + (diff / 2.0F)) / diff;
			if (_r == maxVal)
			{
				h = dB - dG;
			}
			else if (_g == maxVal)
			{
				h = (1.0F / 3.0F) + dR - dB;
			}
			else if (_b == maxVal)
			{
				h = (2.0F / 3.0F) + dG - dR;
			}
			if (h < 0) h += 1.0F;
			if (h > 1) h -= 1.0F;
		}

		return new float[] { h, s, l };
	}

	private static float[] fromRGBtoRYB(int vR, int vG, int vB)
	{
		float red = vR, green = vG, blue = vB;

		// The shared minimum is treated as white and set aside, so only the colored part is
		// remixed before white is added back at the end.
		float white = Math.min(red, Math.min(green, blue));

		red -= white;
		green -= white;
		blue -= white;

		// This is the peak after white is removed. The rescaling below restores it, so after white
		// is added back no channel exceeds 255 (1.0 in the output).
		float maxGreen  = Math.max(red, Math.max(green, blue));
		// The overlap of red and green becomes yellow. For example, (255,255,0) gives yellow 255
		// and the output (0,1,0).
		float yellow = Math.min(red, green);

		red -= yellow;
		green -= yellow;

		// When green and blue both remain, halving them splits green between yellow and blue. Cyan
		// (0,255,255) becomes (0, 0.5, 1).
		if (blue > 0 && green > 0)
		{
			blue /= 2.0F;
			green /= 2.0F;
		}

		yellow += green;
		blue += green;

		float maxYellow = Math.max(red, Math.max(yellow, blue));
		if (maxYellow > 0)
		{
			float n = maxGreen / maxYellow;
			red *= n;
			yellow *= n;
			blue *= n;
		}

		red += white;
		yellow += white;
		blue += white;

		// Dividing by 255 returns each component on a 0–1 scale.
		return new float[] { red / 255, yellow / 255, blue / 255 };
	}

	private static int[] fromRYBtoRGB(int vR, int vY, int vB)
	{
		float red = vR, yellow = vY, blue = vB;

		// Reverses fromRGBtoRYB: the minimum is white, the overlap of yellow and blue becomes
		// green, and the result is rescaled so its peak matches maxYellow. For example, RYB
		// (0,255,255) returns RGB (0,255,0).
		float white = Math.min(red, Math.min(yellow, blue));
        red -= white;
        yellow -= white;
        blue -= white;
        float maxYellow = Math.max(red, Math.max(yellow, blue));

        float green = Math.min(yellow, blue);
        yellow -= green;
        blue -= green;

        // Doubling undoes the halving that fromRGBtoRYB applies when blue and green both remain.
        if (blue > 0 && green > 0)
        {
            blue *= 2.0F;
            green *= 2.0F;
        }

        red += yellow;
        green += yellow;

        float maxGreen  = Math.max(red, Math.max(green, blue));
        if (maxGreen > 0)
        {
            float n = maxYellow / maxGreen;
            red *= n;
            green *= n;
            blue *= n;
        }

        red += white;
        green += white;
        blue += white;

        // Channels are truncated, not rounded.
        return new int[] { (int)red, (int)green, (int)blue };
	}

}
