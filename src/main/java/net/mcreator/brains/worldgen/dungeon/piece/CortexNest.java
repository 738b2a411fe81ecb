package net.mcreator.brains.worldgen.dungeon.piece;

import net.mcreator.brains.init.BrainsModBlocks;
import net.mcreator.brains.init.BrainsModDecorBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

/**
 * Multi-room piece. Width 9 (X), height 7 (Y), depth 24 (local +Z).
 *
 * Layout — segments chained along +Z, carved to air inside a solid shell:
 *   - B  z=1..7   monastery (spawner, scattered crystals)
 *   - N  z=8..9   narrow neck
 *   - C  z=10..16 hall of gateways (membrane bands, labotomizer, synapse nodes)
 *   - 0  z=17     narrow neck
 *   - D  z=18..22 crystal room with the loot chest
 *   - E  z=23     doorway
 *
 * Doorway is on the +Z face at local (4, 23).
 */
public class CortexNest implements DungeonPiece {
    private static final int SIZE_X = 9;
    private static final int HEIGHT = 7;

    @Override
    public int[] size() { return new int[] {SIZE_X, HEIGHT, 24}; }

    @Override
    public int[] doorwayCenter() { return new int[] {4, 23}; }

    @Override
    public void place(WorldGenLevel level, BlockPos origin, RandomSource rand) {
        // Shell — everything outside the carved interior is solid.
        for (int ix = 0; ix < SIZE_X; ix++) {
            for (int iy = 0; iy < HEIGHT; iy++) {
                for (int iz = 0; iz < 24; iz++) {
                    BlockPos pos = origin.m_7918_(ix, iy, iz);
                    if (isInterior(ix, iy, iz)) {
                        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                    } else {
                        // Floor at y=0; everything else is wall.
                        level.m_7731_(pos, iy == 0 ? DungeonBlocks.floor()
                            : DungeonBlocks.wall(rand), 3);
                    }
                }
            }
        }

        // ── Segment B (z=1..7): Monastery ───────────────────────────────
        // Spawner in the center of the floor.
        level.m_7731_(origin.m_7918_(4, 1, 4),
            BrainsModBlocks.BRAINIUM_SPAWNER.get().m_49966_(), 3);
        // Scattered crystals around the floor.
        for (int dx = 1; dx <= 7; dx++) {
            for (int dz = 1; dz <= 7; dz++) {
                if (dx == 4 && dz == 4) continue;
                if (rand.m_188503_(5) != 0) continue;
                level.m_7731_(origin.m_7918_(dx, 1, dz),
                    BrainsModBlocks.BRAIN_CRYSTAL.get().m_49966_(), 3);
            }
        }

        // ── Segment C (z=10..16): Hall of Gateways ──────────────────────
        // Decorative membrane bands flanking the walkway, mid-height.
        for (int dz = 10; dz <= 15; dz++) {
            for (int dy = 2; dy <= 4; dy++) {
                if (rand.m_188503_(2) == 0) {
                    level.m_7731_(origin.m_7918_(1, dy, dz),
                        BrainsModDecorBlocks.FLESH_MEMBRANE.get()
                            .m_49966_().m_61124_(HorizontalDirectionalBlock.f_54117_,
                                Direction.EAST), 3);
                }
                if (rand.m_188503_(2) == 0) {
                    level.m_7731_(origin.m_7918_(7, dy, dz),
                        BrainsModDecorBlocks.FLESH_MEMBRANE.get()
                            .m_49966_().m_61124_(HorizontalDirectionalBlock.f_54117_,
                                Direction.WEST), 3);
                }
            }
        }

        // A single labotomizer in the middle of the hall.
        level.m_7731_(origin.m_7918_(4, 1, 12),
            BrainsModBlocks.LABOTOMIZER.get().m_49966_(), 3);
        // Two decorative synapse nodes flanking it.
        level.m_7731_(origin.m_7918_(2, 1, 12),
            BrainsModDecorBlocks.SYNAPSE_NODE.get().m_49966_(), 3);
        level.m_7731_(origin.m_7918_(6, 1, 12),
            BrainsModDecorBlocks.SYNAPSE_NODE.get().m_49966_(), 3);

        // ── Segment D (z=18..22): Crystal room ──────────────────────────
        // Crystals in a checkerboard across the floor.
        for (int dx = 1; dx <= 7; dx++) {
            for (int dz = 18; dz <= 22; dz++) {
                if ((dx + dz) % 2 != 0) continue;
                level.m_7731_(origin.m_7918_(dx, 1, dz),
                    BrainsModBlocks.BRAIN_CRYSTAL.get().m_49966_(), 3);
            }
        }

        // Loot chest at the start of segment D.
        BlockPos chestPos = origin.m_7918_(4, 1, 18);
        level.m_7731_(chestPos, Blocks.f_50087_.m_49966_(), 3);
        if (level.m_7702_(chestPos) instanceof ChestBlockEntity chest) {
            chest.m_59626_(new ResourceLocation("brains", "dungeons/cortex_nest"), rand.m_188505_());
        }
    }

    /**
     * Interior carve predicate. True inside any of the segment regions;
     * everything else becomes floor or wall.
     */
    private static boolean isInterior(int ix, int iy, int iz) {
        // Segment regions (x, y, z ranges):
        // B:  x 1..7,  y 1..4,  z 1..7
        // N:  x 3..5,  y 1..2,  z 8..9   narrow neck
        // C:  x 1..7,  y 1..5,  z 10..16
        // 0:  x 3..5,  y 1..2,  z 17     narrow neck
        // D:  x 1..7,  y 1..3,  z 18..22
        // E:  x 3..5,  y 1..2,  z 23     doorway
        if (ix >= 1 && ix <= 7 && iy >= 1 && iy <= 4 && iz >= 1 && iz <= 7) return true;    // B
        if (ix >= 3 && ix <= 5 && iy >= 1 && iy <= 2 && iz >= 8 && iz <= 9) return true;    // N
        if (ix >= 1 && ix <= 7 && iy >= 1 && iy <= 5 && iz >= 10 && iz <= 16) return true;  // C
        if (ix >= 3 && ix <= 5 && iy >= 1 && iy <= 2 && iz == 17) return true;               // 0
        if (ix >= 1 && ix <= 7 && iy >= 1 && iy <= 3 && iz >= 18 && iz <= 22) return true;  // D
        if (ix >= 3 && ix <= 5 && (iy == 1 || iy == 2) && iz == 23) return true; // E
        return false;
    }
}
