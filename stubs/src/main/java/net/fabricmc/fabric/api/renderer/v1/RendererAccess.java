// Stand-in for Fabric API's RendererAccess: always the one Renderer.
package net.fabricmc.fabric.api.renderer.v1;

public final class RendererAccess
{
	public static final RendererAccess INSTANCE = new RendererAccess();

	private final Renderer renderer = new Renderer();

	private RendererAccess() { }

	public Renderer getRenderer() { return this.renderer; }
}
