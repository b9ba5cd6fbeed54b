// Stand-in for LWJGL's GL11 (there is no GL context here): records enabled capabilities, the bound texture and texture parameters.
package org.lwjgl.opengl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class GL11 {
    public static final int GL_TEXTURE_2D = 0x0DE1, GL_TEXTURE_WRAP_S = 0x2802, GL_TEXTURE_WRAP_T = 0x2803, GL_REPEAT = 0x2901;
    private static final Set<Integer> enabled = new TreeSet<>();
    private static final Map<Integer, Map<Integer, Integer>> texParams = new HashMap<>();
    private static final Map<Integer, Integer> bound = new HashMap<>();
    public static void glEnable(int cap) { enabled.add(cap); }
    public static void glDisable(int cap) { enabled.remove(cap); }
    public static void glBindTexture(int target, int texture) { bound.put(target, texture); }
    public static void glTexParameteri(int target, int pname, int param) { texParams.computeIfAbsent(boundTexture(target), k -> new HashMap<>()).put(pname, param); }
    public static boolean isEnabled(int cap) { return enabled.contains(cap); }
    public static Set<Integer> enabledCaps() { return Set.copyOf(enabled); }
    public static int boundTexture(int target) { return bound.getOrDefault(target, 0); }
    public static Integer texParameter(int texture, int pname) { return texParams.getOrDefault(texture, Map.of()).get(pname); }
}
