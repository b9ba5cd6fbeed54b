/*
 * Tesla coil block that keeps a horizontal orientation in its block state, creates a
 * TeslaCoilBlockEntity for each placed block and renders as a plain model. Placement stores a
 * direction taken from the placement context as that orientation; the default is NORTH. On each
 * display tick it spawns one white spark, placed by turning a fixed offset with the orientation.
 * Every shape query returns one multi-box shape, built once when the class loads and shared by all
 * states.
 */
package cz.cyleto.fusioncore.block;

import cz.cyleto.fusioncore.HorizontalDirection;
import cz.cyleto.fusioncore.block.entity.TeslaCoilBlockEntity;
import cz.cyleto.fusioncore.client.particle.builder.SparkParticleBuilder;
import cz.cyleto.fusioncore.registry.ParticleRegistry;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;

public class TeslaCoilBlock extends BaseEntityBlock {
	/**
	 * Joins boxes one after another onto an initially empty shape, with coordinates in sixteenths
	 * of a block, so 16/16 is one block edge. The base, rim and body fill the lower cell, while
	 * the column and stacked rings climb to 31/16, so the shape reaches almost two blocks high.
	 */
	private static VoxelShape makeCollisionShape() {
		VoxelShape shape = Shapes.m_83040_();
		shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.0f / 16, 0.0f/16, 0.0f / 16, 16.0f/16, 2.0f/16, 16.0f / 16), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.0f / 16, 14.0f/16, 0 / 16, 16.0f/16, 15.0f/16, 16.0f / 16), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Shapes.m_83048_(1.0f / 16, 2.0f/16, 1.0f / 16, 15.0f/16, 14.0f/16, 15.0f / 16), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Shapes.m_83048_(6.0f / 16, 15.0f/16, 6.0f / 16, 10.0f/16, 28.0f/16, 10.0f / 16), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Shapes.m_83048_(5.0f / 16, 16.0f/16, 5.0f / 16, 11.0f/16, 17.0f/16, 11.0f / 16), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Shapes.m_83048_(5.0f / 16, 18.0f/16, 5.0f / 16, 11.0f/16, 19.0f/16, 11.0f / 16), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Shapes.m_83048_(5.0f / 16, 20.0f/16, 5.0f / 16, 11.0f/16, 21.0f/16, 11.0f / 16), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Shapes.m_83048_(5.0f / 16, 22.0f/16, 5.0f / 16, 11.0f/16, 23.0f/16, 11.0f / 16), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Shapes.m_83048_(5.0f / 16, 24.0f/16, 5.0f / 16, 11.0f/16, 25.0f/16, 11.0f / 16), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Shapes.m_83048_(5.0f / 16, 26.0f/16, 5.0f / 16, 11.0f/16, 27.0f/16, 11.0f / 16), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Shapes.m_83048_(3.0f / 16, 27.0f/16, 3.0f / 16, 13.0f/16, 28.0f/16, 13.0f / 16), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Shapes.m_83048_(2.0f / 16, 28.0f/16, 2.0f / 16, 14.0f/16, 29.0f/16, 14.0f / 16), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Shapes.m_83048_(3.0f / 16, 29.0f/16, 3.0f / 16, 13.0f/16, 30.0f/16, 13.0f / 16), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Shapes.m_83048_(5.0f / 16, 30.0f/16, 5.0f / 16, 11.0f/16, 31.0f/16, 11.0f / 16), BooleanOp.f_82695_);
		// These last two boxes run from x 8/16 to 9/16 and start at z -3/16, so they reach past
		// the block's negative-z (north) edge. The first uses literal y bounds 1.8359375 and
		// 1.8984375, which are 29.375/16 and 30.375/16. The same shape is returned for every
		// orientation, so these boxes stay on that side however the coil faces.
		shape = Shapes.m_83113_(shape, Shapes.m_83048_(16.0f / 16.0f * 0.5f, 1.8359375000000002, -3.0f / 16, 18.0f / 16 * 0.5f, 1.8984375000000002, 3.0f / 16), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Shapes.m_83048_(16.0f / 16.0f * 0.5f, 30.0f/16, -3.0f / 16, 18.0f / 16 * 0.5f, 31.0f/16, -2.0f / 16), BooleanOp.f_82695_);
		return shape;
	}

	public static final VoxelShape COLLIDER = makeCollisionShape();
	public static final EnumProperty<HorizontalDirection> ORIENTATION = EnumProperty.m_61587_("orientation", HorizontalDirection.class);

	public TeslaCoilBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60988_().m_280606_().m_60977_().m_60918_(SoundType.f_56743_));
		// Starts facing NORTH; placement replaces this with the direction taken from the context.
		this.m_49959_(this.m_49965_().m_61090_().m_61124_(ORIENTATION, HorizontalDirection.NORTH));
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new TeslaCoilBlockEntity(pos, state);
	}

	@Override
	public void m_214162_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull RandomSource randomSource) {
		super.m_214162_(state, level, pos, randomSource);

		var horizontalDirection = state.m_61143_(TeslaCoilBlock.ORIENTATION);
		// Before rotation, the spark sits half a block sideways and 0.7 up from the block centre.
		// For an orientation whose angle is 0 degrees, the offset stays as it is, so the spark
		// appears at block corner plus (1.0, 1.2, 0.5).
		Vec3 offset = new Vec3(.5, 0.7, 0.0);
		// The direction's angle in degrees is converted to radians for the rotation about the
		// vertical axis; the 0.7 height is unaffected.
		offset = offset.m_82524_(org.joml.Math.toRadians(horizontalDirection.getDirection().m_122435_()));
		Vec3 particlePos = pos.m_252807_();
		particlePos = particlePos.m_82549_(offset);
		// One spark per call, white for both colour values, with a lifetime of 20.
		SparkParticleBuilder.create(ParticleRegistry.SPARK_PARTICLE)
				.setColorData(ColorParticleData.create(Color.WHITE, Color.WHITE).build())
				.setLifetime(20)
				.spawn(level, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_);
	}


	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// ORIENTATION must be registered here, or neither the constructor's default state nor
		// placement could set it.
		builder.m_61104_(ORIENTATION);
	}

	@Override
	public BlockState m_5573_(@NotNull BlockPlaceContext context) {
		// Only the orientation differs from the default state, and its value comes from
		// HorizontalDirection.of applied to the context's direction.
		return this.m_49966_().m_61124_(ORIENTATION, HorizontalDirection.of(context.m_8125_()));
	}

	@NotNull
	@Override
	public VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter world, @NotNull BlockPos pos, @NotNull CollisionContext context) {
		return COLLIDER;
	}
}
