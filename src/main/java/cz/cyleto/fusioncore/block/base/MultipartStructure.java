/*
 * Indexes a multipart layout read from an IMultipartStructure: a flat array of cell values over a
 * box of given size, with y stored top-down. The constructor maps each array index to its grid
 * position and picks the main cell, one valued 2 or more. The walk methods visit cells relative to
 * an anchor cell, optionally turned, and pass each world position with its array index to a
 * callback. findControllerBlockPos uses that walk to find the main cell from any part.
 */
package cz.cyleto.fusioncore.block.base;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.block.Rotation;

public class MultipartStructure {
    private IMultipartStructure structure;
    private Vec3i shapeSize;
    private BlockPos mainPos;
    private int mainPartIndex;
    private int mainPartValue;
    /**
     * Sized to the array's length, but the loops fill only indices the box covers, so the array
     * must be at least as long as the box volume.
     */
    private BlockPos[] indexPositions;


    public MultipartStructure(IMultipartStructure structure) {
        this.structure = structure;


        this.shapeSize = structure.getMultipartShapeSize();
        var shape = structure.getMultipartShape();

        this.indexPositions = new BlockPos[shape.length];

        for (int x = 0; x < shapeSize.m_123341_(); x++) {
            for (int y = 0; y < shapeSize.m_123342_(); y++) {
                for (int z = 0; z < shapeSize.m_123343_(); z++) {
                    int index = getBlockIndex(x, y, z);
                    int shapeValue = shape[index];
                    indexPositions[index] = new BlockPos(x, y, z);

                    // If several cells are valued 2 or more, the last one visited wins, with x
                    // outermost and z innermost. With none, mainPos stays null and mainPartIndex
                    // stays 0.
                    if (shapeValue >= 2) {
                        mainPos = new BlockPos(x, y, z);
                        mainPartIndex = index;
                        mainPartValue = shapeValue;
                    }
                }
            }
        }
    }

    /**
     * For size (3,2,2), cell (1,0,1) gives 1 + (2-1-0)*3 + 1*6 = 10, while cell (1,1,1) gives 1 +
     * 0 + 6 = 7, so the top row of each z slice comes first.
     */
    public int getBlockIndex(int x, int y, int z) {
        return x + (shapeSize.m_123342_() - 1 - y) * shapeSize.m_123341_() + z * (shapeSize.m_123341_() * shapeSize.m_123342_());
    }

    /**
     * Zero-valued cells are skipped unless includeAir is set. Any rotation other than NONE is
     * applied as CLOCKWISE_90 to the cell's offset from centerPos. The result is then combined
     * with pos before func receives it along with the cell's array index.
     */
    public void iterateShape(BlockPos pos, BlockPos centerPos, Rotation rotation, BiConsumer<BlockPos, Integer> func, boolean includeAir) {
        var shape = structure.getMultipartShape();

        for (int x = 0; x < shapeSize.m_123341_(); x++) {
            for (int y = 0; y < shapeSize.m_123342_(); y++) {
                for (int z = 0; z < shapeSize.m_123343_(); z++) {
                    int index = getBlockIndex(x, y, z);
                    int shapeValue = shape[index];

                    if (shapeValue != 0 || includeAir) {
                        var relativePos = new BlockPos(x, y, z).m_121996_(centerPos);

                        if(rotation != Rotation.NONE)
                            relativePos = relativePos.m_7954_(Rotation.CLOCKWISE_90);

                        var finalPos = pos.m_121955_(relativePos);

                        func.accept(finalPos, index);
                    }
                }
            }
        }
    }

    public void iterateShape(BlockPos pos, BlockPos centerPos, Rotation rotation, BiConsumer<BlockPos, Integer> func) {
        iterateShape(pos, centerPos, rotation, func, false);
    }

    /**
     * Anchors the walk on partIndex's grid position placed at currentPos and records where the
     * main index lands. Air is skipped, so the result is null if the main cell's value is 0.
     */
    public BlockPos findControllerBlockPos(BlockPos currentPos, int partIndex, Rotation rotation) {
        AtomicReference<BlockPos> mainWorldPos = new AtomicReference<>();

        iterateShape(currentPos, getIndexPosition(partIndex), rotation, (blockPos, index) -> {
            if (index == mainPartIndex)
                mainWorldPos.set(blockPos);
        });

        return mainWorldPos.get();
    }

    /**
     * These overloads anchor on the main cell, so pos is where the main part sits.
     */
    public void iterateShape(BlockPos pos, Rotation rotation, BiConsumer<BlockPos, Integer> func, boolean includeAir) {
        iterateShape(pos, mainPos, rotation, func, includeAir);
    }

    public void iterateShape(BlockPos pos, Rotation rotation, BiConsumer<BlockPos, Integer> func) {
        iterateShape(pos, mainPos, rotation, func, false);
    }

    public BlockPos getIndexPosition(int index) {
        return indexPositions[index];
    }

    public BlockPos getCenterPosition() {
        return indexPositions[mainPartIndex];
    }

    public int getMainPartIndex() {
        return mainPartIndex;
    }

    public int getMainPartValue() {
        return mainPartValue;
    }

    /**
     * Queries the source's getMultipartShape on every call.
     */
    public int getShapeValue(int index) {
        return structure.getMultipartShape()[index];
    }

    public int getLength() {
        return structure.getMultipartShape().length;
    }
}
