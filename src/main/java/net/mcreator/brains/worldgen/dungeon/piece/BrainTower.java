package net.mcreator.brains.worldgen.dungeon.piece;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

/**
 * Vertical room — a 5×5 shaft, 13 tall, with solid floors at y = 0, 4, 8,
 * 12 (each intermediate floor has a 2×2 air hole so the player can
 * drop / climb between tiers). Doorway at ground level facing +Z.
 * A loot chest sits on the top floor.
 */
public class BrainTower implements DungeonPiece {
    private static final int SIZE_X = 5;
    private static final int HEIGHT = 13;
    private static final int SIZE_Z = 5;
    private static final int CENTER_X = 2;

    @Override
    public int[] size() { return new int[] {SIZE_X, HEIGHT, SIZE_Z}; }

    @Override
    public int[] doorwayCenter() { return new int[] {CENTER_X, SIZE_Z - 1}; }

    @Override
    public void place(WorldGenLevel level, BlockPos origin, RandomSource rand) {
        for (int ix = 0; ix < SIZE_X; ix++) {
            for (int iy = 0; iy < HEIGHT; iy++) {
                for (int iz = 0; iz < SIZE_Z; iz++) {
                    BlockPos pos = origin.m_7918_(ix, iy, iz);
                    // Ground-floor doorway (+Z face).
                    if (iz == SIZE_Z - 1 && ix == CENTER_X && (iy == 1 || iy == 2)) {
                        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                        continue;
                    }
                    boolean isVerticalWall = ix == 0 || ix == SIZE_X - 1
                        || iz == 0 || iz == SIZE_Z - 1;
                    // Absolute floor / ceiling; interior floor slabs
                    // at y = 4, 8 with 2×2 (x,z) air holes at x,z = 1..2 so
                    // the player can move through them.
                    boolean isAbsoluteFloorCeil = iy == 0 || iy == HEIGHT - 1;
                    boolean isIntermediateSlab = (iy == 4 || iy == 8) &&
                        (ix < 1 || ix > 2 || iz < 1 || iz > 2);
                    boolean isShell = isVerticalWall || isAbsoluteFloorCeil || isIntermediateSlab;
                    if (isShell) {
                        level.m_7731_(pos, iy == 0 ? DungeonBlocks.floor()
                            : DungeonBlocks.wall(rand), 3);
                    } else {
                        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                    }
                }
            }
        }
        // Loot chest on the top floor, against the wall.
        BlockPos chestPos = origin.m_7918_(3, 9, 3);
        level.m_7731_(chestPos, Blocks.f_50087_.m_49966_(), 3);
        if (level.m_7702_(chestPos) instanceof ChestBlockEntity chest) {
            chest.m_59626_(new ResourceLocation("brains", "dungeons/brain_tower"), rand.m_188505_());
        }
    }
}
