/*
 * Supplies a multipart layout: bounding-box size and a flat cell-value array.
 */
package cz.cyleto.fusioncore.block.base;

import net.minecraft.core.Vec3i;

public interface IMultipartStructure {
    Vec3i getMultipartShapeSize(); // y is reversed

    int[] getMultipartShape();
}
