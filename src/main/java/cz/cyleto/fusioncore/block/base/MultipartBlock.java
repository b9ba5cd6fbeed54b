/*
 * Turns one placed block into a multi-cell structure described by a MultipartStructure. Placement
 * writes a part state into every cell of the layout, breaking any part clears all the others, and
 * each part's outline is the whole layout's shape shifted to that part's cell. All parts share
 * FACING, which fromDirection reduces to two layouts: unrotated and turned 90 degrees. The outline
 * for each layout is built once in the constructor. The part index held in partIndexProperty links
 * a cell's state back to its grid position in the structure.
 */
package cz.cyleto.fusioncore.block.base;

import cz.cyleto.fusioncore.utils.NothingNullByDefault;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subclasses supply partIndexProperty; the placement, breaking and shape methods below all read or
 * write it, so it must be set before any of them runs.
 */
@NothingNullByDefault
public abstract class MultipartBlock extends Block {
    private static final Logger log = LoggerFactory.getLogger(MultipartBlock.class);

    /**
     * Shared layout; its main part is the cell the player actually places.
     */
    protected MultipartStructure multipartStructure;
    protected IntegerProperty partIndexProperty;

    /**
     * Union of the non-air cell cubes for the unrotated layout, without the main cell when its
     * value is above 2; voxelShape90 is the same for the 90-degree layout.
     */
    private VoxelShape voxelShape;
    private VoxelShape voxelShape90;
    /**
     * Unlike voxelShape, these keep every non-air cell, the main cell included.
     */
    private VoxelShape fullVoxelShape;
    private VoxelShape fullVoxelShape90;

    public MultipartBlock(BlockBehaviour.Properties properties, MultipartStructure multipartStructure) {
        super(properties);

        this.multipartStructure = multipartStructure;
        // Walks the non-air cells anchored at the structure's own centre. The first cube seeds
        // each shape and later cubes are merged in with Shapes.m_83110_.
        multipartStructure.iterateShape(multipartStructure.getCenterPosition(), Rotation.NONE, (blockPos, index) -> {
            int x = blockPos.m_123341_();
            int y = blockPos.m_123342_();
            int z = blockPos.m_123343_();

            var shape = Shapes.m_83048_(x, y, z, x + 1, y + 1, z + 1);

            if (fullVoxelShape == null)
                fullVoxelShape = shape;
            else
                fullVoxelShape = Shapes.m_83110_(fullVoxelShape, shape);

            // A main cell valued exactly 2 stays in the outline; values of 3 and above drop it
            // from voxelShape only, never from fullVoxelShape.
            if (index == multipartStructure.getMainPartIndex() && multipartStructure.getMainPartValue() > 2)
                return;

            if (voxelShape == null)
                voxelShape = shape;
            else
                voxelShape = Shapes.m_83110_(voxelShape, shape);
        });

        // Same build for the turned layout. The anchor is the centre passed through m_7954_ with
        // CLOCKWISE_90, and iterateShape applies CLOCKWISE_90 to every cell offset as well.
        multipartStructure.iterateShape(multipartStructure.getCenterPosition().m_7954_(Rotation.CLOCKWISE_90), Rotation.CLOCKWISE_90, (blockPos, index) -> {
            int x = blockPos.m_123341_();
            int y = blockPos.m_123342_();
            int z = blockPos.m_123343_();

            var shape = Shapes.m_83048_(x, y, z, x + 1, y + 1, z + 1);

            if (fullVoxelShape90 == null)
                fullVoxelShape90 = shape;
            else
                fullVoxelShape90 = Shapes.m_83110_(fullVoxelShape90, shape);

            if (index == multipartStructure.getMainPartIndex() && multipartStructure.getMainPartValue() > 2)
                return;

            if (voxelShape90 == null)
                voxelShape90 = shape;
            else
                voxelShape90 = Shapes.m_83110_(voxelShape90, shape);
        });


        // The default state faces north.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }


    /**
     * Only FACING is registered here; partIndexProperty is not added by this method.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;


    /**
     * The placed block always becomes the main part, whichever cell of the outline was aimed at.
     * FACING comes from the context's m_8125_ result passed through m_122424_.
     */
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_()
                .m_61124_(this.partIndexProperty, multipartStructure.getMainPartIndex())
                .m_61124_(FACING, context.m_8125_().m_122424_());
    }

    /**
     * Rotating and mirroring change only FACING. The part index is kept, so a part still refers to
     * the same grid cell.
     */
    public BlockState m_6843_(BlockState state, Rotation rot) {
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }


    /**
     * Falls back to one item of this block when the inherited drops are empty, so breaking any
     * part yields the block.
     */
    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        var dropsOriginal = super.m_49635_(state, builder);

        if (!dropsOriginal.isEmpty())
            return dropsOriginal;

        return Collections.singletonList(new ItemStack(this, 1));
    }

    /**
     * Only two layouts exist. North and south map to NONE, east and west map to CLOCKWISE_90, and
     * the vertical directions fall back to NONE, so a south-facing structure has the same
     * footprint as a north-facing one.
     */
    public static Rotation fromDirection(Direction direction) {
        return switch (direction) {
            case NORTH -> Rotation.NONE;
            case SOUTH -> Rotation.NONE;
            case EAST -> Rotation.CLOCKWISE_90;
            case WEST -> Rotation.CLOCKWISE_90;
            default -> Rotation.NONE;
        };
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);

        // Runs only when level.f_46443_ is false. The walk includes air cells, so every cell of
        // the bounding box, zero-valued ones too, is overwritten with this block carrying its own
        // part index. Whatever was there before is replaced without a check.
        if (!level.f_46443_) {
            multipartStructure.iterateShape(pos, MultipartBlock.fromDirection(state.m_61143_(FACING)), (blockPos, index) -> {
                // The main cell already holds the placed state, so it is not rewritten.
                if (index == multipartStructure.getMainPartIndex())
                    return;

                // Each cell is written with flags 3 and then followed by m_6289_ with
                // Blocks.f_50016_.
                level.m_7731_(blockPos, state.m_61124_(partIndexProperty, index), 3);
                level.m_6289_(blockPos, Blocks.f_50016_);
            }, true);
        }
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        super.m_5707_(level, pos, state, player);

        // Unlike placement, this path has no level.f_46443_ check, so it runs on both sides.
        int partIndex = state.m_61143_(partIndexProperty);

        // Any part can be broken: the walk is centred on that part's own cell so the whole
        // structure around it is cleared, air cells included. The broken cell itself is left to
        // the game's removal, which drops the item.
        multipartStructure.iterateShape(pos, multipartStructure.getIndexPosition(partIndex), fromDirection(state.m_61143_(FACING)), (blockPos, relativePartIndex) -> {
            if (blockPos.equals(pos))
                return;
            // Every other cell gets the default state of Blocks.f_50016_ with flags 11, which
            // differ from the flags 3 used at placement.
            level.m_7731_(blockPos, Blocks.f_50016_.m_49966_(), 11);
        }, true);

        // Called only after the surrounding cells are cleared, with the broken part's own position
        // and state.
        this.m_142387_(level, player, pos, state);
    }

    /**
     * The part's grid position passed through m_7954_ with the orientation taken from FACING.
     */
    protected BlockPos getShapeOffset(BlockState state) {
        int partIndex = state.m_61143_(partIndexProperty);
        var rotation = fromDirection(state.m_61143_(FACING));

        return multipartStructure.getIndexPosition(partIndex).m_7954_(rotation);
    }

    /**
     * Shifts a grid-space shape by the negated part offset through m_83216_. For example, offset
     * (2,0,1) gives a shift of (-2,0,-1).
     */
    protected VoxelShape getOffsetShape(VoxelShape shape, BlockState state) {
        BlockPos offset = getShapeOffset(state);
        return shape.m_83216_(-offset.m_123341_(), -offset.m_123342_(), -offset.m_123343_());
    }

    /**
     * Applies the same shift as getOffsetShape, but picks the layout variant by orientation.
     * Because it uses voxelShape, a main cell valued above 2 gets no cube of its own in the
     * outline.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        int partIndex = state.m_61143_(partIndexProperty);
        var rotation = fromDirection(state.m_61143_(FACING));

        var offset = multipartStructure.getIndexPosition(partIndex).m_7954_(rotation);

        VoxelShape shape;

        // fromDirection yields only NONE or CLOCKWISE_90, so the else branch covers the east and
        // west facings.
        if (rotation == Rotation.NONE)
            shape = voxelShape.m_83216_(-offset.m_123341_(), -offset.m_123342_(), -offset.m_123343_());
        else
            shape = voxelShape90.m_83216_(-offset.m_123341_(), -offset.m_123342_(), -offset.m_123343_());

        return shape;
    }
}
