/*
 * A thin, climbable flesh plate that clings to the side of a block, facing one of four horizontal
 * directions, and can hold water. On placement it takes its facing from the way the player looks
 * and its waterlogging from the fluid already in the space. It refuses placement when the block
 * behind cannot support it. The same support check runs again whenever that rear neighbour
 * changes, and the block becomes air once the support is gone. The facing also picks which of four
 * 3-pixel plates is used as its shape.
 */
package net.mcreator.brains.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FleshMembraneBlock extends Block implements SimpleWaterloggedBlock {

	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	/**
	 * Each shape is a full-height plate 3 pixels thick against one side of the block space; NORTH
	 * sits at z 13 to 16, the south side, because a north-facing membrane hangs on the block to
	 * its south.
	 */
	private static final VoxelShape NORTH = Block.m_49796_(0, 0, 13, 16, 16, 16);
	private static final VoxelShape SOUTH = Block.m_49796_(0, 0, 0, 16, 16, 3);
	private static final VoxelShape EAST = Block.m_49796_(0, 0, 0, 3, 16, 16);
	private static final VoxelShape WEST = Block.m_49796_(13, 0, 0, 16, 16, 16);

	public FleshMembraneBlock() {
		super(BlockBehaviour.Properties.m_284310_()
				.m_284180_(MapColor.f_283765_)
				.m_60918_(SoundType.f_56750_)
				.m_60913_(0.3f, 2f)
				.m_60953_(s -> 3)
				.m_60955_()
				.m_60960_((bs, br, bp) -> false)
				.m_60971_((bs, br, bp) -> false));
		// New states default to facing north and not waterlogged until placement overrides both.
		m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Facing is the opposite of the player's horizontal view, so the membrane faces the
		// player; e.g. looking east gives FACING west, and the support is then the block to the
		// east.
		Direction supportFace = context.m_8125_().m_122424_();
		FluidState fluidState = context.m_43725_().m_6425_(context.m_8083_());
		BlockState state = this.m_49966_()
				.m_61124_(FACING, supportFace)
				.m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_);
		// Returning null cancels the placement, so a membrane is never placed without a sturdy
		// face behind it.
		return m_7898_(state, context.m_43725_(), context.m_8083_()) ? state : null;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// FACING only holds horizontal values, so the default branch covers NORTH alone.
		return switch (state.m_61143_(FACING)) {
			case SOUTH -> SOUTH;
			case EAST -> EAST;
			case WEST -> WEST;
			default -> NORTH;
		};
	}

	@Override
	public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
		Direction facing = state.m_61143_(FACING);
		BlockPos behind = pos.m_121945_(facing.m_122424_());
		BlockState support = world.m_8055_(behind);
		// The support must present a sturdy face pointing toward the membrane, which is the face
		// in the FACING direction; e.g. facing west checks the west face of the block to the east.
		return support.m_60783_(world, behind, facing);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState neighbour, LevelAccessor world, BlockPos pos, BlockPos neighbourPos) {
		if (state.m_61143_(WATERLOGGED)) {
			// Scheduling a water tick keeps water flowing out of the waterlogged membrane after
			// neighbour changes.
			world.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		// Survival is rechecked only when the changed neighbour is the one behind; returning air
		// removes the membrane.
		if (facing == state.m_61143_(FACING).m_122424_() && !m_7898_(state, world, pos)) {
			return Blocks.f_50016_.m_49966_();
		}
		return super.m_7417_(state, facing, neighbour, world, pos, neighbourPos);
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A waterlogged membrane reports a still water source as its fluid, which is what lets
		// water spread from it.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public boolean isLadder(BlockState state, LevelReader world, BlockPos pos, LivingEntity entity) {
		// Every state counts as a ladder, so entities can climb it from any side.
		return true;
	}
}
