package net.mcreator.brains.worldgen.dungeon.piece;

import net.mcreator.brains.init.BrainsModBlocks;
import net.mcreator.brains.init.BrainsModDecorBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

/**
 * Cathedral-shape dungeon piece — a 13×13 nave with a stepped vaulted
 * ceiling that opens up to the roof at the center, four corner pillars,
 * an altar (labotomizer) on a small dais in the middle, theme crystals
 * and synapse nodes scattered over the floor, and two brainium spawners
 * one block above the floor by the west and east walls.
 *
 * Doorways at the middle of both Z faces (flush with floor). Two loot
 * chests sit north and south of the dais.
 */
public class FleshSanctum implements DungeonPiece {
    private static final int SIZE = 13;
    private static final int HEIGHT = 9;
    private static final int CENTER = 6;

    @Override
    public int[] size() { return new int[] {SIZE, HEIGHT, SIZE}; }

    @Override
    public int[] doorwayCenter() { return new int[] {CENTER, SIZE - 1}; }

    @Override
    public void place(WorldGenLevel level, BlockPos origin, RandomSource rand) {
        // ── Shell + air interior ────────────────────────────────────────
        for (int ix = 0; ix < SIZE; ix++) {
            for (int iy = 0; iy < HEIGHT; iy++) {
                for (int iz = 0; iz < SIZE; iz++) {
                    BlockPos pos = origin.m_7918_(ix, iy, iz);
                    // 2 doorways: a 3-wide x 2-tall opening in the middle of each Z face.
                    if ((iz == 0 || iz == SIZE - 1)
                        && ix >= CENTER - 1 && ix <= CENTER + 1
                        && (iy == 1 || iy == 2)) {
                        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                        continue;
                    }
                    // Edge walls + floor + ceiling at y=0 and y=HEIGHT-1.
                    boolean outerShell = ix == 0 || ix == SIZE - 1
                        || iz == 0 || iz == SIZE - 1
                        || iy == 0 || iy == HEIGHT - 1;
                    // Stepped vault: the ceiling rises toward the center
                    // (see ceilingAt).
                    boolean aboveDome = !outerShell
                        && iy >= ceilingAt(ix, iz);
                    if (outerShell || aboveDome) {
                        level.m_7731_(pos, iy == 0 ? DungeonBlocks.floor()
                            : DungeonBlocks.wall(rand), 3);
                    } else {
                        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                    }
                }
            }
        }
        // ── Four corner pillars supporting the arch ─────────────────────
        for (int px : new int[] {2, 10}) {
            for (int pz : new int[] {2, 10}) {
                for (int dy = 1; dy <= 4; dy++) {
                    level.m_7731_(origin.m_7918_(px, dy, pz),
                        DungeonBlocks.pillar(rand), 3);
                }
            }
        }
        // ── Center altar / dais ─────────────────────────────────────────
        // Labotomizer at dead center, with 4 surrounding floor blocks so it
        // sits on a small slab.
        level.m_7731_(origin.m_7918_(CENTER, 1, CENTER),
            BrainsModBlocks.LABOTOMIZER.get().m_49966_(), 3);
        // Pad floor blocks around the altar.
        level.m_7731_(origin.m_7918_(CENTER - 1, 1, CENTER), DungeonBlocks.floor(), 3);
        level.m_7731_(origin.m_7918_(CENTER + 1, 1, CENTER), DungeonBlocks.floor(), 3);
        level.m_7731_(origin.m_7918_(CENTER, 1, CENTER - 1), DungeonBlocks.floor(), 3);
        level.m_7731_(origin.m_7918_(CENTER, 1, CENTER + 1), DungeonBlocks.floor(), 3);
        // South loot chest.
        BlockPos chestPosSouth = origin.m_7918_(CENTER, 1, CENTER + 3);
        level.m_7731_(chestPosSouth, Blocks.f_50087_.m_49966_(), 3);
        if (level.m_7702_(chestPosSouth) instanceof ChestBlockEntity chest) {
            chest.m_59626_(new ResourceLocation("brains", "dungeons/flesh_sanctum"), rand.m_188505_());
        }
        // ── Spawners by the side walls, one block above the floor ───────
        // West side, just inside the west wall, at y=2.
        level.m_7731_(origin.m_7918_(1, 2, CENTER),
            BrainsModBlocks.BRAINIUM_SPAWNER.get().m_49966_(), 3);
        // And one matching on the east side for symmetry.
        level.m_7731_(origin.m_7918_(SIZE - 2, 2, CENTER),
            BrainsModBlocks.BRAINIUM_SPAWNER.get().m_49966_(), 3);
        // ── North loot chest ────────────────────────────────────────────
        BlockPos chestPosNorth = origin.m_7918_(CENTER, 1, 2);
        level.m_7731_(chestPosNorth, Blocks.f_50087_.m_49966_(), 3);
        if (level.m_7702_(chestPosNorth) instanceof ChestBlockEntity chest) {
            chest.m_59626_(new ResourceLocation("brains", "dungeons/flesh_sanctum"), rand.m_188505_());
        }
        // ── Theme crystals scattered around the floor (not on the dais) ─
        for (int dx = 1; dx <= SIZE - 2; dx++) {
            for (int dz = 1; dz <= SIZE - 2; dz++) {
                if ((dx == 2 || dx == SIZE - 3) && (dz == 2 || dz == SIZE - 3)) continue; // pillars cover
                if (dx >= CENTER - 1 && dx <= CENTER + 1
                    && dz >= CENTER - 1 && dz <= CENTER + 3) continue; // dais area + south chest
                if (dx == CENTER && dz == CENTER - 4) continue; // north chest
                if (rand.m_188503_(9) == 0) {
                    level.m_7731_(origin.m_7918_(dx, 1, dz),
                        BrainsModBlocks.BRAIN_CRYSTAL.get().m_49966_(), 3);
                } else if (rand.m_188503_(16) == 0) {
                    level.m_7731_(origin.m_7918_(dx, 1, dz),
                        BrainsModDecorBlocks.SYNAPSE_NODE.get().m_49966_(), 3);
                }
            }
        }
    }

    /**
     * Returns the lowest y at which the vaulted ceiling is solid for this
     * inner cell; the ceiling steps up toward (CENTER, CENTER).
     */
    private static int ceilingAt(int ix, int iz) {
        int cd = Math.max(Math.abs(ix - CENTER), Math.abs(iz - CENTER));
        // Within 2 of the center the vault is open up to the roof;
        // further out the ceiling steps down to y=7, then y=6.
        if (cd <= 2) return 9;
        if (cd <= 3) return 7;
        if (cd <= 5) return 6;
        return 5;
    }
}
