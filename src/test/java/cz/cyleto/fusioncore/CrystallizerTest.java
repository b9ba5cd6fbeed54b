/*
 * Places crystallizers by having the player use the item on a stone floor at y 0 while looking
 * along yaw 180, and then checks the resulting two-block structure on both levels. The checks
 * cover the bottom and top parts, the orientation, which side of which part exposes energy or
 * items, the slot list each part reports, and that breaking either part clears both. Each test
 * uses its own x column along z 110.
 */
package cz.cyleto.fusioncore;

import static org.junit.jupiter.api.Assertions.*;

import cz.cyleto.fusioncore.block.CrystallizerBlock;
import cz.cyleto.fusioncore.block.entity.CrystallizerBlockEntity;
import cz.cyleto.fusioncore.client.util.TwoVerticalPart;
import cz.cyleto.fusioncore.registry.BlockRegistry;
import cz.cyleto.fusioncore.registry.ItemRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import org.junit.jupiter.api.Test;

class CrystallizerTest extends GameTest {
    /**
     * Returns the bottom part's position, one above the stone. The top part is one above that.
     */
    static BlockPos place(int x) {
        BlockPos floor = new BlockPos(x, 0, 110);
        set(floor, Blocks.STONE);
        useItem(ItemRegistry.CRYSTALLIZER.get(), floor, Direction.UP, 180);
        return floor.m_7494_();
    }

    @Test
    void placedCrystallizerStandsAsBottomAndTopAndOffersCapabilitiesOnlyOnItsBack() {
        BlockPos bottom = place(110), top = bottom.m_7494_();
        for (Level level : new Level[]{server(), client()}) {
            assertEquals(TwoVerticalPart.Bottom, level.m_8055_(bottom).m_61143_(CrystallizerBlock.PART));
            assertEquals(TwoVerticalPart.Top, level.m_8055_(top).m_61143_(CrystallizerBlock.PART));
            // Yaw 180 yields NORTH, which leaves south as the back, the only side where
            // capabilities are offered below.
            assertEquals(HorizontalDirection.NORTH, level.m_8055_(top).m_61143_(CrystallizerBlock.ORIENTATION));
        }
        var lower = (CrystallizerBlockEntity) server().m_7702_(bottom);
        var upper = (CrystallizerBlockEntity) server().m_7702_(top);
        // An offer of 20000 is accepted only up to 10000 by the bottom's energy handler on the
        // back.
        assertEquals(10000, lower.getCapability(ForgeCapabilities.ENERGY, Direction.SOUTH).resolve().orElseThrow().receiveEnergy(20000, false));
        // Items inserted through the top's handler on the back end up in the bottom entity's slot
        // 0. All three cells are accepted, and the lower entity then holds them.
        var items = upper.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.SOUTH).resolve().orElseThrow();
        assertTrue(items.insertItem(0, new ItemStack(ItemRegistry.FLUX_FUEL_CELL.get(), 3), false).m_41619_());
        assertEquals(3, lower.m_8020_(0).m_41613_());
        assertSame(ItemRegistry.FLUX_FUEL_CELL.get(), lower.m_8020_(0).m_41720_());

        // A null side is checked with the faces and must offer nothing either.
        for (Direction side : new Direction[]{Direction.NORTH, Direction.EAST, Direction.UP, null}) {
            assertFalse(lower.getCapability(ForgeCapabilities.ENERGY, side).isPresent());
            assertFalse(upper.getCapability(ForgeCapabilities.ITEM_HANDLER, side).isPresent());
        }
        // Each capability lives on one part only: energy on the bottom and items on the top.
        assertFalse(lower.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.SOUTH).isPresent());
        assertFalse(upper.getCapability(ForgeCapabilities.ENERGY, Direction.SOUTH).isPresent());

        // Breaking the top must also remove the bottom block and its block entity.
        destroy(top);
        assertTrue(server().m_8055_(bottom).m_60795_());
        assertTrue(client().m_8055_(bottom).m_60795_());
        assertNull(server().m_7702_(bottom));
    }

    @Test
    void crystallizerTopListsTheBottomSlotOnItsBackOnly() {
        BlockPos top = place(118).m_7494_();
        var upper = (CrystallizerBlockEntity) server().m_7702_(top);
        // The top reports slot 0 for the back face and an empty array for the front.
        assertArrayEquals(new int[]{0}, upper.m_7071_(Direction.SOUTH));
        assertEquals(0, upper.m_7071_(Direction.NORTH).length);
    }

    @Test
    void brokenCrystalDropsOneCrystal() {
        BlockPos pos = new BlockPos(120, 1, 110);
        set(pos, BlockRegistry.CRYSTAL.get());
        assertBreakingDropsOne(pos, ItemRegistry.CRYSTAL.get());
    }

    @Test
    void breakingTheBottomClearsTheTop() {
        BlockPos bottom = place(112);
        destroy(bottom);
        assertTrue(server().m_8055_(bottom.m_7494_()).m_60795_());
        assertTrue(client().m_8055_(bottom.m_7494_()).m_60795_());
    }

    @Test
    void crystallizerIsNotPlacedUnderABlock() {
        set(new BlockPos(114, 2, 110), Blocks.STONE);
        // The stone at y 2 occupies the cell the top would need, so placement is refused and both
        // cells stay as they were.
        BlockPos bottom = place(114);
        assertTrue(server().m_8055_(bottom).m_60795_());
        assertTrue(server().m_8055_(bottom.m_7494_()).m_60713_(Blocks.STONE));
    }
}
