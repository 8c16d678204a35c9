// Small replacement for Myron's Myron: builds a mesh from an OBJ, one quad per face, textured by its material.
package dev.monarkhes.myron.impl.client;

import de.javagl.obj.FloatTuple;
import de.javagl.obj.Obj;
import de.javagl.obj.ObjFace;
import de.javagl.obj.ObjSplitting;
import de.javagl.obj.ReadableObj;

import dev.monarkhes.myron.impl.client.model.MyronMaterial;

import java.util.Map;
import java.util.function.Function;

import net.fabricmc.fabric.api.renderer.v1.RendererAccess;
import net.fabricmc.fabric.api.renderer.v1.mesh.Mesh;
import net.fabricmc.fabric.api.renderer.v1.mesh.MeshBuilder;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.minecraft.class_1047;
import net.minecraft.class_1058;
import net.minecraft.class_1723;
import net.minecraft.class_2960;
import net.minecraft.class_3665;
import net.minecraft.class_4730;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class Myron
{
	public static final Logger LOGGER = LogManager.getLogger("Myron");

	private Myron() { }

	/** Faces keep their first four vertices (a triangle repeats its last); the bake settings are not applied. */
	public static Mesh build(Obj obj, Map<String, MyronMaterial> materials, Function<class_4730, class_1058> textureGetter, class_3665 bakeSettings, boolean isBlock)
	{
		MeshBuilder builder = RendererAccess.INSTANCE.getRenderer().meshBuilder();
		QuadEmitter emitter = builder.getEmitter();

		for (Map.Entry<String, Obj> group : ObjSplitting.splitByMaterialGroups(obj).entrySet())
		{
			MyronMaterial material = materials.get(group.getKey());
			class_1058 sprite = sprite(material != null ? material.getTexture() : class_1047.method_4539(), textureGetter);
			for (int i = 0; i < group.getValue().getNumFaces(); i++) emit(emitter, group.getValue(), group.getValue().getFace(i), sprite);
		}

		// Faces before the first "usemtl" belong to no material group, so the split leaves them out.
		class_1058 missing = sprite(class_1047.method_4539(), textureGetter);
		for (int i = 0; i < obj.getNumFaces() && obj.getActivatedMaterialGroupName(obj.getFace(i)) == null; i++) emit(emitter, obj, obj.getFace(i), missing);

		return builder.build();
	}

	private static class_1058 sprite(class_2960 texture, Function<class_4730, class_1058> textureGetter) { return textureGetter.apply(new class_4730(class_1723.field_21668, texture)); }

	private static void emit(QuadEmitter emitter, ReadableObj obj, ObjFace face, class_1058 sprite)
	{
		for (int vertex = 0; vertex < 4; vertex++)
		{
			FloatTuple pos = obj.getVertex(face.getVertexIndex(Math.min(vertex, face.getNumVertices() - 1)));
			emitter.pos(vertex, pos.getX(), pos.getY(), pos.getZ());
		}
		emitter.spriteBake(0, sprite, 0);
		emitter.emit();
	}
}
