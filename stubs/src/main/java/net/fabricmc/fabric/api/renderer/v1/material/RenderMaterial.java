// Stand-in for Fabric API's RenderMaterial: only its blend mode.
package net.fabricmc.fabric.api.renderer.v1.material;

public class RenderMaterial
{
	private final BlendMode blendMode;

	public RenderMaterial(BlendMode blendMode) { this.blendMode = blendMode; }

	public BlendMode blendMode() { return this.blendMode; }
}
