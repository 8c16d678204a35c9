// Stand-in for Minecraft 1.18.1's RenderSystem (blaze3d): every call does nothing.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_5944;

/**
 * Every call here does nothing, unlike Minecraft's RenderSystem, which changes the OpenGL render
 * state.
 */
public final class RenderSystem
{
	private RenderSystem() { }

	public static void setShaderColor(float red, float green, float blue, float alpha) { }

	public static void setShader(Supplier<class_5944> shader) { }

	public static void setShaderTexture(int unit, class_2960 texture) { }

	public static void enableBlend() { }

	public static void disableBlend() { }

	public static void blendFuncSeparate(GlStateManager.class_4535 srcColor, GlStateManager.class_4534 dstColor, GlStateManager.class_4535 srcAlpha, GlStateManager.class_4534 dstAlpha) { }

	public static void disableDepthTest() { }

	public static void enableTexture() { }

	public static void disableTexture() { }
}
