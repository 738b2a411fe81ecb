// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.color.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;

/** Tints a block: the RGB colour for a tint index, given the level and position when there is one. */
@FunctionalInterface
public interface BlockColor {
	int getColor(BlockState state, @Nullable BlockAndTintGetter level, @Nullable BlockPos pos, int tintIndex);
}
