// Stand-in for Fabric API's MaterialFinder: builds materials from a blend mode.
package net.fabricmc.fabric.api.renderer.v1.material;

public class MaterialFinder
{
	private BlendMode blendMode = BlendMode.DEFAULT;

	/** A null mode means DEFAULT. */
	public MaterialFinder blendMode(int spriteIndex, BlendMode blendMode)
	{
		this.blendMode = blendMode == null ? BlendMode.DEFAULT : blendMode;
		return this;
	}

	public RenderMaterial find() { return new RenderMaterial(this.blendMode); }

	public MaterialFinder clear()
	{
		this.blendMode = BlendMode.DEFAULT;
		return this;
	}
}
