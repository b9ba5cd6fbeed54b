// Stand-in for Minecraft 1.20.1's Camera: position and rotation of the view.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = Vec3.ZERO;
    private float xRot, yRot;
    public Vec3 m_90583_() { return position; }
    public float m_90589_() { return xRot; }
    public float m_90590_() { return yRot; }
    public void setPosition(Vec3 p) { position = p; }
    public void setPosition(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void setRotation(float yRot, float xRot) { this.xRot = xRot; this.yRot = yRot; }
}
