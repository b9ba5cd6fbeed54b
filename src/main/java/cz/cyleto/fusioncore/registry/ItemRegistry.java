/*
 * Declares every item of the mod in one deferred register under fusioncore. Plain materials are
 * bare Items, and most blocks get a generic BlockItem whose supplier fetches the block from
 * BlockRegistry. The crystallizer, steel pillar, sliding blast door and ore detector use their own
 * item classes. Suppliers only run during item registration, which Forge performs after blocks are
 * registered, so the block lookups resolve. BlockRegistry's test multipart block has no item here.
 */
package cz.cyleto.fusioncore.registry;

import cz.cyleto.fusioncore.item.CrystallizerBlockItem;
import cz.cyleto.fusioncore.item.OreDetectorItem;
import cz.cyleto.fusioncore.item.SlidingBlastDoorBlockItem;
import cz.cyleto.fusioncore.item.SteelPillarBlockItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemRegistry {
    /**
     * The creative tab iterates this register's entries, so every item added here appears in that
     * tab.
     */
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "fusioncore");
    public static final RegistryObject<Item> STEEL_INGOT = REGISTRY.register("steel_ingot",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> STEEL_PLATE = REGISTRY.register("steel_plate",
            () -> new Item(new Item.Properties()));
    /**
     * Each block item uses the same name as its block and resolves the BlockRegistry handle of
     * that name.
     */
    public static final RegistryObject<Item> TESLA_COIL = REGISTRY.register("tesla_coil",
            () -> new BlockItem(BlockRegistry.TESLA_COIL.get(), new Item.Properties()));
    public static final RegistryObject<Item> XERONIUM_SHARD = REGISTRY.register("xeronium_shard",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> XERONIUM_CARPET = REGISTRY.register("xeronium_carpet",
            () -> new BlockItem(BlockRegistry.XERONIUM_CARPET.get(), new Item.Properties()));
    public static final RegistryObject<Item> ASTRAL_WINDOW = REGISTRY.register("astral_window",
            () -> new BlockItem(BlockRegistry.ASTRAL_WINDOW.get(), new Item.Properties()));
    public static final RegistryObject<Item> CRYSTAL = REGISTRY.register("crystal",
            () -> new BlockItem(BlockRegistry.CRYSTAL.get(), new Item.Properties()));
    /**
     * CrystallizerBlockItem, SteelPillarBlockItem and SlidingBlastDoorBlockItem fetch their blocks
     * inside their own constructors, so no block is passed here.
     */
    public static final RegistryObject<Item> CRYSTALLIZER = REGISTRY.register("crystallizer", CrystallizerBlockItem::new);
    public static final RegistryObject<Item> STEEL_PILLAR = REGISTRY.register("steel_pillar", SteelPillarBlockItem::new);
    public static final RegistryObject<Item> STEEL_COLUMN = REGISTRY.register("steel_column",
            () -> new BlockItem(BlockRegistry.STEEL_COLUMN.get(), new Item.Properties()));
    public static final RegistryObject<Item> STEEL_BRACE = REGISTRY.register("steel_brace",
            () -> new BlockItem(BlockRegistry.STEEL_BRACE.get(), new Item.Properties()));
    public static final RegistryObject<Item> CATWALK = REGISTRY.register("catwalk",
            () -> new BlockItem(BlockRegistry.CATWALK.get(), new Item.Properties()));
    public static final RegistryObject<Item> SLIDING_BLAST_DOOR = REGISTRY.register("sliding_blast_door", SlidingBlastDoorBlockItem::new);
    public static final RegistryObject<Item> ORE_DETECTOR = REGISTRY.register("ore_detector", OreDetectorItem::new);
    public static final RegistryObject<Item> FLUX_REACTOR = REGISTRY.register("flux_reactor",
            () -> new BlockItem(BlockRegistry.FLUX_REACTOR.get(), new Item.Properties()));
    public static final RegistryObject<Item> FLUX_FUEL_CELL = REGISTRY.register("flux_fuel_cell",
            () -> new Item(new Item.Properties()));
}
