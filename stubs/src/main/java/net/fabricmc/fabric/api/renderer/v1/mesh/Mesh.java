// Stand-in for Fabric API's Mesh: a list of quads.
package net.fabricmc.fabric.api.renderer.v1.mesh;

import java.util.List;
import java.util.function.Consumer;

public class Mesh
{
	private final List<QuadView> quads;

	public Mesh(List<QuadView> quads) { this.quads = quads; }

	public void forEach(Consumer<QuadView> consumer) { this.quads.forEach(consumer); }

	public int size() { return this.quads.size(); }
}
