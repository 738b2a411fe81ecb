/*
 * A block whose light level varies by position between 3 and 6, and which on about one client
 * animation tick in four drops a particle cloud near its bottom that drifts downward.
 */
package net.mcreator.brains.block;

import net.mcreator.brains.init.BrainsModCustomParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class GanglionCapBlock extends Block {

	public GanglionCapBlock() {
		super(BlockBehaviour.Properties.m_284310_()
				.m_60918_(SoundType.f_56750_)
				.m_60913_(0.5f, 2f)
				.m_60953_(s -> 4));
	}

	// Brightness varies per position, hashed from the coordinates
	@Override
	public int getLightEmission(BlockState state, BlockGetter world, BlockPos pos) {
		// The products may overflow and wrap, but the result is still fixed for each position, so
		// a given cap always has the same brightness.
		int h = pos.m_123341_() * 374761393 ^ pos.m_123343_() * 668265263 ^ pos.m_123342_() * 1013904223;
		// Math.abs leaves Integer.MIN_VALUE negative, but that value is divisible by 4, so the
		// remainder is 0 and the result still stays within 3 to 6.
		return 3 + Math.abs(h) % 4;
	}

	@Override
	public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
		// Particles start in the middle half of the block horizontally, just above its floor, and
		// move down at 0.04 per tick.
		if (random.m_188503_(4) == 0) {
			world.m_7106_(BrainsModCustomParticleTypes.BRAIN_CLOUD.get(),
					pos.m_123341_() + 0.25 + random.m_188500_() * 0.5,
					pos.m_123342_() + 0.05,
					pos.m_123343_() + 0.25 + random.m_188500_() * 0.5,
					0.0, -0.04, 0.0);
		}
	}
}
