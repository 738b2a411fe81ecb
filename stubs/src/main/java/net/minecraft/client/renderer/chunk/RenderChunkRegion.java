// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.renderer.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * What chunk rendering builds a section from and hands to the block colour handlers: the blocks and light of the
 * level around it, a BlockAndTintGetter but not a level (the game copies the nearby chunks; the stand-in reads the level).
 */
public class RenderChunkRegion implements BlockAndTintGetter {
	private final Level level;

	public RenderChunkRegion(Level level) {
		this.level = level;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return level.m_8055_(pos);
	}

	@Override
	public BlockEntity m_7702_(BlockPos pos) {
		return level.m_7702_(pos);
	}

	@Override
	public FluidState m_6425_(BlockPos pos) {
		return level.m_6425_(pos);
	}

	@Override
	public BlockHitResult m_45547_(ClipContext context) {
		return level.m_45547_(context);
	}

	@Override
	public int m_45517_(LightLayer layer, BlockPos pos) {
		return level.m_45517_(layer, pos);
	}

	@Override
	public int m_141937_() {
		return level.m_141937_();
	}

	@Override
	public int m_151558_() {
		return level.m_151558_();
	}
}
