/*
 * Renders frames with xeronium carpets and checks the starfield shader batch drawn for one carpet:
 * its quad (face) count, which faces its neighbours hide, and that its u_Time uniform advances
 * with client ticks. A last test breaks a placed carpet and checks the drop. A carpet's batch is
 * found through its BlockPos uniform, so each test places its carpets at coordinates of its own.
 */
package cz.cyleto.fusioncore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cz.cyleto.fusioncore.client.shader.ShaderRegistry;
import cz.cyleto.fusioncore.registry.BlockRegistry;
import cz.cyleto.fusioncore.registry.ItemRegistry;

import java.util.Arrays;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource.Batch;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class XeroniumCarpetTest extends GameTest {
    private static Batch batch(BufferSource frame, BlockPos pos) {
        int[] at = {pos.m_123341_(), pos.m_123342_(), pos.m_123343_()};
        // Picks the first starfield batch whose BlockPos uniform holds pos's three coordinates;
        // orElseThrow fails the test when that carpet drew nothing.
        return frame.batches().stream().filter(b -> b.shader() == ShaderRegistry.STARFIELD_SHADER && Arrays.equals(at, b.uniforms().get("BlockPos").getInts())).findFirst().orElseThrow();
    }

    private static int quads(BufferSource frame, BlockPos pos) {
        // Four vertices per quad, so 20 vertices count as 5 faces.
        return batch(frame, pos).vertices().size() / 4;
    }

    private static BlockPos carpetOnStone(int x, int z) {
        set(new BlockPos(x, 64, z), Blocks.STONE);
        set(new BlockPos(x, 65, z), BlockRegistry.XERONIUM_CARPET.get());
        return new BlockPos(x, 65, z);
    }

    @Test
    void carpetAloneOnStoneDrawsTopAndFourSidesAndItsTimeFollowsTheClientTicks() {
        BlockPos alone = carpetOnStone(400, 400);
        BufferSource frame = Main.renderFrame(0.5f);
        assertEquals(5, quads(frame, alone));
        // No vertex has a downward normal, so the five faces are the top and four sides, with no
        // bottom.
        assertEquals(0, batch(frame, alone).vertices().stream().filter(v -> v.ny() < 0).count());
        float time = batch(frame, alone).uniforms().get("u_Time").getFloats()[0];
        tick(3);
        // Both frames are rendered with 0.5f, so only the three ticks between them move u_Time, by
        // exactly 3.
        assertEquals(time + 3, batch(Main.renderFrame(0.5f), alone).uniforms().get("u_Time").getFloats()[0], 1e-4);
    }

    @Test
    void carpetsBesideHideItsSidesWhileACarpetBelowLeavesItsBottomShown() {
        BlockPos middle = carpetOnStone(450, 450);
        // Carpets on stone at the four horizontal neighbours hide all four of middle's sides,
        // leaving only its top.
        for (int[] d : new int[][] {{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) carpetOnStone(450 + d[0], 450 + d[1]);
        // stacked is at y = 66, on a carpet at 65; all six of its faces are drawn, so a carpet
        // below does not hide its bottom.
        BlockPos stacked = carpetOnStone(480, 480).m_7494_();
        set(stacked, BlockRegistry.XERONIUM_CARPET.get());
        BufferSource frame = Main.renderFrame(0);
        assertEquals(1, quads(frame, middle));
        assertEquals(6, quads(frame, stacked));
    }

    @Test
    void brokenCarpetDropsOneCarpet() {
        BlockPos floor = new BlockPos(490, 64, 490);
        set(floor, Blocks.STONE);
        useItem(ItemRegistry.XERONIUM_CARPET.get(), floor, Direction.UP, 0);
        assertBreakingDropsOne(floor.m_7494_(), ItemRegistry.XERONIUM_CARPET.get());
    }
}
