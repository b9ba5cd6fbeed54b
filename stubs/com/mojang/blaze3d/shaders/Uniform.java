// Stand-in for Minecraft 1.20.1's Uniform: a named shader uniform that keeps its last value.
package com.mojang.blaze3d.shaders;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public class Uniform {
    private final String name, type;
    private final int count;
    private final float[] floats;
    private final int[] ints;
    /**
     * Values only sit in these arrays, and getFloats and getInts hand out copies; nothing is
     * uploaded to a GL program, unlike Minecraft's Uniform, which sends its values to the shader.
     */
    public Uniform(String name, String type, int count) {
        this.name = name; this.type = type; this.count = count;
        boolean isInt = type.equals("int");
        floats = isInt ? null : new float[count]; ints = isInt ? new int[count] : null;
    }
    private void put(float... v) { if (floats == null) throw new IllegalStateException("uniform " + name + " holds ints"); System.arraycopy(v, 0, floats, 0, v.length); }
    private void put(int... v) { if (ints == null) throw new IllegalStateException("uniform " + name + " holds floats"); System.arraycopy(v, 0, ints, 0, Math.min(count, v.length)); }
    public void m_5985_(float x) { put(x); }
    public void m_5889_(float x, float y, float z) { put(x, y, z); }
    public void m_142558_(Vector4f v) { put(v.x, v.y, v.z, v.w); }
    public void m_5679_(Matrix4f m) { put(m.get(new float[16])); }
    public void m_142326_(int x, int y) { put(new int[] {x, y}); }
    public void m_142693_(int x, int y, int z) { put(new int[] {x, y, z}); }
    public void setFromJson(float[] v) { if (ints != null) for (int i = 0; i < v.length; i++) ints[i] = (int) v[i]; else put(v); }
    public String getName() { return name; }
    public float[] getFloats() { return floats == null ? null : floats.clone(); }
    public int[] getInts() { return ints == null ? null : ints.clone(); }
    public Matrix4f getMatrix() { return new Matrix4f().set(floats); }
    public Uniform copy() { Uniform u = new Uniform(name, type, count); if (ints != null) u.put(ints); else u.put(floats); return u; }
}
