// Stand-in for Minecraft 1.18.1's GlStateManager (blaze3d): only the blend factor enums.
package com.mojang.blaze3d.platform;

public final class GlStateManager
{
	private GlStateManager() { }

	public enum class_4534 // DstFactor
	{
		ONE,
		ONE_MINUS_SRC_ALPHA
	}

	public enum class_4535 // SrcFactor
	{
		SRC_ALPHA,
		ZERO
	}
}
