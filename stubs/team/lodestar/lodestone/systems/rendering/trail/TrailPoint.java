// Stand-in for Lodestone's TrailPoint: one point of a trail.
package team.lodestar.lodestone.systems.rendering.trail;

import net.minecraft.world.phys.Vec3;

public class TrailPoint {
    private final Vec3 position;
    public TrailPoint(Vec3 position) { this.position = position; }
    public Vec3 getPosition() { return position; }
}
