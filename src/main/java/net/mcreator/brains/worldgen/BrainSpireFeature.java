/*
 * Grows a single-column pillar of random height upward from the origin, after the same two origin
 * checks as the nest mound, and returns false without placing anything if either check fails. It
 * first sets a cross-shaped footing under the origin's four horizontal neighbours. It then fills
 * the pillar in three bands chosen by relative height, adding random side bumps, and caps the tip.
 * Finally it scatters ground decor in a roughly circular ring around the base. Every write goes
 * through the same vertical-range guard, outOfBounds.
 */
package net.mcreator.brains.worldgen;

import com.mojang.serialization.Codec;

import net.mcreator.brains.init.BrainsModBlocks;
import net.mcreator.brains.init.BrainsModDecorBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * A tall vertical formation that grows up from the floor — a brain-block
 * pillar with synapse nodes on its sides, a ganglion cap at the tip and
 * small decor scattered around its base.
 */
public class BrainSpireFeature extends Feature<NoneFeatureConfiguration> {

    public BrainSpireFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.m_159774_();
        BlockPos origin = ctx.m_159777_();
        RandomSource rand = ctx.m_225041_();

        if (!level.m_8055_(origin.m_7495_()).m_280296_()) return false;
        if (!level.m_8055_(origin).m_60795_()) return false;

        // Height ranges from 7 to 14 blocks.
        int height = 7 + rand.m_188503_(8);

        // The four footing blocks are overwritten with no check of what was there; only the range
        // guard applies.
        for (Direction d : Direction.Plane.HORIZONTAL) {
            BlockPos side = origin.m_7495_().m_121945_(d);
            if (outOfBounds(level, side)) continue;
            level.m_7731_(side, BrainsModBlocks.BRAIN_BLOCK.get().m_49966_(), 2);
        }

        for (int y = 0; y < height; y++) {
            BlockPos pos = origin.m_6630_(y);
            // This uses break rather than continue because once one y is past the top limit, every
            // higher y is too.
            if (outOfBounds(level, pos)) break;
            // Bands use the fraction of the height. With height 10, y 0 to 3 are plain, y 4 to 7
            // have a one-in-three chance of the cold variant, and y 8 and 9 use the second cold
            // block.
            float frac = y / (float) height;
            if (frac < 0.4f) {
                level.m_7731_(pos, BrainsModBlocks.BRAIN_BLOCK.get().m_49966_(), 2);
            } else if (frac < 0.75f) {
                level.m_7731_(pos, rand.m_188503_(3) == 0
                        ? BrainsModBlocks.BRAIN_BLOCK_COLD.get().m_49966_()
                        : BrainsModBlocks.BRAIN_BLOCK.get().m_49966_(),
                        2);
            } else {
                level.m_7731_(pos, BrainsModBlocks.BRAIN_BLOCK_COLD_2.get().m_49966_(), 2);
            }

            // Bumps start at y 3 with a one-in-five chance and need the neighbouring cell to pass
            // the m_60795_ check. The continues skip only the bump, since the pillar block for
            // this y is already set.
            if (y > 2 && rand.m_188503_(5) == 0) {
                Direction bumpDir = Direction.Plane.HORIZONTAL.m_235690_(rand);
                BlockPos bump = pos.m_121945_(bumpDir);
                if (outOfBounds(level, bump)) continue;
                if (!level.m_8055_(bump).m_60795_()) continue;
                level.m_7731_(bump, BrainsModDecorBlocks.SYNAPSE_NODE.get().m_49966_(), 2);
            }
        }

        // The cap sits one above the last pillar block. If the pillar loop broke early, the tip is
        // out of range too and no cap is placed.
        BlockPos tip = origin.m_6630_(height);
        if (!outOfBounds(level, tip) && level.m_8055_(tip).m_60795_()) {
            level.m_7731_(tip, BrainsModDecorBlocks.GANGLION_CAP.get().m_49966_(), 2);
        }

        for (int dx = -3; dx <= 3; dx++)
            for (int dz = -3; dz <= 3; dz++) {
                if (dx == 0 && dz == 0) continue;
                // Keeps offsets with squared distance up to 10, so (3,1) at exactly 10 stays,
                // while (3,2) at 13 and the corners are dropped. Each kept cell then has a
                // one-in-four chance to be considered.
                if (dx * dx + dz * dz > 10) continue;
                if (rand.m_188503_(4) != 0) continue;
                BlockPos ground = origin.m_7918_(dx, 0, dz);
                if (!level.m_8055_(ground.m_7495_()).m_280296_()) continue;
                if (!level.m_8055_(ground).m_60795_()) continue;
                // Values 0 and 2 both place a neural stalk, so half the decor are stalks, a
                // quarter are teeth and a quarter are synapse nodes.
                int r = rand.m_188503_(4);
                if (r == 0)
                    level.m_7731_(ground, BrainsModDecorBlocks.NEURAL_STALK.get().m_49966_(), 2);
                else if (r == 1)
                    level.m_7731_(ground, BrainsModBlocks.BRAIN_TOOTH.get().m_49966_(), 2);
                else if (r == 2)
                    level.m_7731_(ground, BrainsModDecorBlocks.NEURAL_STALK.get().m_49966_(), 2);
                else
                    level.m_7731_(ground, BrainsModDecorBlocks.SYNAPSE_NODE.get().m_49966_(), 2);
            }
        // True whenever the origin checks passed, however much of the spire was actually placed.
        return true;
    }

    /**
     * A y is valid from m_141937_ inclusive up to m_151558_ exclusive, the same rule the nest
     * feature uses.
     */
    private static boolean outOfBounds(WorldGenLevel level, BlockPos p) {
        return p.m_123342_() < level.m_141937_() || p.m_123342_() >= level.m_151558_();
    }
}
