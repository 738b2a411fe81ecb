/*
 * Builds an underground hive room around the placement origin: it rejects the spot unless the
 * origin passes the fluid check and the surrounding ellipsoid is mostly solid, then carves the
 * chamber, sets a spawner at its center, digs corridors with end rooms, and scatters ceiling and
 * floor decorations. Every helper works from the same origin and the shared semi-axes RX, RY and
 * RZ, so a change to those constants reshapes the chamber, the corridor start and floor height,
 * and the decoration areas together. The carving must come before the decoration passes, because
 * those passes only fill cells that pass the m_60795_ check.
 */
package net.mcreator.brains.worldgen;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.brains.init.BrainsModBlocks;
import net.mcreator.brains.init.BrainsModDecorBlocks;
import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * An ellipsoid chamber with surrounding ganglion tunnels and a spawner.
 *
 *   - Requires a mostly solid core (so chambers don't punch into open caves).
 *   - Carves an ellipsoid of air and lathes a brain-block shell around it.
 *   - Drops a mob spawner block at the chamber center, configured with a
 *     Brainium or, less often, a Brain Zombie.
 *   - Cuts 1–3 short tunnels radiating outward, each ending in a small room,
 *     and places a chest in the room at the end of the first one.
 */
public class BrainHiveChamberFeature extends Feature<NoneFeatureConfiguration> {

    /**
     * Semi-axes of the chamber ellipsoid in blocks, horizontal 4 and vertical 3; every helper
     * below derives its offsets from these.
     */
    private static final int RX = 4;
    private static final int RY = 3;
    private static final int RZ = 4;

    public BrainHiveChamberFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.m_159774_();
        BlockPos origin = ctx.m_159777_();
        RandomSource rand = ctx.m_225041_();

        // Skip fluid positions and spots without a mostly solid surrounding core.
        if (!level.m_6425_(origin).m_76178_()) return false;
        if (!hasSolidCore(level, origin)) return false;

        carveEllipse(level, origin);
        placeSpawner(level, origin, rand);

        // Cardinal tunnels — pick 1..3 and put a chest at the end of the first one.
        List<Direction> dirs = shuffledHorizontals(rand);
        // One to three corridors, each 4 to 7 long; the shuffled list holds four distinct
        // directions, so indices 0..2 are always valid and no two corridors share a direction.
        int corridorCount = 1 + rand.m_188503_(3);
        boolean chestPlaced = false;

        for (int i = 0; i < corridorCount; i++) {
            int len = 4 + rand.m_188503_(4);
            BlockPos endCenter = carveCorridor(level, origin, dirs.get(i), len);
            carveEndRoom(level, endCenter, dirs.get(i));
            // Only the first end room gets a chest; later rooms stay empty.
            if (!chestPlaced) {
                placeChest(level, endCenter, rand);
                chestPlaced = true;
            }
        }

        addCeilingDetails(level, rand, origin);
        addDecorDetails(level, rand, origin);
        return true;
    }

    // ─── Spatial helpers ───────────────────────────────────────────────
    private boolean hasSolidCore(WorldGenLevel level, BlockPos center) {
        int total = 0;
        int solid = 0;
        for (int dx = -RX; dx <= RX; dx++)
            for (int dy = -RY; dy <= RY; dy++)
                for (int dz = -RZ; dz <= RZ; dz++) {
                    if (ellipseDist(dx, dy, dz) < 1.0) {
                        total++;
                        if (level.m_8055_(center.m_7918_(dx, dy, dz)).m_280296_()) solid++;
                    }
                }
        // Integer form of solid/total >= 0.6, which avoids floating point; for example, 200
        // interior cells need at least 120 solid ones.
        return total > 0 && solid * 10 >= total * 6;
    }

    private void carveEllipse(WorldGenLevel level, BlockPos center) {
        // The box extends 2 past each semi-axis so that the shell band (1.0 <= d < 1.4) fits
        // inside it: along x, dx=5 gives d=1.25 (shell) and dx=6 gives 1.5 (skipped); along y,
        // dy=4 gives 1.33.
        for (int dx = -RX - 2; dx <= RX + 2; dx++)
            for (int dy = -RY - 2; dy <= RY + 2; dy++)
                for (int dz = -RZ - 2; dz <= RZ + 2; dz++) {
                    BlockPos p = center.m_7918_(dx, dy, dz);
                    if (outOfBounds(level, p)) continue;
                    double d = ellipseDist(dx, dy, dz);
                    // Cells with d below 1.0 are opened, the band up to 1.4 becomes the shell, and
                    // cells beyond it are left untouched.
                    if (d < 1.0) {
                        level.m_7731_(p, Blocks.f_50016_.m_49966_(), 2);
                    } else if (d < 1.4) {
                        // Shell: cold brain on the upper half, regular brain below.
                        if (dy >= 0)
                            level.m_7731_(p, BrainsModBlocks.BRAIN_BLOCK_COLD.get().m_49966_(), 2);
                        else
                            level.m_7731_(p, BrainsModBlocks.BRAIN_BLOCK.get().m_49966_(), 2);
                    }
                }
    }

    private void placeSpawner(WorldGenLevel level, BlockPos origin, RandomSource rand) {
        level.m_7731_(origin, Blocks.f_50085_.m_49966_(), 2);
        if (level.m_7702_(origin) instanceof SpawnerBlockEntity spawner) {
            // A float below 0.7 picks BRAINIUM, so about 70% of spawners get it and the rest get
            // BRAIN_ZOMBIE.
            spawner.m_252803_(rand.m_188501_() < 0.7f
                    ? BrainsModEntities.BRAINIUM.get()
                    : BrainsModEntities.BRAIN_ZOMBIE.get(),
                    rand);
        }
    }

    private BlockPos carveCorridor(WorldGenLevel level, BlockPos origin, Direction dir, int len) {
        Direction perp = dir.m_122427_();
        // Corridors run at dy = -2, one above the chamber's lowest interior level, and are two
        // cells high.
        int floorDy = -RY + 1;
        int total = RX + len;
        // Starts at RX-1, inside the chamber, so the opening joins the carved space; with len 4 it
        // covers steps 3 through 8.
        for (int i = RX - 1; i <= total; i++) {
            BlockPos bottom = origin.m_7918_(dir.m_122429_() * i, floorDy, dir.m_122431_() * i);
            if (outOfBounds(level, bottom)) break;
            level.m_7731_(bottom, Blocks.f_50016_.m_49966_(), 2);
            level.m_7731_(bottom.m_7494_(), Blocks.f_50016_.m_49966_(), 2);
            // Lining starts at step RX+2 = 6, past the chamber shell; the floor and ceiling are
            // always set, while the side cells are only replaced where they are already solid, so
            // neighbouring open space is not sealed.
            if (i > RX + 1) {
                setBrainAlways(level, bottom.m_7495_());
                setBrainAlways(level, bottom.m_6630_(2));
                setBrainIfSolid(level, bottom.m_121945_(perp));
                setBrainIfSolid(level, bottom.m_7494_().m_121945_(perp));
                setBrainIfSolid(level, bottom.m_121945_(perp.m_122424_()));
                setBrainIfSolid(level, bottom.m_7494_().m_121945_(perp.m_122424_()));
            }
        }
        // One step beyond the last carved cell (9 out for len 4), at corridor floor height; this
        // becomes the end room's center.
        return origin.m_7918_(dir.m_122429_() * (total + 1), floorDy, dir.m_122431_() * (total + 1));
    }

    private void carveEndRoom(WorldGenLevel level, BlockPos center, Direction from) {
        for (int dx = -2; dx <= 2; dx++)
            for (int dz = -2; dz <= 2; dz++)
                for (int dy = -1; dy <= 2; dy++) {
                    BlockPos p = center.m_7918_(dx, dy, dz);
                    if (outOfBounds(level, p)) continue;
                    // A 5x5 footprint four cells high: the outer ring, the floor at dy=-1 and the
                    // ceiling at dy=2 are walls, leaving a 3x3x2 interior. The two cells at dy
                    // 0..1 on the side facing back along the corridor are left open as a doorway.
                    boolean isWall = (Math.abs(dx) == 2 || Math.abs(dz) == 2 || dy == -1 || dy == 2)
                            && !(dx == -2 * from.m_122429_() && dz == -2 * from.m_122431_() && dy >= 0 && dy <= 1);
                    if (isWall) {
                        setBrainAlways(level, p);
                    } else {
                        level.m_7731_(p, Blocks.f_50016_.m_49966_(), 2);
                    }
                }
    }

    private void placeChest(WorldGenLevel level, BlockPos center, RandomSource rand) {
        level.m_7731_(center, Blocks.f_50087_.m_49966_(), 2);
        if (level.m_7702_(center) instanceof ChestBlockEntity chest) {
            // Fills the chest from the vanilla simple_dungeon loot table, seeded from the
            // feature's random source.
            chest.m_59626_(new ResourceLocation("minecraft", "chests/simple_dungeon"), rand.m_188505_());
        }
    }

    private void addCeilingDetails(WorldGenLevel level, RandomSource rand, BlockPos origin) {
        int ceilDy = RY;
        int capRX = RX - 1;
        int capRZ = RZ - 1;
        for (int dx = -capRX; dx <= capRX; dx++) {
            for (int dz = -capRZ; dz <= capRZ; dz++) {
                // Horizontal ellipse test with radii shrunk to 3, which keeps the decorations
                // inside the chamber's interior footprint.
                double h = ((double) (dx * dx) / (capRX * capRX)) + ((double) (dz * dz) / (capRZ * capRZ));
                if (h > 1.0) continue;
                // Out of seven equal outcomes, 0 to 3 leave the cell bare (4/7), 4 places a
                // BLISTER_CHEST (1/7), and 5 or 6 hang a crystal column (2/7).
                int roll = rand.m_188503_(7);
                if (roll < 4) continue;
                if (roll == 4) {
                    // ceilDy itself (dy=3 at the center) lies in the shell, so decorations start
                    // one below it.
                    BlockPos p = origin.m_7918_(dx, ceilDy - 1, dz);
                    if (outOfBounds(level, p)) continue;
                    if (!level.m_8055_(p).m_60795_()) continue;
                    level.m_7731_(p, BrainsModDecorBlocks.BLISTER_CHEST.get().m_49966_(), 2);
                    continue;
                }
                int stHeight = 1 + rand.m_188503_(2);
                // A column 1 or 2 long grows downward and stops at the first cell that fails the
                // m_60795_ check.
                for (int s = 1; s <= stHeight; s++) {
                    BlockPos p = origin.m_7918_(dx, ceilDy - s, dz);
                    if (outOfBounds(level, p)) break;
                    if (!level.m_8055_(p).m_60795_()) break;
                    level.m_7731_(p, BrainsModBlocks.BRAIN_CRYSTAL.get().m_49966_(), 2);
                }
            }
        }
    }

    private static double ellipseDist(int dx, int dy, int dz) {
        // Normalized ellipsoid distance: 1.0 on the surface, for example (4,0,0) or (0,3,0);
        // (2,0,0) gives 0.5. The numerators are cast to double before division, so the result has
        // no integer truncation.
        return Math.sqrt((double) (dx * dx) / (RX * RX) + (double) (dy * dy) / (RY * RY)
                + (double) (dz * dz) / (RZ * RZ));
    }

    private static boolean outOfBounds(WorldGenLevel level, BlockPos p) {
        // Checks only the vertical range, with the minimum inclusive and the maximum exclusive; x
        // and z are never checked.
        return p.m_123342_() < level.m_141937_() || p.m_123342_() >= level.m_151558_();
    }

    private void setBrainAlways(WorldGenLevel level, BlockPos p) {
        if (outOfBounds(level, p)) return;
        level.m_7731_(p, BrainsModBlocks.BRAIN_BLOCK.get().m_49966_(), 2);
    }

    private void setBrainIfSolid(WorldGenLevel level, BlockPos p) {
        if (outOfBounds(level, p)) return;
        if (!level.m_8055_(p).m_280296_()) return;
        level.m_7731_(p, BrainsModBlocks.BRAIN_BLOCK.get().m_49966_(), 2);
    }

    private void addDecorDetails(WorldGenLevel level, RandomSource rand, BlockPos origin) {
        int floorDy = -RY + 1;
        int capRX = RX - 1;
        int capRZ = RZ - 1;
        for (int dx = -capRX; dx <= capRX; dx++) {
            for (int dz = -capRZ; dz <= capRZ; dz++) {
                double h = ((double) (dx * dx) / (capRX * capRX)) + ((double) (dz * dz) / (capRZ * capRZ));
                if (h > 1.0) continue;
                // Only one eligible cell in four is considered for decoration.
                if (rand.m_188503_(4) != 0) continue;
                // surface sits at dy=-3, the chamber's bottom shell row, and the decoration goes
                // one above it on the lowest interior level.
                BlockPos surface = origin.m_7918_(dx, floorDy - 1, dz);
                if (!level.m_8055_(surface).m_280296_()) continue;
                BlockPos above = surface.m_7494_();
                if (!level.m_8055_(above).m_60795_()) continue;

                switch (rand.m_188503_(5)) {
                    case 0 -> level.m_7731_(above, BrainsModDecorBlocks.NEURAL_STALK.get().m_49966_(), 2);
                    case 1 -> level.m_7731_(above, BrainsModDecorBlocks.GANGLION_CAP.get().m_49966_(), 2);
                    case 2 -> level.m_7731_(above, BrainsModDecorBlocks.INFECTED_VENT.get().m_49966_(), 2);
                    case 3 -> level.m_7731_(above, BrainsModDecorBlocks.SYNAPSE_NODE.get().m_49966_(), 2);
                    case 4 -> {
                        // double-high stalk
                        level.m_7731_(above, BrainsModDecorBlocks.NEURAL_STALK.get().m_49966_(), 2);
                        BlockPos above2 = above.m_7494_();
                        // The second stalk segment is only added when the cell above passes the
                        // same check as the first.
                        if (level.m_8055_(above2).m_60795_())
                            level.m_7731_(above2, BrainsModDecorBlocks.NEURAL_STALK.get().m_49966_(), 2);
                    }
                    default -> { }
                }
            }
        }
    }

    private List<Direction> shuffledHorizontals(RandomSource rand) {
        List<Direction> dirs = new ArrayList<>(List.of(Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST));
        // Fisher–Yates shuffle: each step swaps slot i with a random slot from 0..i, so all 24
        // orders are possible.
        for (int i = dirs.size() - 1; i > 0; i--) {
            int j = rand.m_188503_(i + 1);
            Direction tmp = dirs.get(i);
            dirs.set(i, dirs.get(j));
            dirs.set(j, tmp);
        }
        return dirs;
    }
}
