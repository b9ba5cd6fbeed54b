package cz.cyleto.fusioncore.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Plain steel block; steel pillars connect to it sideways.
 */
public class SteelColumnBlock extends Block {
    /**
     * Same property chain as SteelBraceBlock and FluxReactorBlock.
     */
    public SteelColumnBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(3f, 12f));
    }
}
