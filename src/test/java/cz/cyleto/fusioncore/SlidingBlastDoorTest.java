/*
 * Places a 7 wide, 4 high sliding blast door through the player and opens it, then checks its
 * cells, shapes, a save and reload during the animation, refused overlapping placements, the two
 * clipped render batches and breaking. cell maps a column from 0 to 6 and a row to a position,
 * with the main block in column 3, so the door spans x-3 to x+3 from the main block. blocking
 * counts how many of the outline and collision shapes contain the cell's centre, giving 0, 1 or 2.
 * placeAndOpen leaves an open door behind, which the rest of the test and breakAndCheck then rely
 * on.
 */
package cz.cyleto.fusioncore;

import static org.junit.jupiter.api.Assertions.*;

import cz.cyleto.fusioncore.block.SlidingBlastDoorBlock;
import cz.cyleto.fusioncore.block.entity.SlidingBlastDoorBlockEntity;
import cz.cyleto.fusioncore.client.ClientSide;
import cz.cyleto.fusioncore.client.renderer.SlidingBlastDoorRenderer;
import cz.cyleto.fusioncore.registry.BlockRegistry;
import cz.cyleto.fusioncore.registry.ItemRegistry;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL30;

class SlidingBlastDoorTest extends GameTest {
    static BlockPos cell(BlockPos main, int x, int y) { return main.offset(x - 3, y, 0); }

    static int blocking(Level level, BlockPos pos) { // the outline and collision shapes holding the cell's centre
        var s = level.m_8055_(pos);
        return (s.getShape(level, pos).contains(.5, .5, .5) ? 1 : 0) + (s.getCollisionShape(level, pos).contains(.5, .5, .5) ? 1 : 0);
    }

    static void placeAndOpen(BlockPos main, float yRot, Direction facing) throws InterruptedException {
        // A stone row under all seven columns is laid before the player places the door on the
        // stone below the main block.
        for (int x = 0; x < 7; x++) set(cell(main, x, -1), Blocks.STONE);
        useItem(ItemRegistry.SLIDING_BLAST_DOOR.get(), main.m_7495_(), Direction.UP, yRot);
        BlockPos[] opening = {cell(main, 1, 1), cell(main, 3, 0), cell(main, 5, 2)};
        for (Level level : new Level[]{server(), client()})
            for (int x = 0; x < 7; x++)
                for (int y = 0; y < 4; y++) {
                    var state = level.m_8055_(cell(main, x, y));
                    assertSame(BlockRegistry.SLIDING_BLAST_DOOR.get(), state.m_60734_());
                    // part_index counts from the top left: x + (3 - y) * 7 gives 0 for column 0,
                    // row 3, and 27 for column 6, row 0. The main block at column 3, row 0 gets
                    // 24.
                    assertEquals(x + (3 - y) * 7, state.getValues().entrySet().stream().filter(e -> e.getKey().getName().equals("part_index")).findAny().get().getValue());
                    assertEquals(facing, state.m_61143_(SlidingBlastDoorBlock.FACING));
                }
        // Before opening, the three sampled opening cells block fully in both the outline and the
        // collision shape.
        for (BlockPos p : opening) assertEquals(2, blocking(server(), p));
        // Using the top right cell opens the whole door.
        useBlock(cell(main, 6, 3));
        var door = (SlidingBlastDoorBlockEntity) server().m_7702_(main); // saved, unloaded and loaded again while opening
        var saved = door.m_187480_();
        door.onChunkUnloaded();
        door.m_142466_(saved);
        // While the door opens, the client's main block entity must be listed in DoorsToAnimate,
        // and it must be gone from the list once the animation is done.
        var animating = ClientSide.INSTANCE.DoorsToAnimate;
        assertTrue(animating.contains(client().m_7702_(main)));
        long start = System.currentTimeMillis();
        // Ticks while 1100 ms of real time pass, then two more ticks, before expecting the
        // animation to be finished.
        while (System.currentTimeMillis() - start < 1100) { tick(1); Thread.sleep(50); }
        tick(2);
        for (Level level : new Level[]{server(), client()}) {
            var be = (SlidingBlastDoorBlockEntity) level.m_7702_(main);
            assertTrue(be.isOpened());
            // Once open, animationValue is back to 0 and the opening cells block nothing, while
            // column 0, row 1 still blocks fully.
            assertEquals(0, be.animationValue);
            for (BlockPos p : opening) assertEquals(0, blocking(level, p));
            assertEquals(2, blocking(level, cell(main, 0, 1)));
        }
        assertFalse(animating.contains(client().m_7702_(main)));
    }

    static void breakAndCheck(BlockPos main) {
        assertBreakingDropsOne(cell(main, 6, 2), ItemRegistry.SLIDING_BLAST_DOOR.get());
        for (Level level : new Level[]{server(), client()})
            for (int x = 0; x < 7; x++)
                for (int y = 0; y < 4; y++) assertTrue(level.m_8055_(cell(main, x, y)).m_60795_());
    }

    @Test
    void placedDoorFillsItsCellsRefusesOverlapOpensOnBothLevelsDrawsTwoClippedHalvesAndBreaksIntoOneDoor() throws Exception {
        BlockPos main = new BlockPos(250, 64, 10);
        placeAndOpen(main, 0, Direction.NORTH);
        set(main.offset(5, -1, 0), Blocks.STONE);
        // This new door would span x+2 to x+8 and overlap the open door's columns x+2 and x+3, so
        // it is refused and x+5 to x+8 stay air.
        useItem(ItemRegistry.SLIDING_BLAST_DOOR.get(), main.offset(5, -1, 0), Direction.UP, 0);
        for (int x = 5; x <= 8; x++) assertTrue(server().m_8055_(main.offset(x, 0, 0)).m_60795_());
        BlockPos other = main.offset(0, 0, 5); // a block in the opening refuses the door too
        set(other.m_7495_(), Blocks.STONE);
        set(cell(other, 2, 1), Blocks.STONE);
        useItem(ItemRegistry.SLIDING_BLAST_DOOR.get(), other.m_7495_(), Direction.UP, 0);
        assertTrue(server().m_8055_(other).m_60795_());
        assertTrue(server().m_8055_(cell(other, 2, 1)).m_60713_(Blocks.STONE));

        // The open door is drawn as two batches in its render type, one per sliding half.
        var batches = Main.renderFrame(0).batches().stream().filter(b -> b.type() == SlidingBlastDoorRenderer.RENDER_TYPE).toList();
        assertEquals(2, batches.size());
        // As (a, b, c, d) planes these keep a model x of at least -3 for the first half and at
        // most 3.5 for the second.
        float[][] planes = {{1, 0, 0, 3}, {-1, 0, 0, 3.5f}};
        for (int i = 0; i < 2; i++) {
            var b = batches.get(i);
            // Each half is drawn with 48 vertices, uses its own clip plane and enables clip
            // distance 0 while drawing.
            assertEquals(48, b.vertices().size());
            assertArrayEquals(planes[i], b.uniforms().get("ClipPlane").getFloats());
            assertTrue(b.glEnabled().contains(GL30.GL_CLIP_DISTANCE0));
            Matrix4f inv = b.uniforms().get("InvSpace").getMatrix();
            for (var v : b.vertices()) { // model space, open: right half at x <= -2, left at x >= 3
                var m = inv.transformPosition(new Vector3f(v.x(), v.y(), v.z()));
                assertTrue((i == 0 ? m.x < -1.99 : m.x > 2.99) && m.y > -.01 && m.y < 3.01 && m.z > .34 && m.z < .66);
            }
        }
        // Clip distance 0 must be disabled again once the door has been drawn.
        assertFalse(GL30.isEnabled(GL30.GL_CLIP_DISTANCE0));

        // Breaking the top row cell in column 6 must drop one door item and clear all 28 cells on
        // both levels.
        breakAndCheck(main);
    }
}
