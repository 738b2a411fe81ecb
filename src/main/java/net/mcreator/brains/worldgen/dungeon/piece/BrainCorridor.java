/*
 * Builds a fixed 7 × 5 × 11 corridor from an origin corner. A triple loop visits every cell and
 * cuts a two-block opening in the middle of each end face. It fills the outer shell and four
 * interior pillars with DungeonBlocks floor, wall and pillar states, and sets every other cell to
 * the same block used for the openings. After the loop, a chest is placed at the middle of the
 * floor and given a loot table seeded from the shared random source.
 */
package net.mcreator.brains.worldgen.dungeon.piece;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

/**
 * 7 wide × 5 tall × 11 long, running along local +Z. Walls with four
 * pillars, floor, ceiling. Entrances at both ends (open). A {@code brains:brain_corridor}
 * loot chest sits in the middle of the corridor.
 */
public class BrainCorridor implements DungeonPiece {
    @Override
    public int[] size() { return new int[] {7, 5, 11}; }

    @Override
    public int[] doorwayCenter() { return new int[] {3, 10}; }

    @Override
    public void place(WorldGenLevel level, BlockPos origin, RandomSource rand) {
        for (int ix = 0; ix < 7; ix++) {
            for (int iy = 0; iy < 5; iy++) {
                for (int iz = 0; iz < 11; iz++) {
                    BlockPos pos = origin.m_7918_(ix, iy, iz);
                    // Openings at each end of the corridor.
                    if ((iz == 0 || iz == 10) && ix == 3 && (iy == 1 || iy == 2)) {
                        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                        continue;
                    }
                    boolean isShell = ix == 0 || ix == 6 || iy == 0 || iy == 4 || iz == 0 || iz == 10;
                    // The pillars sit one block inside the side walls (x 1 and 5) at z 2 and 8,
                    // from y 1 to 3, so each one spans the full interior height.
                    boolean isPillar = (ix == 1 || ix == 5) && (iz == 2 || iz == 8) && iy >= 1 && iy <= 3;
                    if (isShell || isPillar) {
                        // The y = 0 test is evaluated first, so bottom-row shell cells get the
                        // floor state even at edges; pillars start at y 1 and never reach it.
                        level.m_7731_(pos, iy == 0 ? DungeonBlocks.floor() : (isPillar ? DungeonBlocks.pillar(rand) : DungeonBlocks.wall(rand)), 3);
                    } else {
                        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                    }
                }
            }
        }
        // (3, 1, 5) is the center column at the middle slice, on the floor and clear of the
        // pillars at z 2 and 8; it runs after the loop, so it replaces the interior block written
        // there.
        BlockPos chestPos = origin.m_7918_(3, 1, 5);
        level.m_7731_(chestPos, Blocks.f_50087_.m_49966_(), 3);
        // Loot is assigned only if a ChestBlockEntity is found at that position.
        if (level.m_7702_(chestPos) instanceof ChestBlockEntity chest) {
            chest.m_59626_(new ResourceLocation("brains", "dungeons/brain_corridor"), rand.m_188505_());
        }
    }
}
