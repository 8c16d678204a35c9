// Stand-in for Fabric API's QuadEmitter: fills in a quad, and emit() adds a copy of it to its MeshBuilder.
package net.fabricmc.fabric.api.renderer.v1.mesh;

import java.util.Arrays;

import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.minecraft.class_1058;
import net.minecraft.class_2350;
import net.minecraft.class_777;

public class QuadEmitter extends QuadView
{
	private final MeshBuilder builder;

	QuadEmitter(MeshBuilder builder) { this.builder = builder; }

	/** Copies the quad's sprite; the stand-in class_777 has no vertices. */
	public QuadEmitter fromVanilla(class_777 quad, RenderMaterial material, class_2350 cullFace)
	{
		this.material = material;
		this.cullFace = cullFace;
		this.sprite = quad.getSprite();
		return this;
	}

	public QuadEmitter pos(int vertex, float x, float y, float z)
	{
		this.positions[vertex * 3] = x;
		this.positions[vertex * 3 + 1] = y;
		this.positions[vertex * 3 + 2] = z;
		return this;
	}

	public QuadEmitter spriteBake(int spriteIndex, class_1058 sprite, int bakeFlags)
	{
		this.sprite = sprite;
		return this;
	}

	public QuadEmitter material(RenderMaterial material)
	{
		this.material = material;
		return this;
	}

	/** Adds a copy of this quad to the builder, then clears this one. */
	public QuadEmitter emit()
	{
		this.builder.add(new QuadView(this));
		this.material = null;
		this.cullFace = null;
		this.sprite = null;
		Arrays.fill(this.positions, 0.0F);
		return this;
	}
}
