// Stand-in for Minecraft 1.20.1's ModelBakery: bakes block/item model json (elements, parents, Forge's obj loader) into quads.
package net.minecraft.client.resources.model;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;
import net.minecraftforge.client.model.geometry.StandaloneGeometryBakingContext;
import net.minecraftforge.client.model.obj.*;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Unlike Minecraft's ModelBakery, which loads every model during a resource reload and caches what
 * it bakes, this stub reads and bakes one model json on demand each time it is asked, with no
 * cache.
 */
public class ModelBakery {
    public static final ResourceLocation MISSING = new ResourceLocation("builtin/missing");
    private static final String[] CORNERS = {"1045", "2376", "6402", "3157", "2013", "7546"};
    private final ResourceProvider resources;
    public ModelBakery(ResourceProvider resources) { this.resources = resources; }

    public class ModelBakerImpl implements ModelBaker {
        private final BiFunction<ResourceLocation, Material, TextureAtlasSprite> sprites;
        private final ResourceLocation location;
        public ModelBakerImpl(BiFunction<ResourceLocation, Material, TextureAtlasSprite> sprites, ResourceLocation location) { this.sprites = sprites; this.location = location; }
        public Function<Material, TextureAtlasSprite> getModelTextureGetter() { return m -> sprites.apply(location, m); }
        public BakedModel m_245240_(ResourceLocation model, ModelState state) {
            if (!model.equals(MISSING)) try { return bake(read(model), state, this); }
            catch (IOException | RuntimeException e) { System.err.println("Model " + model + " failed, using the missing model: " + e); }
            StringBuilder faces = new StringBuilder();
            for (Direction d : Direction.values()) faces.append(",'").append(d.m_122433_()).append("':{'texture':'#all','cullface':'").append(d.m_122433_()).append("'}");
            return bake(JsonParser.parseString("{'textures':{'all':'missingno'},'elements':[{'from':[0,0,0],'to':[16,16,16],'faces':{" + faces.substring(1) + "}}]}").getAsJsonObject(), state, this);
        }
    }

    private JsonObject read(ResourceLocation l) throws IOException {
        try (Reader r = new InputStreamReader(resources.open(new ResourceLocation(l.getNamespace(), "models/" + l.getPath() + ".json")))) { return JsonParser.parseReader(r).getAsJsonObject(); }
    }
    private static Material material(Map<String, String> tex, String ref) {
        for (int i = 0; ref.startsWith("#") && i < 16; i++) ref = tex.getOrDefault(ref.substring(1), "missingno");
        return new Material(TextureAtlas.f_118259_, new ResourceLocation(ref));
    }
    private static float[] floats(JsonObject o, String k) { JsonArray a = o.getAsJsonArray(k); float[] f = new float[a.size()]; for (int i = 0; i < f.length; i++) f[i] = a.get(i).getAsFloat(); return f; }
    private static Direction dir(String n) { return Direction.valueOf(n.equals("bottom") ? "DOWN" : n.toUpperCase(Locale.ROOT)); }
    private static boolean bool(JsonObject o, String k, boolean def) { return o.has(k) ? o.get(k).getAsBoolean() : def; }
    private static Vector3f step(Matrix4f rot, Direction d) { return rot.transformDirection(new Vector3f(d.getStepX(), d.getStepY(), d.getStepZ())); }

    private BakedModel bake(JsonObject top, ModelState state, ModelBaker baker) {
        Map<String, String> tex = new HashMap<>();
        JsonArray elements = null;
        for (JsonObject j = top; j != null; ) {
            if (j.has("textures")) for (var e : j.getAsJsonObject("textures").entrySet()) tex.putIfAbsent(e.getKey(), e.getValue().getAsString());
            if (elements == null && j.has("elements")) elements = j.getAsJsonArray("elements");
            try { j = j.has("parent") ? read(new ResourceLocation(j.get("parent").getAsString())) : null; } catch (IOException e) { j = null; }
        }
        // Of the custom loaders Forge supports, only forge:obj is handled here; a model naming any
        // other loader is baked from its plain elements.
        if (top.has("loader") && top.get("loader").getAsString().equals("forge:obj")) {
            Map<String, Material> mats = new HashMap<>();
            tex.keySet().forEach(k -> mats.put(k, material(tex, "#" + k)));
            ResourceLocation obj = new ResourceLocation(top.get("model").getAsString());
            return ObjLoader.INSTANCE.loadModel(new ObjModel.ModelSettings(obj, bool(top, "automatic_culling", true), bool(top, "shade_quads", true), bool(top, "flip_v", false),
                    bool(top, "emissive_ambient", true), top.has("mtl_override") ? top.get("mtl_override").getAsString() : null))
                .bake(StandaloneGeometryBakingContext.builder().withMaterials(mats, material(tex, "#particle")).build(obj), baker, baker.getModelTextureGetter(), state, ItemOverrides.f_111734_, obj);
        }
        List<BakedQuad> unculled = new ArrayList<>();
        Map<Direction, List<BakedQuad>> culled = new EnumMap<>(Direction.class);
        Matrix4f rot = state.rotation();
        // Element rotation and face rotation, tintindex and shade in the json are ignored here,
        // while Minecraft applies them when baking.
        if (elements != null) for (JsonElement e : elements) {
            JsonObject el = e.getAsJsonObject();
            float[] from = floats(el, "from"), to = floats(el, "to");
            for (var f : el.getAsJsonObject("faces").entrySet()) {
                Direction d = dir(f.getKey());
                JsonObject fo = f.getValue().getAsJsonObject();
                TextureAtlasSprite sp = baker.getModelTextureGetter().apply(material(tex, fo.get("texture").getAsString()));
                Vector3f[] p = new Vector3f[4];
                for (int i = 0; i < 4; i++) {
                    int c = CORNERS[d.ordinal()].charAt(i) - '0';
                    p[i] = new Vector3f((c & 4) != 0 ? to[0] : from[0], (c & 2) != 0 ? to[1] : from[1], (c & 1) != 0 ? to[2] : from[2]);
                }
                float[] uv = fo.has("uv") ? floats(fo, "uv") : new float[4], uvs = new float[8];
                if (!fo.has("uv")) for (int i = 0; i < 2; i++) {
                    Vector3f v = p[2 * i];
                    uv[2 * i] = switch (d) { case DOWN, UP, SOUTH -> v.x; case NORTH -> 16 - v.x; case WEST -> v.z; default -> 16 - v.z; };
                    uv[2 * i + 1] = switch (d) { case DOWN -> 16 - v.z; case UP -> v.z; default -> 16 - v.y; };
                }
                for (int i = 0; i < 4; i++) {
                    uvs[2 * i] = sp.m_118367_(uv[i < 2 ? 0 : 2]);
                    uvs[2 * i + 1] = sp.m_118393_(uv[i == 0 || i == 3 ? 1 : 3]);
                    p[i] = rot.transformPosition(p[i].div(16).sub(.5f, .5f, .5f)).add(.5f, .5f, .5f);
                }
                Vector3f n = step(rot, d);
                BakedQuad q = BakedQuad.of(p, uvs, new Vector3f[] {n, n, n, n}, BakedQuad.nearest(n), sp);
                Direction cull = fo.has("cullface") ? dir(fo.get("cullface").getAsString()) : null;
                if (cull == null) unculled.add(q); else culled.computeIfAbsent(BakedQuad.nearest(step(rot, cull)), k -> new ArrayList<>()).add(q);
            }
        }
        return new SimpleBakedModel(unculled, culled);
    }
}
