/*
 * Item that places the crystallizer block, but refuses whenever the space directly above the
 * clicked placement position is not air. Only once that test passes does it hand over to the usual
 * block item check, so both must succeed.
 */
package cz.cyleto.fusioncore.item;

import cz.cyleto.fusioncore.registry.BlockRegistry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class CrystallizerBlockItem extends BlockItem {
    public CrystallizerBlockItem() {
        // The constructor calls get() on the block's registry handle, so the crystallizer block
        // must already be registered when this item is built.
        super(BlockRegistry.CRYSTALLIZER.get(), new Properties());
    }
    @Override
    protected boolean m_7429_(BlockPlaceContext context, @NotNull BlockState state) {
        // The block above the placement position has to be air
        if(!context.m_43725_().m_8055_(context.m_8083_().m_7494_()).m_60734_().m_49966_().m_60795_()) {
            return false;
        }
        // Reached only when the space above is free, so the usual placement rules still apply on
        // top of the air test.
        return super.m_7429_(context, state);
    }
}
