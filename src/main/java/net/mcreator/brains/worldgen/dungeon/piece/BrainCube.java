/*
 * Builds a hollow 5 × 5 × 5 room from an origin corner, iterating every cell. It cuts a two-block
 * doorway in the +Z face, gives the bottom shell row the brain floor block and other shell cells a
 * randomly rolled wall block, and fills the interior. After the loop, a chest is set at the center
 * of the floor and seeded from the shared random source.
 */
package net.mcreator.brains.worldgen.dungeon.piece;

import net.mcreator.brains.init.BrainsModBlocks;
import net.mcreator.brains.init.BrainsModDecorBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 5 × 5 × 5 starter room. Brain-themed surface blocks with one doorway
 * on the +Z face at y = 1–2. A single brain-themed loot chest is dropped
 * at the room's center.
 */
public class BrainCube implements DungeonPiece {
    private static final int SIZE = 5;
    /**
     * This is the middle index of 0..4, used both for the doorway column and for the chest
     * position.
     */
    private static final int CENTER = 2;

    @Override
    public int[] size() { return new int[] {SIZE, SIZE, SIZE}; }

    @Override
    public int[] doorwayCenter() { return new int[] {CENTER, SIZE - 1}; }

    @Override
    public void place(WorldGenLevel level, BlockPos origin, RandomSource rand) {
        for (int ix = 0; ix < SIZE; ix++) {
            for (int iy = 0; iy < SIZE; iy++) {
                for (int iz = 0; iz < SIZE; iz++) {
                    BlockPos pos = origin.m_7918_(ix, iy, iz);
                    // Doorway: center of the +z face, both feet and head level open.
                    if (iz == SIZE - 1 && ix == CENTER && (iy == 1 || iy == 2)) {
                        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                        continue;
                    }
                    boolean isShell = ix == 0 || ix == SIZE - 1
                        || iy == 0 || iy == SIZE - 1
                        || iz == 0 || iz == SIZE - 1;
                    if (isShell) {
                        // On the bottom row the floor state takes precedence over the wall roll,
                        // including along edges and corners.
                        level.m_7731_(pos, iy == 0 ? floorBlock() : wallBlock(rand),
                            3);
                    } else {
                        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                    }
                }
            }
        }
        // Center loot chest.
        BlockPos chestPos = origin.m_7918_(CENTER, 1, CENTER);
        // (2, 1, 2) is the center of the 3 × 3 × 3 interior resting on the floor; because this
        // runs after the loop, it overwrites the interior block placed there.
        level.m_7731_(chestPos, Blocks.f_50087_.m_49966_(), 3);
        if (level.m_7702_(chestPos) instanceof ChestBlockEntity chest) {
            // The chest's loot table is paired with a seed drawn from rand, so loot generation
            // follows the same random source as the walls.
            chest.m_59626_(new ResourceLocation("brains", "dungeons/brain_cube"), rand.m_188505_());
        }
    }

    private static BlockState floorBlock() {
        return BrainsModBlocks.BRAIN_BLOCK.get().m_49966_();
    }

    private static BlockState wallBlock(RandomSource rand) {
        int roll = rand.m_188503_(6);
        // Roll 0 picks the cold-2 brain block and roll 1 picks meteorite; every other value falls
        // to the default cold brain block.
        return switch (roll) {
            case 0 -> BrainsModBlocks.BRAIN_BLOCK_COLD_2.get().m_49966_();
            case 1 -> BrainsModDecorBlocks.METEORITE.get().m_49966_();
            default -> BrainsModBlocks.BRAIN_BLOCK_COLD.get().m_49966_();
        };
    }
}
