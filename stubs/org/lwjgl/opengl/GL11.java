// Stand-in for LWJGL's GL11 (there is no GL context here): records enabled capabilities, the bound texture, texture parameters and uploaded float images.
package org.lwjgl.opengl;

import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class GL11 {
    public static final int GL_TEXTURE_2D = 0x0DE1, GL_TEXTURE_WRAP_S = 0x2802, GL_TEXTURE_WRAP_T = 0x2803, GL_REPEAT = 0x2901;
    public static final int GL_TEXTURE_MAG_FILTER = 0x2800, GL_TEXTURE_MIN_FILTER = 0x2801, GL_LINEAR = 0x2601, GL_RGB = 0x1907, GL_FLOAT = 0x1406;
    public record TexImage(int internalFormat, int width, int height, int format, int type, float[] pixels) {}
    private static final Map<Integer, TexImage> images = new HashMap<>();
    private static final Set<Integer> enabled = new TreeSet<>();
    private static final Map<Integer, Map<Integer, Integer>> texParams = new HashMap<>();
    private static final Map<Integer, Integer> bound = new HashMap<>();
    public static void glEnable(int cap) { enabled.add(cap); }
    public static void glDisable(int cap) { enabled.remove(cap); }
    public static void glBindTexture(int target, int texture) { bound.put(target, texture); }
    public static void glTexParameteri(int target, int pname, int param) { texParams.computeIfAbsent(boundTexture(target), k -> new HashMap<>()).put(pname, param); }
    /**
     * A null buffer throws here, unlike LWJGL, which accepts null to allocate without data.
     */
    public static void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, FloatBuffer pixels) {
        float[] data = new float[pixels.remaining()];
        pixels.get(pixels.position(), data);
        // Level is ignored, so each upload replaces the texture's one recorded image.
        images.put(boundTexture(target), new TexImage(internalformat, width, height, format, type, data));
    }
    public static TexImage texImage(int texture) { return images.get(texture); }
    public static boolean isEnabled(int cap) { return enabled.contains(cap); }
    public static Set<Integer> enabledCaps() { return Set.copyOf(enabled); }
    public static int boundTexture(int target) { return bound.getOrDefault(target, 0); }
    public static Integer texParameter(int texture, int pname) { return texParams.getOrDefault(texture, Map.of()).get(pname); }
}
