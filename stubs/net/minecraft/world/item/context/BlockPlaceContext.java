// Stand-in for Minecraft 1.20.1's BlockPlaceContext: where a block would go, replacing the clicked block if that one can be replaced.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    protected boolean replaceClicked = true;

    public BlockPlaceContext(UseOnContext context) { this(context.m_43725_(), context.m_43723_(), context.getHand(), context.m_43722_(), context.hit); }
    public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        super(level, player, hand, stack, hit);
        relativePos = hit.getBlockPos().m_121945_(hit.getDirection());
        replaceClicked = level.m_8055_(hit.getBlockPos()).m_60629_(this);
    }
    public static BlockPlaceContext m_43644_(BlockPlaceContext context, BlockPos pos, Direction dir) {
        Vec3 c = pos.m_252807_();
        return new BlockPlaceContext(context.m_43725_(), context.m_43723_(), context.getHand(), context.m_43722_(),
                new BlockHitResult(new Vec3(c.f_82479_ + dir.getStepX() * 0.5, c.f_82480_ + dir.getStepY() * 0.5, c.f_82481_ + dir.getStepZ() * 0.5), dir, pos, false));
    }
    @Override public BlockPos m_8083_() { return replaceClicked ? super.m_8083_() : relativePos; }
    public boolean canPlace() { return replaceClicked || m_43725_().m_8055_(m_8083_()).m_60629_(this); }
}
