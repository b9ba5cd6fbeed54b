/*
 * Implements a door spanning a 7 by 4 by 1 multipart grid. The cell at
 * multipartStructure.getMainPartIndex() holds the SlidingBlastDoorBlockEntity and renders the
 * model, while every other cell is invisible. Any cell reaches that controller through
 * findControllerBlockPos from its part_index and FACING. Clicks therefore toggle the door from
 * anywhere in the frame, and both shape overrides size the two sliding panels from the
 * controller's animationValue. On the client, removing a cell that holds the entity also drops it
 * from ClientSide.INSTANCE.DoorsToAnimate.
 */
package cz.cyleto.fusioncore.block;

import cz.cyleto.fusioncore.block.base.IMultipartStructure;
import cz.cyleto.fusioncore.block.base.MultipartEntityBlock;
import cz.cyleto.fusioncore.block.base.MultipartStructure;
import cz.cyleto.fusioncore.block.entity.SlidingBlastDoorBlockEntity;
import cz.cyleto.fusioncore.client.ClientSide;
import cz.cyleto.fusioncore.client.renderer.SlidingBlastDoorRenderer;
import cz.cyleto.fusioncore.registry.BlockEntityRegistry;
import cz.cyleto.fusioncore.utils.MathUtils;
import cz.cyleto.fusioncore.utils.NothingNullByDefault;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@NothingNullByDefault
public class SlidingBlastDoorBlock extends MultipartEntityBlock {

    private static final Logger log = LoggerFactory.getLogger(SlidingBlastDoorBlock.class);

    /**
     * Shared static layout read row by row, 7 values per row across 4 rows, 28 in all. 1 marks the
     * outer frame and 0 the opening the panels slide across, and a single 3 sits in the middle of
     * the last row; m_5939_ singles out only value 1.
     */
    public static MultipartStructure STRUCTURE = new MultipartStructure(new IMultipartStructure() {
        @Override
        public Vec3i getMultipartShapeSize() {
            return new Vec3i(7, 4, 1);
        }
        @Override
        public int[] getMultipartShape() {
            return new int[]{
                    1, 1, 1, 1, 1, 1, 1,
                    1, 0, 0, 0, 0, 0, 1,
                    1, 0, 0, 0, 0, 0, 1,
                    1, 0, 0, 3, 0, 0, 1
            };
        }
    });

    public SlidingBlastDoorBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60955_().m_60988_().m_280574_(), STRUCTURE);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        super.m_7926_(pBuilder);
        // Built from the static STRUCTURE rather than the instance field, giving part_index the
        // range 0 to STRUCTURE.getLength() - 1, which every later state lookup relies on.
        partIndexProperty = IntegerProperty.m_61631_("part_index", 0, STRUCTURE.getLength() - 1);
        pBuilder.m_61104_(partIndexProperty);
    }

    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, @Nullable Mob entity) {
        // Returns BLOCKED for every state and position, so pathfinding sees each cell the same way
        // whether the panels are open or closed.
        return BlockPathTypes.BLOCKED;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // Non-main cells return null, so only the main-part cell owns an entity, and every other
        // cell reaches it through findControllerBlockPos.
        if (blockState.m_61143_(partIndexProperty) != multipartStructure.getMainPartIndex())
            return null;
        return new SlidingBlastDoorBlockEntity(blockPos, blockState);
    }

    @Override
    public RenderShape m_7514_(BlockState blockState) {
        // Mirrors the entity rule: only the main part draws the model, and the remaining cells
        // stay invisible.
        if (blockState.m_61143_(partIndexProperty) != multipartStructure.getMainPartIndex())
            return RenderShape.INVISIBLE;
        return RenderShape.MODEL;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        var dropsOriginal = super.m_49635_(state, builder);
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        return Collections.singletonList(new ItemStack(this, 1));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand pHand, BlockHitResult hit) {
        // The controller position comes from this cell's part_index and its FACING turned into a
        // Rotation, so a click on any cell reaches the same entity.
        var entityPos = multipartStructure.findControllerBlockPos(pos, state.m_61143_(partIndexProperty), fromDirection(state.m_61143_(FACING)));
        Optional<SlidingBlastDoorBlockEntity> opt = level.m_141902_(entityPos, BlockEntityRegistry.SLIDING_BLAST_DOOR.get());
        // The client answers SUCCESS without toggling, and the toggle runs only where f_46443_ is
        // false; a missing entity still yields SUCCESS.
        if (level.f_46443_)
        {
            return InteractionResult.SUCCESS;
        }
        if (opt.isPresent()) {
            opt.get().toggleState();
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean pMovedByPiston) {
        if (level.f_46443_) {
            // The lookup is at pos itself, so it finds an entity only when the removed cell is the
            // main part; this happens before super.m_6810_ runs.
            Optional<SlidingBlastDoorBlockEntity> opt = level.m_141902_(pos, BlockEntityRegistry.SLIDING_BLAST_DOOR.get());
            if (opt.isPresent()) {
                ClientSide.INSTANCE.DoorsToAnimate.remove(opt.get());
            }
        }
        super.m_6810_(state, level, pos, newState, pMovedByPiston);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext pContext) {
        // Starts from the superclass shape and merges two panel boxes laid out in structure
        // coordinates, then placed by getOffsetShape for this state. With anim 0 the left box
        // spans 1 to 1 and the right 6 to 6, both zero wide. With anim 1 they span 1 to 3.5 and
        // 3.5 to 6, meeting at 3.5, and both run 0 to 3 in height.
        var shape = super.m_5940_(state, level, pos, pContext);
        int partIndex = state.m_61143_(partIndexProperty);
        Rotation rotation = fromDirection(state.m_61143_(FACING));
        BlockPos entityPos = multipartStructure.findControllerBlockPos(pos, partIndex, rotation);
        Optional<SlidingBlastDoorBlockEntity> opt = level.m_141902_(entityPos, BlockEntityRegistry.SLIDING_BLAST_DOOR.get());
        if (opt.isPresent()) {
            float anim = MathUtils.keyframeLerp(0.0F, SlidingBlastDoorRenderer.LockAnimStart, opt.get().animationValue);
            // Rotation.NONE lays the panels along x, and every other rotation uses the same
            // numbers along z.
            if (rotation == Rotation.NONE) {
                shape = Shapes.m_83110_(shape,this.getOffsetShape(Shapes.m_83048_(1.0, 0.0, 0.0, 1.0F + 2.5F * anim, 3.0, 1.0), state));
                shape = Shapes.m_83110_(shape, this.getOffsetShape(Shapes.m_83048_(3.5F + 2.5F * (1.0F - anim), 0.0, 0.0, 6.0, 3.0, 1.0), state));
            } else {
                shape = Shapes.m_83110_(shape, this.getOffsetShape(Shapes.m_83048_(0.0, 0.0, 1.0, 1.0, 3.0, 1.0F + 2.5F * anim), state));
                shape = Shapes.m_83110_(shape, this.getOffsetShape(Shapes.m_83048_(0.0, 0.0, 3.5F + 2.5F * (1.0F - anim), 1.0, 3.0, 6.0), state));
            }
        }
        return shape;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext pContext) {
        int partIndex = state.m_61143_(partIndexProperty);
        int shapeValue = multipartStructure.getShapeValue(partIndex);
        // Frame cells with shape value 1 return Shapes.m_83144_() without consulting the entity or
        // the animation.
        if (shapeValue == 1)
            return Shapes.m_83144_();

        BlockPos entityPos = multipartStructure.findControllerBlockPos(pos, partIndex, fromDirection(state.m_61143_(FACING)));
        Optional<SlidingBlastDoorBlockEntity> opt = level.m_141902_(entityPos, BlockEntityRegistry.SLIDING_BLAST_DOOR.get());
        if (opt.isPresent()) {
            float slidingAnimVal = MathUtils.keyframeLerp(0.0F, SlidingBlastDoorRenderer.LockAnimStart, opt.get().animationValue);
            // Clip each sliding panel's extent to the column occupied by this part block.
            int bx = multipartStructure.getIndexPosition(partIndex).m_123341_();
            Rotation rotation = fromDirection(state.m_61143_(FACING));
            // With slidingAnimVal 1 both inner edges sit at 3.5: column bx 2 gets left 0 to 1 and
            // a right range of 1.5 to 1, which is skipped, while bx 3 gets left 0 to 0.5 and right
            // 0.5 to 1. With slidingAnimVal 0 the left end is 1 and the right start 6, so for
            // columns 1 to 5 neither range is positive and only Shapes.m_83040_() is returned.
            float leftPanelEnd = 1.0F + 2.5F * slidingAnimVal;
            float leftMin = Math.max(0.0F, 1.0F - bx);
            float leftMax = Math.min(1.0F, leftPanelEnd - bx);
            float rightPanelStart = 3.5F + 2.5F * (1.0F - slidingAnimVal);
            float rightMin = Math.max(0.0F, rightPanelStart - bx);
            float rightMax = Math.min(1.0F, 6.0F - bx);
            VoxelShape shape = Shapes.m_83040_();
            if (leftMax > leftMin)
                shape = Shapes.m_83110_(shape, slidingBox(leftMin, leftMax, rotation));
            if (rightMax > rightMin)
                shape = Shapes.m_83110_(shape, slidingBox(rightMin, rightMax, rotation));
            return shape;
        }
        // With no controller entity found, a non-frame cell falls back to Shapes.m_83144_().
        return Shapes.m_83144_();
    }

    /**
     * Each box covers the block's 0 to 1 height. min and max apply to x for Rotation.NONE and to z
     * otherwise, matching the axis choice in m_5940_.
     */
    private static VoxelShape slidingBox(float min, float max, Rotation rotation) {
        if (rotation == Rotation.NONE)
            return Shapes.m_83048_(min, 0.0, 0.0, max, 1.0, 1.0);
        return Shapes.m_83048_(0.0, 0.0, min, 1.0, 1.0, max);
    }
}
