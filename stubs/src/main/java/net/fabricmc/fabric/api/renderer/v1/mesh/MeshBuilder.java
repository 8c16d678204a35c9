// Stand-in for Fabric API's MeshBuilder: collects emitted quads until build().
package net.fabricmc.fabric.api.renderer.v1.mesh;

import java.util.ArrayList;
import java.util.List;

public class MeshBuilder
{
	private final QuadEmitter emitter = new QuadEmitter(this);
	private final List<QuadView> quads = new ArrayList<>();

	public QuadEmitter getEmitter() { return this.emitter; }

	/** A mesh of the quads emitted since the last build; the builder is emptied. */
	public Mesh build()
	{
		Mesh mesh = new Mesh(new ArrayList<>(this.quads));
		this.quads.clear();
		return mesh;
	}

	void add(QuadView quad) { this.quads.add(quad); }
}
