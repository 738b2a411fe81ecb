package net.mcreator.brains.worldgen.dungeon;

import net.mcreator.brains.init.BrainsModDecorBlocks;
import net.mcreator.brains.worldgen.dungeon.piece.DungeonBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.VineBlock;

/**
 * Surface marker over the dungeon shaft: a walled enclosure with an
 * upward-facing infected vent at its centre, corner pillars, vines and
 * a tall neural-stalk beacon so it's discoverable.
 */
public class DungeonEntrance {

    public static void place(WorldGenLevel level, BlockPos center, RandomSource rand) {
        int cx = center.m_123341_();
        int cy = center.m_123342_();
        int cz = center.m_123343_();

        // Clear a 7×6×7 volume to air.
        for (int dx = -3; dx <= 3; dx++) {
            for (int dy = 0; dy <= 5; dy++) {
                for (int dz = -3; dz <= 3; dz++) {
                    level.m_7731_(new BlockPos(cx + dx, cy + dy, cz + dz),
                            Blocks.f_50016_.m_49966_(), 3);
                }
            }
        }

        // 5×5 floor, leaving the centre row over the shaft open
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                if (dz == 0 && dx >= -1 && dx <= 1) continue;
                level.m_7731_(new BlockPos(cx + dx, cy, cz + dz),
                        DungeonBlocks.floor(),
                        3);
            }
        }
        // Upward-facing infected vent at the floor centre
        level.m_7731_(new BlockPos(cx, cy, cz),
                BrainsModDecorBlocks.INFECTED_VENT.get().m_49966_()
                        .m_61124_(DirectionalBlock.f_52588_,
                                Direction.UP),
                3);

        // Walls 3 high, with a 3-wide, 2-high doorway on the +Z side
        for (int dy = 1; dy <= 3; dy++) {
            for (int dx = -2; dx <= 2; dx++) {
                for (int dz = -2; dz <= 2; dz++) {
                    if ((Math.abs(dx) == 2 || Math.abs(dz) == 2)
                            && !(dz == 2 && dx >= -1 && dx <= 1 && dy <= 2)) {
                        level.m_7731_(new BlockPos(cx + dx, cy + dy, cz + dz),
                                DungeonBlocks.wall(rand),
                                3);
                    }
                }
            }
        }

        // 4 corner pillars rising above the walls
        for (int sx : new int[]{-2, 2}) {
            for (int sz : new int[]{-2, 2}) {
                for (int dy = 4; dy <= 7; dy++) {
                    level.m_7731_(new BlockPos(cx + sx, cy + dy, cz + sz),
                            DungeonBlocks.pillar(rand),
                            3);
                }
            }
        }

        // Vine drape around the shaft opening
        for (int dy = 1; dy <= 2; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                if (rand.m_188503_(3) == 0) {
                    level.m_7731_(new BlockPos(cx + dx, cy + dy, cz - 1),
                            Blocks.f_50191_.m_49966_().m_61124_(
                                    VineBlock.f_57834_, true),
                            3);
                }
            }
            for (int dz = -1; dz <= 1; dz++) {
                if (rand.m_188503_(3) == 0) {
                    level.m_7731_(new BlockPos(cx + 1, cy + dy, cz + dz),
                            Blocks.f_50191_.m_49966_().m_61124_(
                                    VineBlock.f_57835_, true),
                            3);
                }
                if (rand.m_188503_(3) == 0) {
                    level.m_7731_(new BlockPos(cx - 1, cy + dy, cz + dz),
                            Blocks.f_50191_.m_49966_().m_61124_(
                                    VineBlock.f_57837_, true),
                            3);
                }
            }
        }

        // Neural stalk column as a visual beacon
        for (int dy = 1; dy <= 12; dy++) {
            level.m_7731_(new BlockPos(cx, cy + dy, cz - 1),
                    BrainsModDecorBlocks.NEURAL_STALK.get().m_49966_(), 3);
        }
        // Ganglion cap at the stalk top
        level.m_7731_(new BlockPos(cx, cy + 13, cz - 1),
                BrainsModDecorBlocks.GANGLION_CAP.get().m_49966_(), 3);
    }
}
