// Stand-in for Fabric API's QuadView: a quad's material, cull face, sprite and four vertex positions.
package net.fabricmc.fabric.api.renderer.v1.mesh;

import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.minecraft.class_1058;
import net.minecraft.class_2350;

/**
 * Holds only material, cull face, sprite and positions; Fabric's QuadView interface also has
 * colours, UVs and normals.
 */
public class QuadView
{
	RenderMaterial material;
	class_2350 cullFace;
	class_1058 sprite;
	final float[] positions = new float[12];

	QuadView() { }

	QuadView(QuadView other)
	{
		this.material = other.material;
		this.cullFace = other.cullFace;
		this.sprite = other.sprite;
		System.arraycopy(other.positions, 0, this.positions, 0, this.positions.length);
	}

	public RenderMaterial material() { return this.material; }

	public class_2350 cullFace() { return this.cullFace; }

	public class_1058 sprite() { return this.sprite; }

	public float x(int vertex) { return this.positions[vertex * 3]; }

	public float y(int vertex) { return this.positions[vertex * 3 + 1]; }

	public float z(int vertex) { return this.positions[vertex * 3 + 2]; }
}
