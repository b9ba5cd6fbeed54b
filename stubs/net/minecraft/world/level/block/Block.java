// Stand-in for Minecraft 1.20.1's Block: state definition, placement, shapes, use, removal and drops.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Sets up each block's states and shape queries as the game does, but some hooks here return
 * simpler values than the game's.
 */
public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.create();
        m_49959_(f_49792_.m_61090_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}
    protected final void m_49959_(BlockState state) { defaultState = state; }
    public final BlockState m_49966_() { return defaultState; }
    public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }
    public boolean isAir() { return properties.isAir; }
    public Item m_5456_() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }

    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        return state.m_247087_() && (context.m_43722_().m_41619_() || context.m_43722_().m_41720_() != m_5456_());
    }
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}
    /**
     * Only spawns the break particles; the game also angers piglins near guarded blocks and emits
     * a block-destroy game event.
     */
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) { m_142387_(level, player, pos, state); }
    protected void m_142387_(Level level, Player player, BlockPos pos, BlockState state) { level.levelEvent(player, 2001, pos, state); }
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        if (state.hasBlockEntity() && !state.m_60713_(newState.m_60734_())) level.removeBlockEntity(pos);
    }
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos from, boolean moved) {}
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) { return state; }
    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }
    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }
    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) { return null; }
    public boolean m_8133_(BlockState state, Level level, BlockPos pos, int id, int param) { return false; }
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {}
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    /**
     * Decided by occlusion alone; the game lets skylight through when the shape is not a full
     * block and no fluid is present.
     */
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return !state.m_60815_(); }
    /**
     * Always 0.2; the game gives 1.0 unless the collision shape is a full block.
     */
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) { return 0.2F; }
    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter level, BlockPos pos, Mob mob) { return null; }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83144_(); }
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return properties.hasCollision ? m_5940_(state, level, pos, context) : Shapes.m_83040_();
    }
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return m_5939_(state, level, pos, context); }
    public VoxelShape m_6079_(BlockState state, BlockGetter level, BlockPos pos) { return Shapes.m_83040_(); }
    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) { return m_5940_(state, level, pos, CollisionContext.empty()); }
    public VoxelShape m_7947_(BlockState state, BlockGetter level, BlockPos pos) { return m_5939_(state, level, pos, CollisionContext.empty()); }

    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) { return builder.lootFor(state); }

    /**
     * Tests the full top face, which is stricter than the game's rigid support check.
     */
    public static boolean m_49936_(BlockGetter level, BlockPos pos) { return level.m_8055_(pos).m_60783_(level, pos, Direction.UP); }

    @Override public String toString() { return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}"; }
}
