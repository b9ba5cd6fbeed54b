/*
 * Exercises the ore detector through the held item and rendered frames. hold puts a detector in
 * the main hand, with a TargetBlock tag only when a target is given, and each rendered frame
 * advances the sweep and HUD overlay. beeps counts every BEEP played so far, so callers compare
 * counts before and after. The first test renders one frame with a stone-tagged detector and then
 * holds an untagged one, still expecting a dot and exactly one beep. The second records every dot
 * position over many frames.
 */
package cz.cyleto.fusioncore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.cyleto.fusioncore.registry.ItemRegistry;
import cz.cyleto.fusioncore.registry.SoundRegistry;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.GuiGraphics.Blit;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class OreDetectorTest extends GameTest {
    private static final ResourceLocation DOT = FusionCore.rl("textures/dot.png");

    private static void hold(String target) {
        ItemStack detector = new ItemStack(ItemRegistry.ORE_DETECTOR.get());
        if (target != null) detector.getOrCreateTag().putString("TargetBlock", target);
        MultiPlayerGameMode.setItemInHand(InteractionHand.MAIN_HAND, detector);
    }

    /**
     * Counts BEEP sounds over the whole run, so only differences between two calls are meaningful.
     */
    private static long beeps() {
        return mc.soundsPlayed.stream().filter(s -> s == SoundRegistry.BEEP.get()).count();
    }

    @AfterEach
    void putTheDetectorAway() {
        MultiPlayerGameMode.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
    }

    @Test
    void heldDetectorShowsAndBeepsForTheTargetInFrontWhenTheSweepPassesButNotForOneThirtyBlocksAway() {
        set(new BlockPos(2000, 100, 2005), Blocks.f_50722_);
        set(new BlockPos(2030, 100, 2000), Blocks.f_50722_);
        MultiPlayerGameMode.setPosAndRot(2000.5, 100, 2000.5, 0, 0);
        hold("minecraft:stone");
        Main.renderFrame(0);
        hold(null);
        long before = beeps();
        int firstDot = -1;
        // Searches up to 600 frames for the first one drawing a dot quad whose texture u differs
        // from 0.5. The loop stops at that frame.
        for (int f = 0; f < 600 && firstDot < 0; f++)
            if (Main.renderFrame(0).batches().stream().anyMatch(b -> b.type() == RenderType.m_110473_(DOT) && b.vertices().stream().anyMatch(v -> v.u() != 0.5f)))
                firstDot = f;
        assertTrue(firstDot > 250 && firstDot < 300, "sweep at 0.01 rad a frame meets the block behind its start near pi: " + firstDot);
        // Renders the remaining frames up to 600, so a second beep, including one for the block 30
        // blocks east, would be counted.
        for (int f = firstDot; f < 600; f++) Main.renderFrame(0);
        assertEquals(1, beeps() - before);
    }

    @Test
    void hudOverlayPlacesADotOnlyForATargetWithinTheHeightsItScans() {
        set(new BlockPos(2200, 31, 2205), Blocks.f_50722_);
        set(new BlockPos(2200, 32, 2195), Blocks.f_50722_);
        // The player stands at y 31 facing yaw 0. One block sits 5 blocks along +z at the same
        // height, and the other sits 5 blocks along -z one block higher. Only the first may ever
        // produce a dot.
        MultiPlayerGameMode.setPosAndRot(2200.5, 31, 2200.5, 0, 0);
        hold(null);
        Set<List<Integer>> dotsFromCentre = new HashSet<>();
        // At the 0.01 radians a frame given in the first test's message, 1260 frames make 12.6
        // radians, about two full turns of the sweep.
        for (int f = 0; f < 1260; f++) {
            Main.renderFrame(0);
            List<Blit> blits = mc.gui.lastGraphics.blits;
            Blit bg = blits.stream().filter(b -> !b.texture().equals(DOT)).findFirst().orElseThrow();
            // Adds 9 to each dot's corner and subtracts 128 from the background's corner, so each
            // entry is the dot's offset from the overlay's centre in pixels.
            blits.stream().filter(b -> b.texture().equals(DOT)).forEach(b -> dotsFromCentre.add(List.of(b.x() + 9 - bg.x() - 128, b.y() + 9 - bg.y() - 128)));
        }
        assertFalse(dotsFromCentre.isEmpty());
        // Every recorded dot must be within 1 pixel of (0, -40), which means 8 pixels per block
        // for the target 5 blocks ahead.
        dotsFromCentre.forEach(d -> assertTrue(Math.abs(d.get(0)) <= 1 && Math.abs(d.get(1) + 40) <= 1, "5 blocks ahead is 40 px above the centre: " + d));
    }
}
