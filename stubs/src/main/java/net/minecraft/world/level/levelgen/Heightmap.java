// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

/** The top of each column of blocks, by what counts as the top. */
public class Heightmap {
	/**
	 * MOTION_BLOCKING_NO_LEAVES tests the LEAVES tag; Minecraft tests for a LeavesBlock.
	 */
	public enum Types {
		/** Any block but air, as world generation sees it. */
		WORLD_SURFACE_WG(state -> !state.m_60795_()),
		/** Blocks that stop movement, and fluids. */
		MOTION_BLOCKING(Types::blocksMotionOrFluid),
		/** As MOTION_BLOCKING, leaves left out. */
		MOTION_BLOCKING_NO_LEAVES(state -> blocksMotionOrFluid(state) && !state.m_204336_(BlockTags.LEAVES));

		private final Predicate<BlockState> isOpaque;

		Types(Predicate<BlockState> isOpaque) {
			this.isOpaque = isOpaque;
		}

		/** isOpaque: the states that count as the top of a column. */
		public Predicate<BlockState> m_64299_() {
			return isOpaque;
		}

		private static boolean blocksMotionOrFluid(BlockState state) {
			return state.m_280296_() || !state.m_60819_().m_76178_();
		}
	}
}
