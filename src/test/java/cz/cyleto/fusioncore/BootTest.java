/*
 * Checks what starting the game leaves registered. Each block and item entry resolves to the same
 * object through the Forge registries, and exactly seven block entity types exist in the
 * fusioncore namespace. The sliding blast door's block entity type must accept the door's default
 * state, and the creative tab must list every registered item with the tesla coil as its icon.
 */
package cz.cyleto.fusioncore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.cyleto.fusioncore.registry.BlockEntityRegistry;
import cz.cyleto.fusioncore.registry.BlockRegistry;
import cz.cyleto.fusioncore.registry.ItemRegistry;
import cz.cyleto.fusioncore.registry.TabRegistry;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class BootTest extends GameTest {
    @Test
    void startRegistersEveryBlockItemAndBlockEntityTypeAndFillsTheTab() {
        BlockRegistry.REGISTRY.getEntries().forEach(b -> assertSame(b.get(), ForgeRegistries.BLOCKS.getValue(b.getId())));
        ItemRegistry.REGISTRY.getEntries().forEach(i -> assertSame(i.get(), ForgeRegistries.ITEMS.getValue(i.getId())));
        // The count covers every fusioncore block entity type, so adding or removing one changes
        // the expected 7.
        assertEquals(7, ForgeRegistries.BLOCK_ENTITY_TYPES.getKeys().stream().filter(id -> id.getNamespace().equals("fusioncore")).count());
        assertTrue(BlockEntityRegistry.SLIDING_BLAST_DOOR.get().isValid(BlockRegistry.SLIDING_BLAST_DOOR.get().m_49966_()));

        var tab = TabRegistry.FUSION_CORE.get();
        List<Item> listed = tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList();
        // Comparing lists makes order matter: the tab must show the items in the registry's entry
        // order, with none missing or repeated.
        assertEquals(ItemRegistry.REGISTRY.getEntries().stream().map(RegistryObject::get).toList(), listed);
        assertSame(ItemRegistry.TESLA_COIL.get(), tab.getIconItem().m_41720_());
    }
}
