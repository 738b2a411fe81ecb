/*
 * A spreading block driven by random ticks. Each tick it turns at most one neighbour, chosen from
 * a fixed set of eight vanilla blocks, into itself. It then raises the world-wide
 * BlockInfectionCount and syncs it.
 */
package net.mcreator.brains.block;

import net.mcreator.brains.network.BrainsModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public class BrainBlockBlock extends Block {

	public BrainBlockBlock() {
		// The last property turns on random ticking. Without it m_213898_ would never be called
		// and the block would not spread.
		super(BlockBehaviour.Properties.m_284310_()
				.m_284180_(MapColor.f_283765_)
				.m_60918_(SoundType.f_56750_)
				.m_60913_(1f, 2f)
				.m_60977_());
	}

	// Infects one adjacent natural block, starting the search at a random side
	@Override
	public void m_213898_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
		Direction[] directions = Direction.values();
		// The search starts at a random side so no direction is favoured. For example, start 4
		// checks sides 4, 5, 0, 1, 2, 3.
		int start = random.m_188503_(directions.length);
		for (int i = 0; i < directions.length; i++) {
			BlockPos target = pos.m_121945_(directions[(start + i) % directions.length]);
			if (isNatural(world.m_8055_(target))) {
				// Flag 3 updates neighbours and sends the change to clients. The new block also
				// random-ticks, so the infection keeps spreading from it.
				world.m_7731_(target, this.m_49966_(), 3);
				BrainsModVariables.WorldVariables vars = BrainsModVariables.WorldVariables.get(world);
				vars.BlockInfectionCount = vars.BlockInfectionCount + 1;
				// Every successful infection is synced right away. The loop then returns, so there
				// is at most one conversion per tick.
				vars.syncData(world);
				return;
			}
		}
	}

	/**
	 * Compares block identity only, so every state of these eight blocks counts.
	 */
	private static boolean isNatural(BlockState state) {
		Block block = state.m_60734_();
		return block == Blocks.f_50440_
				|| block == Blocks.f_50493_
				|| block == Blocks.f_50069_
				|| block == Blocks.f_50122_
				|| block == Blocks.f_50228_
				|| block == Blocks.f_50334_
				|| block == Blocks.f_49992_
				|| block == Blocks.f_49994_;
	}
}
