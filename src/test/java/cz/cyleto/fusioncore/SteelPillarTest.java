/*
 * Drives steel pillars through item use in a running game and checks the results: which
 * per-direction properties a pillar sets as stone, a column, braces and a catwalk appear beside
 * it, where repeated pillar uses stack, what a placement with no player may replace, and the chat
 * message sent when a column would pass the build limit. Each test works at its own x (510 to 540)
 * on z = 0, which keeps the tests' blocks apart.
 */
package cz.cyleto.fusioncore;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import cz.cyleto.fusioncore.registry.BlockRegistry;
import cz.cyleto.fusioncore.registry.ItemRegistry;

import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.Test;

class SteelPillarTest extends GameTest {
    /**
     * Gives one Boolean per Direction, in the enum's order DOWN, UP, NORTH, SOUTH, WEST, EAST,
     * read from the state at pos through the pillar block's property for that direction;
     * List.of(true, false, false, false, false, false) therefore means only DOWN is set.
     */
    static List<Boolean> links(BlockPos pos) {
        var state = server().m_8055_(pos);
        return Arrays.stream(Direction.values()).map(d -> state.m_61143_(BlockRegistry.STEEL_PILLAR.get().getPropertyBasedOnDirection(d))).toList();
    }

    /**
     * Reads the block at (x, y) in the z = 0 plane, which every test here uses.
     */
    static Block at(int x, int y) {
        return server().m_8055_(new BlockPos(x, y, 0)).m_60734_();
    }

    @Test
    void pillarConnectsDownToStoneSidewaysToColumnAndFacingBraceAndUpToCatwalk() {
        // pillar is the position just above stone (y = 65), where using the pillar item on stone's
        // top face puts it.
        BlockPos stone = new BlockPos(510, 64, 0), pillar = stone.m_7494_();
        set(stone, Blocks.STONE);
        useItem(ItemRegistry.STEEL_PILLAR.get(), stone, Direction.UP, 0);
        // Resting on stone sets only DOWN.
        assertEquals(List.of(true, false, false, false, false, false), links(pillar));
        useItem(ItemRegistry.STEEL_COLUMN.get(), pillar, Direction.EAST, 0);
        // The column against the east face sets EAST (last entry), while the brace placed on the
        // west face with 90 leaves WEST (fifth entry) false.
        useItem(ItemRegistry.STEEL_BRACE.get(), pillar, Direction.WEST, 90);
        assertEquals(List.of(true, false, false, false, false, true), links(pillar));
        useItem(ItemRegistry.STEEL_BRACE.get(), pillar, Direction.NORTH, 0);
        // The same brace placed with 0 on the north face sets NORTH (third entry).
        assertEquals(List.of(true, false, true, false, false, true), links(pillar));
        useItem(ItemRegistry.CATWALK.get(), pillar, Direction.UP, 0);
        assertSame(BlockRegistry.CATWALK.get(), at(510, 66));
        // The catwalk lands at y = 66, on top of the pillar, and sets UP (second entry).
        assertEquals(List.of(true, true, true, false, false, true), links(pillar));
    }

    @Test
    void pillarItemOnTheLowestPillarStacksOnTopOfTheColumnUnlessSneaking() {
        BlockPos stone = new BlockPos(520, 64, 0), low = stone.m_7494_();
        set(stone, Blocks.STONE);
        useItem(ItemRegistry.STEEL_PILLAR.get(), stone, Direction.UP, 0);
        // Each use aims at low's top face, which is already taken, and the pillar goes onto the
        // top of the column instead: three uses add y = 66, 67 and 68.
        for (int i = 0; i < 3; i++)
            useItem(ItemRegistry.STEEL_PILLAR.get(), low, Direction.UP, 0);
        for (int y = 65; y < 69; y++)
            assertSame(BlockRegistry.STEEL_PILLAR.get(), at(520, y));
        // Four pillars from 65 to 68, and Blocks.f_50016_ at 69 shows the column grew no further.
        assertSame(Blocks.f_50016_, at(520, 69));
        // The shift state is static, so the finally resets it even if the use throws; otherwise
        // later tests would run with sneak held.
        MultiPlayerGameMode.setShiftKeyDown(true);
        try {
            useItem(ItemRegistry.STEEL_PILLAR.get(), low, Direction.EAST, 0);
        } finally {
            MultiPlayerGameMode.setShiftKeyDown(false);
        }
        // Sneaking places against the east face, at x = 521, and y = 69 stays as it was, so the
        // column did not grow.
        assertSame(BlockRegistry.STEEL_PILLAR.get(), at(521, 65));
        assertSame(Blocks.f_50016_, at(520, 69));
    }

    @Test
    void aPlacementWithNoPlayerReplacesAPillarOnlyWithAPillar() {
        BlockPos pos = new BlockPos(540, 64, 0);
        set(pos, BlockRegistry.STEEL_PILLAR.get());
        // A hit on pos's top face; the context below is built with a null player.
        var hit = new BlockHitResult(pos.m_252807_(), Direction.UP, pos, false);
        // The placement check on the pillar's state must answer true for the pillar item and false
        // for the column item.
        for (var item : List.of(ItemRegistry.STEEL_PILLAR.get(), ItemRegistry.STEEL_COLUMN.get()))
            assertEquals(item == ItemRegistry.STEEL_PILLAR.get(), server().m_8055_(pos).m_60629_(new BlockPlaceContext(server(), null, InteractionHand.MAIN_HAND, new ItemStack(item), hit)));
    }

    @Test
    void stackingAColumnThatReachesTheBuildLimitShowsTooHighInRed() {
        // Pillars fill y = 317, 318 and 319, so one more on the column would need y = 320.
        for (int y = 317; y < 320; y++)
            set(new BlockPos(530, y, 0), BlockRegistry.STEEL_PILLAR.get());
        useItem(ItemRegistry.STEEL_PILLAR.get(), new BlockPos(530, 317, 0), Direction.UP, 0);
        // The last chat message of both mc.f_91074_ and the first server player must be the red
        // translation build.tooHigh with 320 as its only argument; the cast to MutableComponent
        // exposes the key, arguments and style.
        for (Player p : List.of(mc.f_91074_, server().players().get(0))) {
            var message = (MutableComponent) p.messages.get(p.messages.size() - 1);
            assertEquals("build.tooHigh", message.getKey());
            assertArrayEquals(new Object[]{320}, message.getArgs());
            assertEquals(ChatFormatting.RED.getColor(), message.getStyle().getColor());
        }
    }
}
