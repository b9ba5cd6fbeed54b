// Stand-in for Minecraft 1.20.1's Blocks: the vanilla blocks the mod and its tests touch.
package net.minecraft.world.level.block;

import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers these blocks with default properties, so stone here has zero hardness and resistance,
 * unlike the game's stone.
 */
public class Blocks {
    public static final Block f_50016_ = register("air", Block::new, Properties.m_284310_().air());
    public static final Block STONE = register("stone", Block::new, Properties.m_284310_());
    public static final Block GRASS = register("grass", Block::new, Properties.m_284310_().replaceable().noCollission());
    public static final Block f_50722_ = register("ancient_debris", Block::new, Properties.m_284310_());
    public static final Block LEVER = register("lever", LeverBlock::new, Properties.m_284310_());
    public static final Block LADDER = register("ladder", LadderBlock::new, Properties.m_284310_());
    public static final Block REDSTONE_TORCH = register("redstone_torch", RedstoneTorchBlock::new, Properties.m_284310_());
    public static final Block TRIPWIRE_HOOK = register("tripwire_hook", TripWireHookBlock::new, Properties.m_284310_());

    private static Block register(String name, Function<Properties, Block> factory, Properties properties) {
        Block block = factory.apply(properties);
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}
