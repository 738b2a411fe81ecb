package net.mcreator.brains.worldgen.dungeon.piece;

import net.mcreator.brains.init.BrainsModBlocks;
import net.mcreator.brains.init.BrainsModDecorBlocks;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Shared brain-themed surface palette for dungeon pieces — keeps individual
 * pieces focused on geometry without each carrying their own block list.
 */
public final class DungeonBlocks {
    private DungeonBlocks() {}

    /** Walkable floor surface — solid brain block. */
    public static BlockState floor() {
        return BrainsModBlocks.BRAIN_BLOCK.get().m_49966_();
    }

    /** Wall surface — mostly cold brain blocks with occasional meteorite. */
    public static BlockState wall(RandomSource rand) {
        int roll = rand.m_188503_(8);
        return switch (roll) {
            case 0 -> BrainsModBlocks.BRAIN_BLOCK_COLD_2.get().m_49966_();
            case 1 -> BrainsModDecorBlocks.METEORITE.get().m_49966_();
            default -> BrainsModBlocks.BRAIN_BLOCK_COLD.get().m_49966_();
        };
    }

    /** Pillar accent — meteorite or cold brain block. */
    public static BlockState pillar(RandomSource rand) {
        return rand.m_188503_(3) == 0
            ? BrainsModDecorBlocks.METEORITE.get().m_49966_()
            : BrainsModBlocks.BRAIN_BLOCK_COLD.get().m_49966_();
    }
}
