package cz.cyleto.fusioncore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The game as the tests play it: one start per test run, and the player's actions on both levels.
 */
public abstract class GameTest {
    /**
     * The game boots once, when the first test class loads. Every test class shares this game and
     * its levels, which is why each test works at its own coordinates.
     */
    protected static final Minecraft mc = Main.boot();

    protected static ServerLevel server() {
        return ServerLevel.current();
    }

    protected static ClientLevel client() {
        return mc.f_91073_;
    }

    /** Sets the block on the server; the client copy follows through the block update. */
    protected static void set(BlockPos pos, Block block) {
        server().m_7731_(pos, block.m_49966_(), 3);
    }

    /** The player, standing at stand and looking along yRot, uses the item on the given face of the clicked block. */
    protected static InteractionResult useItem(Item item, BlockPos clicked, Direction face, float yRot) {
        MultiPlayerGameMode.setPosAndRot(clicked.m_123341_() + 0.5, clicked.m_123342_(), clicked.m_123343_() + 0.5, yRot, 0);
        // A stack of 64, so placing one item still leaves the hand holding more.
        MultiPlayerGameMode.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, 64));
        return MultiPlayerGameMode.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(clicked.m_252807_(), face, clicked, false));
    }

    /** The player uses the block with an empty hand. */
    protected static InteractionResult useBlock(BlockPos pos) {
        MultiPlayerGameMode.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // Always clicks the UP face.
        return MultiPlayerGameMode.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(pos.m_252807_(), Direction.UP, pos, false));
    }

    protected static void destroy(BlockPos pos) {
        MultiPlayerGameMode.destroyBlock(pos);
    }

    /** The player breaks the block; the server level drops exactly one of the item. */
    protected static void assertBreakingDropsOne(BlockPos pos, Item item) {
        // Without this, drops from earlier breaks would be counted.
        server().drops.clear();
        destroy(pos);
        // Exactly one stack, holding one item.
        assertEquals(1, server().drops.size());
        assertSame(item, server().drops.get(0).m_41720_());
        assertEquals(1, server().drops.get(0).m_41613_());
    }

    /**
     * A count of zero or less runs no tick.
     */
    protected static void tick(int ticks) {
        for (int i = 0; i < ticks; i++)
            Main.tick();
    }
}
