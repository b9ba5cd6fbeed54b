/*
 * Test multipart block built on a 7 by 4 by 1 structure grid; its state carries a part_index
 * integer whose range is sized from that structure.
 */
package cz.cyleto.fusioncore.block;

import cz.cyleto.fusioncore.block.base.IMultipartStructure;
import cz.cyleto.fusioncore.block.base.MultipartBlock;
import cz.cyleto.fusioncore.block.base.MultipartStructure;

import net.minecraft.core.Vec3i;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class TestMultipartBlock extends MultipartBlock {
    public static MultipartStructure STRUCTURE = new MultipartStructure(new IMultipartStructure() {
        @Override
        public Vec3i getMultipartShapeSize() {
            return new Vec3i(7, 4, 1);
        }

        @Override
        public int[] getMultipartShape() {
            // 28 entries, one per cell of the 7x4x1 size: a ring of 1s around a hollow of 0s, with
            // a single 2 in the middle of the last row.
            return new int[] {
                    1, 1, 1, 1, 1, 1, 1,
                    1, 0, 0, 0, 0, 0, 1,
                    1, 0, 0, 0, 0, 0, 1,
                    1, 1, 1, 2, 1, 1, 1,
            };
        }
    });

    public TestMultipartBlock() {
        super(BlockBehaviour.Properties.m_284310_(), STRUCTURE);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        super.m_7926_(pBuilder);
        // The upper bound is the structure's length minus one, so indices start at zero. STRUCTURE
        // is static and already exists before any instance builds its state definition.
        partIndexProperty = IntegerProperty.m_61631_("part_index", 0, STRUCTURE.getLength() - 1);
        pBuilder.m_61104_(partIndexProperty);
    }
}
