/*
 * Tests how baked models are built from parts. AssembledBakedModel merges the quads of its parts,
 * and CompositeBakedModel emits Fabric meshes per block layer and per item part.
 * RetexturedBlockModel and RetexturedMyronBlockModel swap textures, and AbstractModelCacheBuilder
 * bakes parts once per name, texture key and direction. Part supplies fixed quads whose sprites
 * are read back by id, so every check compares texture ids rather than geometry.
 */
package dallelin.core.client.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableMap;

import dev.monarkhes.myron.impl.client.model.MyronBakedModel;
import dev.monarkhes.myron.impl.client.model.MyronUnbakedModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

import myron.shaded.de.javagl.obj.ObjReader;

import org.apache.logging.log4j.LogManager;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.renderer.v1.material.BlendMode;
import net.fabricmc.fabric.api.renderer.v1.mesh.Mesh;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.fabricmc.fabric.api.rendering.data.v1.RenderAttachedBlockView;
import net.minecraft.class_1058;
import net.minecraft.class_1086;
import net.minecraft.class_1087;
import net.minecraft.class_1088;
import net.minecraft.class_1160;
import net.minecraft.class_1723;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4730;
import net.minecraft.class_777;
import net.minecraft.class_793;
import net.minecraft.class_804;
import net.minecraft.class_806;
import net.minecraft.class_809;

/**
 * Baked models put together from parts, and models baked again with other textures.
 */
class ModelTest
{
	/**
	 * Builds a sprite from the requested id alone, so baked models can be checked by sprite id
	 * without loading an atlas.
	 */
	private static final Function<class_4730, class_1058> SPRITES = sprite -> new class_1058(sprite.method_24147());
	private static final Random RANDOM = new Random();

	/** A baked part whose unculled quads carry the given sprites. */
	static class Part extends SimpleBakedModel
	{
		private final List<class_777> quads;

		Part(String... sprites)
		{
			this.quads = Arrays.stream(sprites).map(sprite -> new class_777(null, new class_1058(new class_2960(sprite)))).toList();
		}

		/**
		 * Returns only the unculled quads (side null); culled faces are empty, so the tests ask
		 * with a null side.
		 */
		@Override
		public List<class_777> method_4707(class_2680 state, class_2350 side, Random random) { return side == null ? this.quads : List.of(); }

		/**
		 * The particle is the first quad's sprite, so a Part needs at least one sprite.
		 */
		@Override
		public class_1058 method_4711() { return this.quads.get(0).getSprite(); }

		@Override
		public class_806 method_4710() { return class_806.field_4292; }
	}

	/**
	 * The record's components are named after IModelData's getters, so its accessors implement the
	 * interface directly.
	 */
	record Data(String getName, class_2960 getLocation, String getDefaultTexture) implements IModelData { }

	static class Cache extends AbstractModelCacheBuilder
	{
		Cache()
		{
			super(LogManager.getLogger());
		}

		@Override
		protected ImmutableMap<String, String> setTextures(IModelData modelData, String key, String particle)
		{
			// Maps "side" to the requested key and "particle" to the requested particle; the
			// model's other textures keep their own values.
			return ImmutableMap.of("side", key, "particle", particle);
		}
	}

	private static List<String> sprites(List<class_777> quads)
	{
		return quads.stream().map(quad -> quad.getSprite().method_4598().toString()).toList();
	}

	private static String sprite(class_1087 model)
	{
		return model.method_4711().method_4598().toString();
	}

	@Test
	void anAssembledModelMergesItsParts()
	{
		Part a = new Part("x:a1", "x:a2"), b = new Part("x:b");
		AssembledBakedModel model = new AssembledBakedModel(List.of(a, b));
		// Quads come out in part order: a's two, then b's one.
		assertEquals(List.of("x:a1", "x:a2", "x:b"), sprites(model.method_4707(null, null, RANDOM)));
		// The particle sprite comes from the last part, here b.
		assertEquals("x:b", sprite(model));
		assertSame(class_809.field_4301, model.method_4709());
		class_809 large = new class_809(new class_804(new class_1160(2, 2, 2)));
		// When transforms are passed in, method_4709 returns the first of them.
		assertSame(large, new AssembledBakedModel(List.of(a), large, class_809.field_4301).method_4709());
		// With no parts, the particle falls back to minecraft:missingno.
		assertEquals("minecraft:missingno", sprite(new AssembledBakedModel(List.of())));
		// A particle sprite passed in wins over the parts' own.
		assertEquals("x:a1", sprite(new AssembledBakedModel(List.of(b), a.method_4711())));
	}

	@Test
	void aCompositeModelEmitsOneMeshPerBlendModeAndOnePerItemPart()
	{
		Part solid = new Part("x:stone", "x:stone"), glass = new Part("x:glass");
		MyronBakedModel myron = new MyronBakedModel(new Mesh(List.of()), class_809.field_4301, null, true);
		List<Object> seen = new ArrayList<>();
		CompositeBakedModel lamp = new CompositeBakedModel()
		{
			@Override
			protected List<class_1087> handleBlockState(class_2680 state, class_1921 renderLayer, Random random, Object modelData)
			{
				seen.add(modelData);
				// The solid layer gives one part and the translucent layer gives a baked part plus
				// a Myron model; every other layer gives nothing.
				return renderLayer == class_1921.method_23577() ? List.of(solid) : renderLayer == class_1921.method_23583() ? List.of(glass, myron) : List.of();
			}

			@Override
			protected List<class_1087> handleItemState(class_1799 stack, Random random) { return List.of(solid, glass); }
		};
		List<Mesh> meshes = new ArrayList<>();
		RenderContext context = () -> meshes::add;
		lamp.emitBlockQuads((RenderAttachedBlockView) pos -> "attached", new class_2680(new class_2248()), new class_2338(0, 0, 0), Random::new, context);
		// Six meshes come out in this order. The Myron model's own empty mesh is passed on
		// unchanged, the 2-quad mesh holds the two solid stone quads, and the 1-quad mesh holds
		// the translucent glass quad; the others are empty.
		assertEquals(List.of(0, 2, 0, 0, 0, 1), meshes.stream().map(Mesh::size).toList());
		assertSame(myron.getMesh(), meshes.get(4));
		meshes.get(1).forEach(quad -> assertEquals(BlendMode.SOLID, quad.material().blendMode()));
		meshes.get(5).forEach(quad -> assertEquals(BlendMode.TRANSLUCENT, quad.material().blendMode()));
		// handleBlockState is called five times, each with the data attached to the view at pos,
		// so every layer query sees the same modelData.
		assertEquals(List.of("attached", "attached", "attached", "attached", "attached"), seen);

		meshes.clear();
		lamp.emitItemQuads(new class_1799(new class_1792()), Random::new, context);
		// Items give one mesh per part, in part order: solid's two quads, then glass's one.
		assertEquals(List.of(2, 1), meshes.stream().map(Mesh::size).toList());
		// Item meshes are translucent even for the solid part.
		meshes.get(0).forEach(quad -> assertEquals(BlendMode.TRANSLUCENT, quad.material().blendMode()));
	}

	@Test
	void aRetexturedModelReplacesTexturesAndFallsBackToItsOwn()
	{
		class_793 base = (class_793) new class_1088().method_4726(new class_2960("dallelincore", "block/lamp"));
		// Only "side" is in the map, so it is the only texture replaced.
		RetexturedBlockModel model = RetexturedBlockModel.from(base).retexture(ImmutableMap.of("side", "dallelincore:block/red"));
		// Looking up "#side" resolves the reference to the replacement id in
		// class_1723.field_21668.
		assertEquals(new class_4730(class_1723.field_21668, new class_2960("dallelincore", "block/red")), model.method_24077("#side"));
		// A texture that is absent from the map keeps the base model's own value.
		assertEquals(new class_2960("dallelincore", "block/lamp_top"), model.method_24077("top").method_24147());
		// Retexturing leaves the base model unchanged.
		assertEquals(new class_2960("dallelincore", "block/lamp_side"), base.method_24077("side").method_24147());
	}

	@Test
	void aMyronModelIsReadAgainWithItsMaterialsRetextured() throws Exception
	{
		MyronUnbakedModel base = new MyronUnbakedModel(ObjReader.read(ModelTest.class.getResourceAsStream("/assets/dallelincore/models/block/pipe.obj")), new HashMap<>(), List.of(),
				new class_4730(class_1723.field_21668, new class_2960("dallelincore", "block/pipe")), class_809.field_4301, true, false);
		RetexturedMyronBlockModel model = RetexturedMyronBlockModel.from(base).retexture(ImmutableMap.of("metal", "dallelincore:block/gold", "wood", "dallelincore:block/oak"));
		MyronBakedModel baked = (MyronBakedModel) model.method_4753(new class_1088(), SPRITES, class_1086.field_5350, new class_2960("dallelincore", "block/pipe"));
		List<String> quads = new ArrayList<>();
		baked.getMesh().forEach(quad -> quads.add(quad.sprite().method_4598().toString()));
		quads.sort(null);
		// Sorted, the four quads show gold twice, glass once and missingno once; oak doesn't
		// appear on any quad.
		assertEquals(List.of("dallelincore:block/glass", "dallelincore:block/gold", "dallelincore:block/gold", "minecraft:missingno"), quads);
		// The particle stays the base model's sprite.
		assertEquals("dallelincore:block/pipe", sprite(baked));
		assertTrue(baked.method_24304());
		// Baking under block/none gives a model with no mesh.
		assertNull(((MyronBakedModel) model.method_4753(new class_1088(), SPRITES, class_1086.field_5350, new class_2960("dallelincore", "block/none"))).getMesh());
	}

	@Test
	void theCacheBakesEachPartAndKeyOncePerRotation()
	{
		Cache cache = new Cache();
		// Gives the cache the loader and the sprite function it bakes with; this is done before
		// any get.
		cache.preBakeSetup(new class_1088(), SPRITES);
		List<IModelData> parts = List.of(new Data("lamp", new class_2960("dallelincore", "block/lamp"), "dallelincore:block/lamp_side"), new Data("broken", new class_2960("dallelincore", "block/none"), "x:y"));
		class_1087 red = cache.get("lamp", "dallelincore:block/red", class_2350.field_11043, "dallelincore:block/spark", parts);
		// The quads list the particle first, then side replaced by red, then the unreplaced top.
		assertEquals(List.of("dallelincore:block/spark", "dallelincore:block/red", "dallelincore:block/lamp_top"), sprites(red.method_4707(null, null, RANDOM)));
		// The same name, key, direction and particle return the cached object.
		assertSame(red, cache.get("lamp", "dallelincore:block/red", class_2350.field_11043, "dallelincore:block/spark", parts));
		// A different direction is a separate cache entry.
		assertNotSame(red, cache.get("lamp", "dallelincore:block/red", class_2350.field_11034, "dallelincore:block/spark", parts));
		// This direction gives null for the part, so no model is returned.
		assertNull(cache.get("lamp", "dallelincore:block/red", class_2350.field_11036, "dallelincore:block/spark", parts));
		// The key "default" takes the part's getDefaultTexture, and "Lamp" still finds the part
		// named "lamp".
		assertEquals("dallelincore:block/lamp_side", sprites(cache.get("Lamp", "default", class_2350.field_11035, "x:p", parts).method_4707(null, null, RANDOM)).get(1));
		// Null comes back both for a part whose model location doesn't load and for a name that
		// isn't among the parts.
		assertNull(cache.get("broken", "x:red", class_2350.field_11043, "x:p", parts));
		assertNull(cache.get("other", "x:red", class_2350.field_11043, "x:p", parts));
		cache.clearCache();
		// clearCache drops the entries, so the same request bakes a new object.
		assertNotSame(red, cache.get("lamp", "dallelincore:block/red", class_2350.field_11043, "dallelincore:block/spark", parts));

		class_1792 lantern = new class_1792();
		class_310.method_1551().method_1480().method_4012().putModel(lantern, red);
		// getTexture gives the particle sprite id of the item's model, here red's particle, spark.
		// An item with no model set gives missingno.
		assertEquals("dallelincore:block/spark", cache.getTexture(new class_1799(lantern)));
		assertEquals("minecraft:missingno", cache.getTexture(new class_1799(new class_1792())));
	}
}
