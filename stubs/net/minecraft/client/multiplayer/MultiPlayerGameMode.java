// Stand-in for Minecraft 1.20.1's MultiPlayerGameMode (with the integrated server's side of it): a player's actions, carried out on the client level, then on the server level, where a broken block's drops are rolled when its removal changed the level.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Runs each action on the client level and then directly on the server level, with no packets, and
 * skips the game's game-mode, cooldown and Forge event checks.
 */
public class MultiPlayerGameMode {
    private static ServerPlayer serverPlayer() { return ServerLevel.current().players().get(0); }

    public static void setItemInHand(InteractionHand hand, ItemStack stack) {
        Minecraft.m_91087_().f_91074_.setItemInHand(hand, stack);
        serverPlayer().setItemInHand(hand, stack.copy());
    }

    public static void setShiftKeyDown(boolean down) {
        Minecraft.m_91087_().f_91074_.setShiftKeyDown(down);
        serverPlayer().setShiftKeyDown(down);
    }

    public static void setPosAndRot(double x, double y, double z, float yRot, float xRot) {
        for (Player p : new Player[]{Minecraft.m_91087_().f_91074_, serverPlayer()}) { p.setPos(x, y, z); p.setRot(yRot, xRot); }
    }

    public static InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
        Minecraft mc = Minecraft.m_91087_();
        useItemOn(mc.f_91074_, mc.f_91073_, hand, hit);
        return useItemOn(serverPlayer(), ServerLevel.current(), hand, hit);
    }

    private static InteractionResult useItemOn(Player player, Level level, InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = player.m_21120_(hand);
        BlockState state = level.m_8055_(hit.getBlockPos());
        boolean bypass = player.m_6047_() && !(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_() && player.m_21120_(InteractionHand.OFF_HAND).m_41619_());
        if (!bypass) {
            InteractionResult result = state.use(level, player, hand, hit);
            if (result.consumesAction()) return result;
        }
        return stack.m_41619_() ? InteractionResult.PASS : stack.m_41720_().useOn(new UseOnContext(player, hand, hit));
    }

    public static void destroyBlock(BlockPos pos) {
        Minecraft mc = Minecraft.m_91087_();
        destroyBlock(mc.f_91074_, mc.f_91073_, pos);
        destroyBlock(serverPlayer(), ServerLevel.current(), pos);
    }

    private static void destroyBlock(Player player, Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) return;
        state.m_60734_().m_5707_(level, pos, state, player);
        // Always leaves air, where the game leaves a waterlogged block's fluid, and drops go into
        // a list with no tool or harvest check rather than spawning as item entities.
        boolean removed = level.m_7731_(pos, Blocks.f_50016_.m_49966_(), level.f_46443_ ? 11 : 3);
        if (removed && level instanceof ServerLevel server)
            state.m_60734_().m_49635_(state, new LootParams.Builder(server)).stream().filter(s -> !s.m_41619_()).forEach(server.drops::add);
    }
}
