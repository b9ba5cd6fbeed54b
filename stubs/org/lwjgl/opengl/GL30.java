// Stand-in for LWJGL's GL30: the OpenGL 3.0 constants the mod uses (calls are GL11's).
package org.lwjgl.opengl;

public class GL30 extends GL11 {
    public static final int GL_CLIP_DISTANCE0 = 0x3000, GL_RGB16F = 0x881B;
}
