// Stand-in for Fabric API's renderer v1 Renderer: new mesh builders and one shared material finder.
package net.fabricmc.fabric.api.renderer.v1;

import net.fabricmc.fabric.api.renderer.v1.material.MaterialFinder;
import net.fabricmc.fabric.api.renderer.v1.mesh.MeshBuilder;

public class Renderer
{
	private final MaterialFinder materialFinder = new MaterialFinder();

	public MeshBuilder meshBuilder() { return new MeshBuilder(); }

	public MaterialFinder materialFinder() { return this.materialFinder; }
}
