/*
 * Plain block type that passes its properties straight to Block and adds no behaviour of its own.
 */
package cz.cyleto.fusioncore.block;

import net.minecraft.world.level.block.Block;

public class CatwalkBlock extends Block {


    public CatwalkBlock(Properties pProperties) {
        super(pProperties);
    }
}
