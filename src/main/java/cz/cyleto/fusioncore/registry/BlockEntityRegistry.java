/*
 * Holds the mod's block entity types in one deferred register. Each entry defers to a supplier
 * that builds a type from the entity's constructor and one block from BlockRegistry, so the entity
 * can exist only on that block. The suppliers run during registration, which is why they can read
 * BlockRegistry's blocks; reading them at class load would fail.
 */
package cz.cyleto.fusioncore.registry;

import cz.cyleto.fusioncore.block.entity.AstralWindowBlockEntity;
import cz.cyleto.fusioncore.block.entity.CrystalBlockEntity;
import cz.cyleto.fusioncore.block.entity.CrystallizerBlockEntity;
import cz.cyleto.fusioncore.block.entity.FluxReactorBlockEntity;
import cz.cyleto.fusioncore.block.entity.SlidingBlastDoorBlockEntity;
import cz.cyleto.fusioncore.block.entity.TeslaCoilBlockEntity;
import cz.cyleto.fusioncore.block.entity.XeroniumBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockEntityRegistry {
    /**
     * The namespace must match FusionCore.MODID, which holds the same text.
     */
    public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "fusioncore");
    /**
     * Of these seven types, ClientSide registers renderers for four: tesla coil, xeronium carpet,
     * astral window and sliding blast door. Crystal, crystallizer and flux reactor get no renderer
     * there.
     */
    public static final RegistryObject<BlockEntityType<TeslaCoilBlockEntity>> TESLA_COIL = REGISTRY.register("tesla_coil",
            () -> BlockEntityType.Builder.m_155273_(TeslaCoilBlockEntity::new, BlockRegistry.TESLA_COIL.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<XeroniumBlockEntity>> XERONIUM_CARPET = REGISTRY.register("xeronium_carpet",
            () -> BlockEntityType.Builder.m_155273_(XeroniumBlockEntity::new, BlockRegistry.XERONIUM_CARPET.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<AstralWindowBlockEntity>> ASTRAL_WINDOW = REGISTRY.register("astral_window",
            () -> BlockEntityType.Builder.m_155273_(AstralWindowBlockEntity::new, BlockRegistry.ASTRAL_WINDOW.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<CrystalBlockEntity>> CRYSTAL = REGISTRY.register("crystal",
            () -> BlockEntityType.Builder.m_155273_(CrystalBlockEntity::new, BlockRegistry.CRYSTAL.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<CrystallizerBlockEntity>> CRYSTALLIZER = REGISTRY.register("crystallizer",
            () -> BlockEntityType.Builder.m_155273_(CrystallizerBlockEntity::new, BlockRegistry.CRYSTALLIZER.get()).m_58966_(null));
    /**
     * Its entities are ticked through FusionCore.DoorsToTick on the server and animated through
     * ClientSide.DoorsToAnimate on the client.
     */
    public static final RegistryObject<BlockEntityType<SlidingBlastDoorBlockEntity>> SLIDING_BLAST_DOOR = REGISTRY.register("sliding_blast_door",
            () -> BlockEntityType.Builder.m_155273_(SlidingBlastDoorBlockEntity::new, BlockRegistry.SLIDING_BLAST_DOOR.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<FluxReactorBlockEntity>> FLUX_REACTOR = REGISTRY.register("flux_reactor",
            () -> BlockEntityType.Builder.m_155273_(FluxReactorBlockEntity::new, BlockRegistry.FLUX_REACTOR.get()).m_58966_(null));
}
