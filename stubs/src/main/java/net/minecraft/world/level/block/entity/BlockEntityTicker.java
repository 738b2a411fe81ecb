// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** What a block entity does each level tick. */
@FunctionalInterface
public interface BlockEntityTicker<T extends BlockEntity> {
	/** tick */
	void m_155252_(Level level, BlockPos pos, BlockState state, T blockEntity);
}
