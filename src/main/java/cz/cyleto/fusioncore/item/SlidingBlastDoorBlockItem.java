/*
 * Item for the sliding blast door, built on the shared multipart block item and given the
 * registered door block together with SlidingBlastDoorBlock.STRUCTURE.
 */
package cz.cyleto.fusioncore.item;

import cz.cyleto.fusioncore.block.SlidingBlastDoorBlock;
import cz.cyleto.fusioncore.registry.BlockRegistry;
import cz.cyleto.fusioncore.registry.base.MultipartBlockItem;

import net.minecraft.world.item.Item;

public class SlidingBlastDoorBlockItem extends MultipartBlockItem {
    public SlidingBlastDoorBlockItem() {
        super(BlockRegistry.SLIDING_BLAST_DOOR.get(), SlidingBlastDoorBlock.STRUCTURE, new Item.Properties());
    }
}
