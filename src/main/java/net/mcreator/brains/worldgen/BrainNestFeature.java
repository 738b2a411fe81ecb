/*
 * Builds a rounded mound on the column at the context origin, provided the origin passes the
 * m_60795_ check and the block under it passes the m_280296_ check. For each column inside a disc
 * of random radius, it stacks a body whose height shrinks toward the rim and caps it with a block
 * chosen by ring. It then rolls one of ten outcomes for the cell above that cap. The outOfBounds
 * helper skips every position outside the level's vertical range.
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
 * A low round mound of brain blocks, topped with scattered crystals, teeth
 * and decor, with an occasional grabber near its center.
 */
public class BrainNestFeature extends Feature<NoneFeatureConfiguration> {

    public BrainNestFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.m_159774_();
        BlockPos origin = ctx.m_159777_();
        RandomSource rand = ctx.m_225041_();

        if (!level.m_8055_(origin.m_7495_()).m_280296_()) return false;
        if (!level.m_8055_(origin).m_60795_()) return false;

        // Radius is 3 to 5, and the disc test below keeps columns by true distance: with radius 3,
        // offset (2,2) at about 2.83 is kept and (3,1) at about 3.16 is skipped.
        int radius = 3 + rand.m_188503_(3);

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                double dist = Math.sqrt(dx * dx + dz * dz);
                if (dist > radius) continue;

                // Adding 0.5 before the int cast rounds to nearest, and max floors it at 1. With
                // radius 4, the center gives 3.1 and so 3 blocks, distance 3 gives 1.15 and so 1,
                // and the rim (distance 4) gives 0.5, lifted to 1.
                int moundHeight = (int) Math.max(1, (radius - dist) * 0.65 + 0.5);
                for (int dy = 0; dy < moundHeight; dy++) {
                    BlockPos pos = origin.m_7918_(dx, dy, dz);
                    // Only this layer is skipped; lower or higher layers of the same column may
                    // still be placed.
                    if (outOfBounds(level, pos)) continue;
                    boolean isTop = dy == moundHeight - 1;
                    // The cap uses the cold variant on the outer half of the disc. With radius 4,
                    // a column at distance 2.24 gets a cold cap, while one at distance 1.41 keeps
                    // the plain block.
                    if (isTop) {
                        level.m_7731_(pos,
                                dist > radius * 0.5
                                        ? BrainsModBlocks.BRAIN_BLOCK_COLD.get().m_49966_()
                                        : BrainsModBlocks.BRAIN_BLOCK.get().m_49966_(),
                                2);
                    } else {
                        level.m_7731_(pos, BrainsModBlocks.BRAIN_BLOCK.get().m_49966_(), 2);
                    }
                }

                // This is the cell directly above the column's highest placed block, and it is
                // only decorated if it passes the m_60795_ check.
                BlockPos top = origin.m_7918_(dx, moundHeight, dz);
                if (outOfBounds(level, top)) continue;
                if (!level.m_8055_(top).m_60795_()) continue;

                // Five values place unconditionally, and values 2, 5 and 7 also need the column
                // within 1.5, 2.0 or 1.0 of the center. Values 8 and 9, and near-center values
                // rolled too far out, leave the cell untouched, so the grabber can only land on
                // the center and its eight neighbours (diagonal distance 1.41).
                int r = rand.m_188503_(10);
                if (r == 0) {
                    level.m_7731_(top, BrainsModBlocks.BRAIN_CRYSTAL.get().m_49966_(), 2);
                } else if (r == 1) {
                    level.m_7731_(top, BrainsModBlocks.BRAIN_TOOTH.get().m_49966_(), 2);
                } else if (r == 2 && dist < 1.5) {
                    if (level.m_8055_(top.m_7495_()).m_280296_()) {
                        level.m_7731_(top, BrainsModBlocks.GRABBER.get().m_49966_(), 2);
                    }
                } else if (r == 3) {
                    level.m_7731_(top, BrainsModDecorBlocks.NEURAL_STALK.get().m_49966_(), 2);
                } else if (r == 4) {
                    level.m_7731_(top, BrainsModDecorBlocks.GANGLION_CAP.get().m_49966_(), 2);
                } else if (r == 5 && dist < 2.0) {
                    level.m_7731_(top, BrainsModDecorBlocks.INFECTED_VENT.get().m_49966_(), 2);
                } else if (r == 6) {
                    level.m_7731_(top, BrainsModDecorBlocks.SYNAPSE_NODE.get().m_49966_(), 2);
                } else if (r == 7 && dist < 1.0) {
                    level.m_7731_(top, BrainsModDecorBlocks.NEURAL_STALK.get().m_49966_(), 2);
                }
            }
        }
        // Reports success whenever the origin checks passed, even if every position fell outside
        // the height range.
        return true;
    }

    /**
     * A y is valid from m_141937_ inclusive up to m_151558_ exclusive.
     */
    private static boolean outOfBounds(WorldGenLevel level, BlockPos p) {
        return p.m_123342_() < level.m_141937_() || p.m_123342_() >= level.m_151558_();
    }
}
