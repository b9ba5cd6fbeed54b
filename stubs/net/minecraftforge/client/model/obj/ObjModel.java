// Stand-in for Forge 47's ObjModel: an OBJ model (positions, uvs, normals, faces by usemtl material) baked into unculled quads.
package net.minecraftforge.client.model.obj;

import java.io.*;
import java.util.*;
import java.util.function.Function;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;
import net.minecraftforge.client.model.geometry.IGeometryBakingContext;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class ObjModel {
    public record ModelSettings(ResourceLocation modelLocation, boolean automaticCulling, boolean shadeQuads, boolean flipV, boolean emissiveAmbient, String mtlOverride) {}
    private record Face(String material, int[][] corners) {}
    private static final float[][] DEFAULT_UV = {{0, 0}, {0, 1}, {1, 1}, {1, 0}};
    public final ModelSettings settings;
    private final List<float[]> positions = new ArrayList<>(), uvs = new ArrayList<>(), normals = new ArrayList<>();
    private final List<Face> faces = new ArrayList<>();
    private ObjModel(ModelSettings s) { settings = s; }

    private static List<String[]> lines(ResourceProvider rp, ResourceLocation l) throws IOException {
        List<String[]> out = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(rp.open(l)))) {
            for (String s; (s = r.readLine()) != null; ) if (!(s = s.replaceAll("#.*", "").trim()).isEmpty()) out.add(s.split("\\s+"));
        }
        return out;
    }
    private static float[] nums(String[] t) { float[] f = new float[t.length - 1]; for (int i = 1; i < t.length; i++) f[i - 1] = Float.parseFloat(t[i]); return f; }
    static ObjModel parse(ResourceProvider rp, ModelSettings s) throws IOException {
        ObjModel m = new ObjModel(s);
        String mat = null;
        // Lines other than v, vt, vn, usemtl and f are skipped, so mtllib, objects and groups are
        // ignored, and the usemtl name goes straight to the context, while the real loader reads
        // the MTL library and takes each texture from its material.
        for (String[] t : lines(rp, s.modelLocation)) switch (t[0]) {
            case "v" -> m.positions.add(nums(t));
            case "vt" -> m.uvs.add(nums(t));
            case "vn" -> m.normals.add(nums(t));
            case "usemtl" -> mat = t[1];
            case "f" -> {
                int[][] c = new int[t.length - 1][];
                int[] sizes = {m.positions.size(), m.uvs.size(), m.normals.size()};
                for (int i = 1; i < t.length; i++) {
                    String[] p = t[i].split("/", -1);
                    c[i - 1] = new int[] {-1, -1, -1};
                    for (int k = 0; k < Math.min(3, p.length); k++) if (!p[k].isEmpty()) { int n = Integer.parseInt(p[k]); c[i - 1][k] = n < 0 ? sizes[k] + n : n - 1; }
                }
                m.faces.add(new Face(mat, c));
            }
            default -> {}
        }
        return m;
    }

    public BakedModel bake(IGeometryBakingContext owner, ModelBaker baker, Function<Material, TextureAtlasSprite> spriteGetter, ModelState state, ItemOverrides overrides, ResourceLocation location) {
        List<BakedQuad> unculled = new ArrayList<>();
        Matrix4f rot = state.rotation();
        for (Face f : faces) {
            TextureAtlasSprite sp = spriteGetter.apply(owner.getMaterial(f.material == null ? "missingno" : f.material));
            int n = f.corners.length;
            for (int s = 1; s + 1 < n; s += n == 4 ? 3 : 1) {
                int[][] q = n == 4 ? f.corners : new int[][] {f.corners[0], f.corners[s], f.corners[s + 1], f.corners[s + 1]};
                Vector3f[] p = new Vector3f[4], nv = new Vector3f[4];
                float[] uv = new float[8];
                for (int i = 0; i < 4; i++) {
                    float[] v = positions.get(q[i][0]), t = q[i][1] >= 0 ? uvs.get(q[i][1]) : DEFAULT_UV[i];
                    p[i] = rot.transformPosition(new Vector3f(v[0] - .5f, v[1] - .5f, v[2] - .5f)).add(.5f, .5f, .5f);
                    uv[2 * i] = sp.m_118367_(t[0] * 16);
                    uv[2 * i + 1] = sp.m_118393_((settings.flipV ? 1 - t[1] : t[1]) * 16);
                }
                Vector3f face = new Vector3f(p[2]).sub(p[0]).cross(new Vector3f(p[3]).sub(p[1])).normalize();
                for (int i = 0; i < 4; i++) {
                    float[] vn = q[i][2] >= 0 ? normals.get(q[i][2]) : null;
                    nv[i] = vn == null ? face : rot.transformDirection(new Vector3f(vn[0], vn[1], vn[2])).normalize();
                }
                Direction d = BakedQuad.nearest(face);
                BakedQuad quad = BakedQuad.of(p, uv, nv, d, sp);
                unculled.add(quad);
            }
        }
        // Every quad goes to the unculled list, and automaticCulling, shadeQuads and
        // emissiveAmbient are ignored, while the real model can sort quads into per-face culling
        // lists.
        return new SimpleBakedModel(unculled, Map.of());
    }
}
