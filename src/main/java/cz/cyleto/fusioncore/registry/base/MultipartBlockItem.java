/*
 * Checks that a whole multi-part structure fits before placing its block item. Each position from
 * structure.iterateShape around the clicked spot, turned by the state's FACING, must pass two
 * block-state checks. Only then is placement passed to the superclass's m_7429_.
 */
package cz.cyleto.fusioncore.registry.base;

import cz.cyleto.fusioncore.block.base.MultipartBlock;
import cz.cyleto.fusioncore.block.base.MultipartStructure;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class MultipartBlockItem extends BlockItem
{
    private MultipartStructure structure;

    public MultipartBlockItem(Block pBlock, MultipartStructure structure, Item.Properties pProperties) 
    {
        super(pBlock, pProperties);

        this.structure = structure;
    }

    @Override
    protected boolean m_7429_(BlockPlaceContext context, BlockState state)
    {
        // Every position covered by the structure must be empty or replaceable
        AtomicBoolean canPlace = new AtomicBoolean(true);
        // An AtomicBoolean holds the flag because the lambda cannot reassign a local. Once one
        // position clears it, nothing sets it back to true.
        structure.iterateShape(context.m_8083_(), structure.getCenterPosition(), MultipartBlock.fromDirection(state.m_61143_(MultipartBlock.FACING)), (pos, index) -> {
            BlockState partState = context.m_43725_().m_8055_(pos);
            if(!partState.m_60795_() && !partState.m_247087_()) canPlace.set(false);
        }, true);

        // The superclass result is returned unchanged.
        if(canPlace.get()) return super.m_7429_(context, state);
        return false;
    }
}
