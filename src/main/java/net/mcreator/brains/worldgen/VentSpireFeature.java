/*
 * Places a cluster of infected-vent spires on a surface, after checking for solid ground under the
 * origin and air at the origin. Each spire picks a random base near the origin and drops it onto
 * the ground with findGround. It then stacks vents upward, sometimes caps the tip with brain
 * block, and scatters stalks and caps around the base. The method reports success only if at least
 * one vent block was set.
 */
package net.mcreator.brains.worldgen;

import com.mojang.serialization.Codec;

import net.mcreator.brains.init.BrainsModBlocks;
import net.mcreator.brains.init.BrainsModDecorBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * VentSpireFeature — 2-4 vertical infected-vent spires, 3-7 blocks tall,
 * each ringed by a scatter of neural stalks and ganglion caps.
 */
public class VentSpireFeature extends Feature<NoneFeatureConfiguration> {

    public VentSpireFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.m_159774_();
        BlockPos origin = ctx.m_159777_();
        RandomSource rand = ctx.m_225041_();

        if (!level.m_8055_(origin.m_7495_()).m_280296_()) return false;
        if (!level.m_8055_(origin).m_60795_()) return false;

        // nextInt(3) yields 0 to 2, so 2 to 4 spires.
        int spireCount = 2 + rand.m_188503_(3);
        boolean placed = false;
        for (int s = 0; s < spireCount; s++) {
            // Offsets range from -2 to 2, so every spire base stays within a 5x5 square around the
            // origin.
            int ox = rand.m_188503_(5) - 2;
            int oz = rand.m_188503_(5) - 2;
            BlockPos base = origin.m_7918_(ox, 0, oz);
            BlockPos ground = findGround(level, base);
            if (ground == null) continue;
            int height = 3 + rand.m_188503_(5); // 3-7 blocks tall
            for (int y = 0; y < height; y++) {
                BlockPos p = ground.m_6630_(y);
                // The column is cut short at the top build limit.
                if (outOfBounds(level, p)) break;
                // The base cell is always air because findGround returned it, so y > 0 only
                // matters higher up, where the spire stops at the first solid block instead of
                // replacing terrain or an earlier spire.
                if (!level.m_8055_(p).m_60795_() && y > 0) break;
                level.m_7731_(p, BrainsModDecorBlocks.INFECTED_VENT.get().m_49966_(), 2);
                placed = true;
            }
            // Occasional brain block on the tip
            BlockPos tip = ground.m_6630_(height);
            if (!outOfBounds(level, tip) && level.m_8055_(tip).m_60795_()) {
                // There is a 1 in 3 chance of a brain block on the tip, and only if that cell is
                // air.
                if (rand.m_188503_(3) == 0) {
                    level.m_7731_(tip, BrainsModBlocks.BRAIN_BLOCK.get().m_49966_(), 2);
                }
            }
            // Ring of ganglion caps / neural stalks at the base
            for (int dx = -3; dx <= 3; dx++) {
                for (int dz = -3; dz <= 3; dz++) {
                    // This keeps a disc of radius 3: (2,2) gives 8 and is kept, while (3,1) gives
                    // 10 and is skipped.
                    if (dx * dx + dz * dz > 9) continue;
                    // Each cell in the disc has a 1 in 4 chance.
                    if (rand.m_188503_(4) != 0) continue;
                    // The disc is centred on the unsnapped base, so each cell finds its own ground
                    // height.
                    BlockPos top = findGround(level, base.m_7918_(dx, 0, dz));
                    if (top == null) continue;
                    if (level.m_8055_(top).m_60795_()) {
                        if (rand.m_188499_()) {
                            level.m_7731_(top, BrainsModDecorBlocks.NEURAL_STALK.get().m_49966_(), 2);
                        } else {
                            level.m_7731_(top, BrainsModDecorBlocks.GANGLION_CAP.get().m_49966_(), 2);
                        }
                    }
                }
            }
        }
        // The result is false when no spire found ground or could place a vent.
        return placed;
    }

    private BlockPos findGround(WorldGenLevel level, BlockPos hint) {
        // The scan runs from 3 above the hint down to 3 below and returns the highest air cell
        // over a solid block. For example, terrain 2 higher than the hint gives hint+2.
        for (int dy = 3; dy >= -3; dy--) {
            BlockPos below = hint.m_7918_(0, dy - 1, 0);
            BlockPos above = hint.m_7918_(0, dy, 0);
            if (outOfBounds(level, above)) continue;
            if (level.m_8055_(below).m_280296_() && level.m_8055_(above).m_60795_()) {
                return above;
            }
        }
        return null;
    }

    private static boolean outOfBounds(WorldGenLevel level, BlockPos p) {
        // Valid Y values run from the minimum build height, inclusive, to the maximum, exclusive.
        return p.m_123342_() < level.m_141937_() || p.m_123342_() >= level.m_151558_();
    }
}
