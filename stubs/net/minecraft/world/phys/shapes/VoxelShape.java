// Stand-in for Minecraft 1.20.1's VoxelShape: here the list of its boxes.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final List<AABB> boxes;
    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }
    /**
     * Gives the boxes as they were added, overlaps included, where the real shape returns boxes
     * merged from its voxel grid.
     */
    public List<AABB> toAabbs() { return boxes; }
    public boolean isEmpty() { return boxes.isEmpty(); }
    public VoxelShape m_83216_(double dx, double dy, double dz) { return new VoxelShape(boxes.stream().map(b -> b.move(dx, dy, dz)).toList()); }
    public boolean contains(double x, double y, double z) { return boxes.stream().anyMatch(b -> b.contains(x, y, z)); }
    public AABB bounds() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        return new AABB(min(AABB::minX), min(AABB::minY), min(AABB::minZ), -min(b -> -b.maxX()), -min(b -> -b.maxY()), -min(b -> -b.maxZ()));
    }
    private double min(java.util.function.ToDoubleFunction<AABB> f) { return boxes.stream().mapToDouble(f).min().orElse(0); }
}
