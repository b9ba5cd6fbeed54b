/*
 * Defines a block in which every placed instance carries an AstralWindowBlockEntity and draws no
 * model of its own. Interaction looks that entity up at the clicked position. When world.f_46443_
 * is set, it hands the entity to a new AstralWindowScreen shown through the Minecraft instance.
 * Both shape overrides return Shapes.m_83144_() whatever the state, and drops fall back to one
 * item of the block when the loot result is empty.
 */
package cz.cyleto.fusioncore.block;

import cz.cyleto.fusioncore.block.entity.AstralWindowBlockEntity;
import cz.cyleto.fusioncore.client.screen.AstralWindowScreen;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AstralWindowBlock extends BaseEntityBlock
{
    public AstralWindowBlock() {
        // The function given to m_60953_ ignores its state argument and yields 15 for every state;
        // the other builder calls take fixed constants.
        super(Properties.m_284310_().m_155954_(0.3F).m_280606_().m_60953_(state -> 15).m_60918_(SoundType.f_56744_));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // Runs per position, and the entity made here is the one m_6227_ later fetches through
        // world.m_7702_ at that same position.
        return new AstralWindowBlockEntity(blockPos, blockState);
    }

    @Override
    public RenderShape m_7514_(BlockState blockState) {
        return RenderShape.INVISIBLE;
    }

    @Override
    public VoxelShape m_5940_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
        return Shapes.m_83144_();
    }

    @Override
    public VoxelShape m_5939_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
        return Shapes.m_83144_();
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Superclass loot wins whenever it yields anything, and only an empty list triggers the
        // fallback: zero stacks in gives one stack of count 1 out.
        var dropsOriginal = super.m_49635_(state, builder);
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        return Collections.singletonList(new ItemStack(this, 1));
    }

    @OnlyIn(Dist.CLIENT)
    @NotNull
    @Override
    public InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level world, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        var entity = world.m_7702_(pos);
        // A missing or different block entity at pos gives FAIL. When the window entity is
        // present, the method answers SUCCESS either way, but only the branch where world.f_46443_
        // is true opens the screen.
        if (entity instanceof AstralWindowBlockEntity windowEntity) {
            if (world.f_46443_)
            {
                var game = Minecraft.m_91087_();
                game.m_91152_(new AstralWindowScreen(windowEntity));
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.FAIL;
    }
}
