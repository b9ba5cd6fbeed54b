// Stand-in for Minecraft 1.20.1's LadderBlock: only its type matters to the mod.
package net.minecraft.world.level.block;

public class LadderBlock extends Block {
    /**
     * Unlike Minecraft's ladder, this one has no collision and one fixed shape.
     */
    public LadderBlock(Properties properties) { super(properties.m_60955_().noCollission()); }
    @Override public net.minecraft.world.phys.shapes.VoxelShape m_5940_(net.minecraft.world.level.block.state.BlockState s, net.minecraft.world.level.BlockGetter l, net.minecraft.core.BlockPos p, net.minecraft.world.phys.shapes.CollisionContext c) { return net.minecraft.world.phys.shapes.Shapes.m_83048_(0.25, 0, 0.25, 0.75, 0.6, 0.75); }
}
