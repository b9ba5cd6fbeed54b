/*
 * Places tesla coils through item use and checks their block entity: its facing, item input
 * through a side, energy limits per call, the copy seen in the client level, and a save-then-load
 * round trip. It also checks that a simulated transfer changes nothing and that breaking the coil
 * withdraws its capabilities. Each test calls place first and then reads energy through the energy
 * helper, which fails the test if that capability is absent.
 */
package cz.cyleto.fusioncore;

import static org.junit.jupiter.api.Assertions.*;

import cz.cyleto.fusioncore.block.TeslaCoilBlock;
import cz.cyleto.fusioncore.block.entity.TeslaCoilBlockEntity;
import cz.cyleto.fusioncore.registry.BlockEntityRegistry;
import cz.cyleto.fusioncore.registry.ItemRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

class TeslaCoilTest extends GameTest {
    /**
     * Puts stone at floor and uses the coil item on its top face with -90, the value under which
     * the first test sees the coil facing EAST; the entity is then read from the block above floor
     * in the level passed in.
     */
    static TeslaCoilBlockEntity place(Level level, BlockPos floor) {
        set(floor, Blocks.STONE);
        useItem(ItemRegistry.TESLA_COIL.get(), floor, Direction.UP, -90);
        return (TeslaCoilBlockEntity) level.m_7702_(floor.m_7494_());
    }

    static IEnergyStorage energy(TeslaCoilBlockEntity be) {
        // Asks with a null side; orElseThrow turns an absent capability into a test failure.
        return be.getCapability(ForgeCapabilities.ENERGY, null).resolve().orElseThrow();
    }

    @Test
    void placedCoilFacesEastTakesEnergyAndItemsAndKeepsThemThroughSaveAndLoad() {
        BlockPos floor = new BlockPos(100, 0, 100);
        TeslaCoilBlockEntity coil = place(server(), floor);
        assertEquals(HorizontalDirection.EAST, coil.m_58900_().m_61143_(TeslaCoilBlock.ORIENTATION));
        // The item handler comes from the north side; it must take all 5 fuel cells, after which
        // slot 0 reports 5 of that item.
        IItemHandler north = coil.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.NORTH).resolve().orElseThrow();
        assertTrue(north.insertItem(0, new ItemStack(ItemRegistry.FLUX_FUEL_CELL.get(), 5), false).m_41619_());
        assertEquals(5, coil.m_8020_(0).m_41613_());
        assertSame(ItemRegistry.FLUX_FUEL_CELL.get(), coil.m_8020_(0).m_41720_());
        IEnergyStorage energy = energy(coil);
        // Each call takes at most 1000, so six calls of 1500 store 6000; the extract of 20000 then
        // yields only 5000 of those 6000, a per-call limit, leaving 1000.
        for (int i = 0; i < 6; i++)
            assertEquals(1000, energy.receiveEnergy(1500, false));
        assertEquals(5000, energy.extractEnergy(20000, false));
        assertEquals(1000, energy.getEnergyStored());

        // The client level's entity at the same place must show the same orientation, energy and
        // slot contents.
        TeslaCoilBlockEntity copy = (TeslaCoilBlockEntity) client().m_7702_(floor.m_7494_());
        assertEquals(HorizontalDirection.EAST, copy.m_58900_().m_61143_(TeslaCoilBlock.ORIENTATION));
        assertEquals(1000, energy(copy).getEnergyStored());
        assertEquals(5, copy.m_8020_(0).m_41613_());

        // A fresh entity of the registered type, given what m_187480_ returns for coil through
        // m_142466_, must hold the same energy and fuel cells.
        TeslaCoilBlockEntity loaded = BlockEntityRegistry.TESLA_COIL.get().create(coil.m_58899_(), coil.m_58900_());
        loaded.m_142466_(coil.m_187480_());
        assertEquals(1000, energy(loaded).getEnergyStored());
        assertEquals(5, loaded.m_8020_(0).m_41613_());
        assertSame(ItemRegistry.FLUX_FUEL_CELL.get(), loaded.m_8020_(0).m_41720_());
    }

    @Test
    void simulatedTransferChangesNothingAndBrokenCoilOffersNoCapabilities() {
        BlockPos floor = new BlockPos(102, 0, 100);
        TeslaCoilBlockEntity coil = place(server(), floor);
        var chunk = server().m_46745_(coil.m_58899_());
        // Cleared first, so the asserts below see only marks made by the energy calls.
        chunk.unsaved = false;
        IEnergyStorage energy = energy(coil);
        // A simulated receive reports the 1000 it would take, but stores nothing and leaves the
        // chunk unmarked; a real receive of 1 marks it.
        assertEquals(1000, energy.receiveEnergy(1500, true));
        assertEquals(0, energy.getEnergyStored());
        assertFalse(chunk.unsaved);
        energy.receiveEnergy(1, false);
        assertTrue(chunk.unsaved);
        // With a null side no item handler is offered, unlike a named side such as UP.
        assertFalse(coil.getCapability(ForgeCapabilities.ITEM_HANDLER, null).isPresent());

        var handler = coil.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP);
        assertTrue(handler.isPresent());
        // Breaking the coil makes the handler obtained earlier report absent too, and new requests
        // for items or energy come back empty.
        destroy(coil.m_58899_());
        assertFalse(handler.isPresent());
        assertFalse(coil.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).isPresent());
        assertFalse(coil.getCapability(ForgeCapabilities.ENERGY, null).isPresent());
    }
}
