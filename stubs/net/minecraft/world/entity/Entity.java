// Stand-in for Minecraft 1.20.1's Entity: something with a level, a position and a look direction.
package net.minecraft.world.entity;

import net.minecraft.core.Direction;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    protected Level level;
    protected double x, y, z, xo, yo, zo;
    protected float yRot, xRot;
    protected boolean shiftKeyDown;

    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public EntityType<?> getType() { return type; }
    public Level m_9236_() { return level; }
    /**
     * Also resets xo, yo and zo, so m_20318_ gives the new position for any partial; the game
     * keeps the old position until the next tick.
     */
    public void setPos(double x, double y, double z) { xo = this.x = x; yo = this.y = y; zo = this.z = z; }
    public void setRot(float yRot, float xRot) { this.yRot = yRot; this.xRot = xRot; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public double getEyeY() { return y + 1.62; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public double m_20238_(Vec3 v) { double dx = x - v.f_82479_, dy = y - v.f_82480_, dz = z - v.f_82481_; return dx * dx + dy * dy + dz * dz; }
    public Vec3 m_20318_(float partial) { return new Vec3(xo + (x - xo) * partial, yo + (y - yo) * partial, zo + (z - zo) * partial); }
    public Vec3 m_20252_(float partial) {
        float p = xRot * ((float) Math.PI / 180F), yw = -yRot * ((float) Math.PI / 180F);
        double h = Math.cos(p);
        return new Vec3(Math.sin(yw) * h, -Math.sin(p), Math.cos(yw) * h);
    }
    public Direction getDirection() { return Direction.fromYRot(yRot); }
    public boolean m_6047_() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
}
