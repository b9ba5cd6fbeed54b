// Stand-in for Minecraft 1.20.1's BakedQuad: four vertices packed as in the game (x y z colour u v light normal), face and sprite.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import org.joml.Vector3f;

public class BakedQuad {
    public static final int STRIDE = 8;
    private final int[] vertices;
    private final Direction direction;
    private final TextureAtlasSprite sprite;
    /**
     * Takes no tint index or shade flag, unlike the game's constructor, and the quad offers no
     * getters for them.
     */
    public BakedQuad(int[] vertices, Direction direction, TextureAtlasSprite sprite) {
        this.vertices = vertices; this.direction = direction; this.sprite = sprite;
    }
    public static BakedQuad of(Vector3f[] pos, float[] uv, Vector3f[] normals, Direction dir, TextureAtlasSprite sprite) {
        int[] d = new int[4 * STRIDE];
        for (int i = 0; i < 4; i++) {
            int o = i * STRIDE; Vector3f n = normals[i];
            d[o] = Float.floatToRawIntBits(pos[i].x); d[o + 1] = Float.floatToRawIntBits(pos[i].y); d[o + 2] = Float.floatToRawIntBits(pos[i].z);
            d[o + 3] = -1; d[o + 4] = Float.floatToRawIntBits(uv[2 * i]); d[o + 5] = Float.floatToRawIntBits(uv[2 * i + 1]);
            d[o + 7] = ((int) (n.x * 127) & 255) | ((int) (n.y * 127) & 255) << 8 | ((int) (n.z * 127) & 255) << 16;
        }
        return new BakedQuad(d, dir, sprite);
    }
    public static Direction nearest(Vector3f n) {
        float ax = Math.abs(n.x), ay = Math.abs(n.y), az = Math.abs(n.z);
        return ax >= ay && ax >= az ? (n.x < 0 ? Direction.WEST : Direction.EAST) : ay >= az ? (n.y < 0 ? Direction.DOWN : Direction.UP) : (n.z < 0 ? Direction.NORTH : Direction.SOUTH);
    }
    public int[] getVertices() { return vertices; }
    public Vector3f position(int v) { return new Vector3f(Float.intBitsToFloat(vertices[v * STRIDE]), Float.intBitsToFloat(vertices[v * STRIDE + 1]), Float.intBitsToFloat(vertices[v * STRIDE + 2])); }
    public Direction getDirection() { return direction; }
}
