package net.mcreator.brains.worldgen.dungeon.piece;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

/**
 * Plus-shaped intersection — both axes widened to 3 blocks, centered.
 * Four pillars at the corners of the center square. 4 doorways at the
 * four arms. Bounding box: 9 × 5 × 9.
 */
public class BrainCross implements DungeonPiece {
    private static final int SIZE = 9;
    private static final int HEIGHT = 5;
    private static final int CENTER = 4;
    private static final int HALF_ARM = 1; // 3-wide arms

    @Override
    public int[] size() { return new int[] {SIZE, HEIGHT, SIZE}; }

    @Override
    public int[] doorwayCenter() { return new int[] {CENTER, SIZE - 1}; }

    @Override
    public void place(WorldGenLevel level, BlockPos origin, RandomSource rand) {
        for (int ix = 0; ix < SIZE; ix++) {
            for (int iy = 0; iy < HEIGHT; iy++) {
                for (int iz = 0; iz < SIZE; iz++) {
                    if (!inCross(ix, iz)) continue;
                    BlockPos pos = origin.m_7918_(ix, iy, iz);
                    if (isDoorway(ix, iy, iz)) {
                        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                        continue;
                    }
                    boolean isFloor = iy == 0;
                    boolean isCeiling = iy == HEIGHT - 1;
                    boolean isWall = isCrossWall(ix, iz);
                    boolean isPillar = isCrossCorner(ix, iz) && iy >= 1 && iy <= 3;
                    if (isFloor) level.m_7731_(pos, DungeonBlocks.floor(), 3);
                    else if (isPillar) level.m_7731_(pos, DungeonBlocks.pillar(rand), 3);
                    else if (isCeiling || isWall) level.m_7731_(pos, DungeonBlocks.wall(rand), 3);
                    else level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                }
            }
        }
        BlockPos chestPos = origin.m_7918_(CENTER, 1, CENTER);
        level.m_7731_(chestPos, Blocks.f_50087_.m_49966_(), 3);
        if (level.m_7702_(chestPos) instanceof ChestBlockEntity chest) {
            chest.m_59626_(new ResourceLocation("brains", "dungeons/brain_cross"), rand.m_188505_());
        }
    }

    private static boolean inCross(int ix, int iz) {
        if (ix < 0 || ix > SIZE - 1 || iz < 0 || iz > SIZE - 1) return false;
        return (ix >= CENTER - HALF_ARM && ix <= CENTER + HALF_ARM)
            || (iz >= CENTER - HALF_ARM && iz <= CENTER + HALF_ARM);
    }

    /** True if the cell sits on the outer edge of the plus (missing a neighbor on at least one side). */
    private static boolean isCrossWall(int ix, int iz) {
        return !inCross(ix - 1, iz) || !inCross(ix + 1, iz)
            || !inCross(ix, iz - 1) || !inCross(ix, iz + 1);
    }

    /** True if the cell is one of the 4 diagonal corners of the center square. */
    private static boolean isCrossCorner(int ix, int iz) {
        return (ix == CENTER - HALF_ARM || ix == CENTER + HALF_ARM)
            && (iz == CENTER - HALF_ARM || iz == CENTER + HALF_ARM);
    }

    /** Center-column y = 1..2 on each of the four arm ends. */
    private static boolean isDoorway(int ix, int iy, int iz) {
        if (iy != 1 && iy != 2) return false;
        return (ix == 0        && iz == CENTER)
            || (ix == SIZE - 1 && iz == CENTER)
            || (iz == 0        && ix == CENTER)
            || (iz == SIZE - 1 && ix == CENTER);
    }
}
