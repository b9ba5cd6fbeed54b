/*
 * Declares every block of the mod in one deferred register under the fusioncore namespace. Each
 * field is a lazy handle whose get() only yields the block once registration has run. Most blocks
 * build themselves through no-argument constructors, and only the catwalk receives its properties
 * here. ItemRegistry looks blocks up through these handles and reuses the same names for the
 * matching items.
 */
package cz.cyleto.fusioncore.registry;

import cz.cyleto.fusioncore.block.AstralWindowBlock;
import cz.cyleto.fusioncore.block.CatwalkBlock;
import cz.cyleto.fusioncore.block.CrystalBlock;
import cz.cyleto.fusioncore.block.CrystallizerBlock;
import cz.cyleto.fusioncore.block.FluxReactorBlock;
import cz.cyleto.fusioncore.block.SlidingBlastDoorBlock;
import cz.cyleto.fusioncore.block.SteelBraceBlock;
import cz.cyleto.fusioncore.block.SteelColumnBlock;
import cz.cyleto.fusioncore.block.SteelPillarBlock;
import cz.cyleto.fusioncore.block.TeslaCoilBlock;
import cz.cyleto.fusioncore.block.TestMultipartBlock;
import cz.cyleto.fusioncore.block.XeroniumCarpetBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockRegistry {
    /**
     * Every name registered below becomes an id in this namespace, for example
     * fusioncore:tesla_coil.
     */
    public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "fusioncore");
    public static final RegistryObject<TeslaCoilBlock> TESLA_COIL = REGISTRY.register("tesla_coil", TeslaCoilBlock::new);
    public static final RegistryObject<XeroniumCarpetBlock> XERONIUM_CARPET = REGISTRY.register("xeronium_carpet", XeroniumCarpetBlock::new);
    public static final RegistryObject<AstralWindowBlock> ASTRAL_WINDOW = REGISTRY.register("astral_window", AstralWindowBlock::new);
    public static final RegistryObject<CrystalBlock> CRYSTAL = REGISTRY.register("crystal", CrystalBlock::new);
    public static final RegistryObject<CrystallizerBlock> CRYSTALLIZER = REGISTRY.register("crystallizer", CrystallizerBlock::new);
    public static final RegistryObject<SteelPillarBlock> STEEL_PILLAR = REGISTRY.register("steel_pillar", SteelPillarBlock::new);
    public static final RegistryObject<SteelColumnBlock> STEEL_COLUMN = REGISTRY.register("steel_column", SteelColumnBlock::new);
    public static final RegistryObject<SteelBraceBlock> STEEL_BRACE = REGISTRY.register("steel_brace", SteelBraceBlock::new);
    /**
     * The catwalk is the only block whose Properties are built in this class, so its numeric
     * settings 3f and 12f are changed here and not in CatwalkBlock.
     */
    public static final RegistryObject<CatwalkBlock> CATWALK = REGISTRY.register("catwalk",
            () -> new CatwalkBlock(BlockBehaviour.Properties.m_284310_().m_60955_().m_60918_(SoundType.f_56743_).m_60913_(3f, 12f)));
    public static final RegistryObject<SlidingBlastDoorBlock> SLIDING_BLAST_DOOR = REGISTRY.register("sliding_blast_door", SlidingBlastDoorBlock::new);
    /**
     * Registered like the other blocks, but ItemRegistry gives it no item.
     */
    public static final RegistryObject<TestMultipartBlock> TEST_MULTIPART = REGISTRY.register("test_multipart", TestMultipartBlock::new);
    public static final RegistryObject<FluxReactorBlock> FLUX_REACTOR = REGISTRY.register("flux_reactor", FluxReactorBlock::new);
}
