// Stand-in for Lodestone's TrailPointBuilder: the points of a trail in the order they were added (the length caps only ticked trails; nothing ticks here).
package team.lodestar.lodestone.systems.rendering.trail;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.Vec3;

public class TrailPointBuilder {
    private final List<TrailPoint> trailPoints = new ArrayList<>();

    public static TrailPointBuilder create(int trailLength) { return new TrailPointBuilder(); }
    public TrailPointBuilder addTrailPoint(Vec3 point) { trailPoints.add(new TrailPoint(point)); return this; }
    public List<TrailPoint> getTrailPoints() { return trailPoints; }
}
