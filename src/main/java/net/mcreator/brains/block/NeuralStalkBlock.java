/*
 * Builds a stackable stalk with an age from 0 to 3. Each call of the random-source method raises
 * the age by one, and only at age 3 can it grow a new age-0 stalk above itself. The stalk stays
 * only on an upward-solid block or another stalk, and turns to air when an update from below finds
 * that support gone. Column height is capped per x/z position using a small table.
 */
package net.mcreator.brains.block;

import net.mcreator.brains.init.BrainsModDecorBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class NeuralStalkBlock extends Block {

	public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, 3);

	/**
	 * Holds height caps for indices 0 to 7. The hash masks with 7, so lookups always stay in
	 * range.
	 */
	private static final int[] FIB = {1, 1, 2, 3, 5, 8, 8, 8};

	private static final VoxelShape SHAPE = Block.m_49796_(5.0, 0.0, 5.0, 11.0, 16.0, 11.0);

	public NeuralStalkBlock() {
		// The per-state function scales with age, giving 0, 2, 4 or 6.
		super(BlockBehaviour.Properties.m_284310_()
				.m_60918_(SoundType.f_56750_)
				.m_60978_(0.0f)
				.m_60910_()
				.m_60977_()
				.m_60953_(state -> state.m_61143_(AGE) * 2));
		m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, 0));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(AGE);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}

	@Override
	public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
		BlockPos below = pos.m_7495_();
		BlockState belowState = world.m_8055_(below);
		// Another stalk below also counts as support, so stacked columns stay standing.
		return belowState.m_60783_(world, below, Direction.UP) || belowState.m_60734_() instanceof NeuralStalkBlock;
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState neighbour, LevelAccessor world, BlockPos pos, BlockPos neighbourPos) {
		// Only updates coming from below recheck support. Other neighbour changes leave the stalk
		// in place.
		if (facing == Direction.DOWN && !m_7898_(state, world, pos)) {
			return Blocks.f_50016_.m_49966_();
		}
		return super.m_7417_(state, facing, neighbour, world, pos, neighbourPos);
	}

	@Override
	public void m_213898_(BlockState state, ServerLevel world, BlockPos pos, RandomSource rng) {
		int age = state.m_61143_(AGE);
		if (age < 3) {
			world.m_7731_(pos, state.m_61124_(AGE, age + 1), 2);
			return;
		}

		// Once the stalk is mature, growth goes on only when the draw is 0, about one call in
		// three.
		if (rng.m_188503_(3) != 0) {
			return;
		}

		// Maximum stalk height per column, picked from the table by a hash of x and z
		int seed = (pos.m_123341_() ^ (pos.m_123343_() * 31)) & 7;
		// Masking with 7 keeps negative coordinates in range. For example, x=2 and z=1 give 2 ^ 31
		// = 29, and 29 & 7 = 5, so the cap is 8.
		int maxH = FIB[seed];

		int height = 1;
		BlockPos probe = pos.m_7495_();
		// Counts this block plus the stalks directly beneath it, stopping early once the cap is
		// reached.
		while (height < maxH && world.m_8055_(probe).m_60734_() instanceof NeuralStalkBlock) {
			height++;
			probe = probe.m_7495_();
		}
		// A column at its cap stops growing. With a cap of 1, a lone stalk never grows.
		if (height >= maxH) {
			return;
		}

		BlockPos above = pos.m_7494_();
		if (world.m_8055_(above).m_60795_()) {
			// The new stalk starts at age 0, so it must age through three calls before it can
			// extend the column.
			world.m_7731_(above, BrainsModDecorBlocks.NEURAL_STALK.get().m_49966_().m_61124_(AGE, 0), 3);
		}
	}
}
