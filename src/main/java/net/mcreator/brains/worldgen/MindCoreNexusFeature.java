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
 * MindCoreNexusFeature — a small surface structure.
 *
 * Layout:
 *   - A 3x3 platform of brain block
 *   - 4 neural-stalk columns at the corners, 1-2 blocks tall
 *   - A brain-block pedestal in the center with a blister chest on top
 *   - 8 synapse nodes on a ring of radius 3
 *   - Ganglion caps and infected vents scattered around the rim
 */
public class MindCoreNexusFeature extends Feature<NoneFeatureConfiguration> {

    public MindCoreNexusFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.m_159774_();
        BlockPos origin = ctx.m_159777_();
        RandomSource rand = ctx.m_225041_();

        // Require solid ground below and air at the origin
        if (!level.m_8055_(origin.m_7495_()).m_280296_()) return false;
        if (!level.m_8055_(origin).m_60795_()) return false;

        // 3x3 brain-block platform
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                BlockPos p = origin.m_7918_(dx, 0, dz);
                if (outOfBounds(level, p)) continue;
                level.m_7731_(p, BrainsModBlocks.BRAIN_BLOCK.get().m_49966_(), 2);
            }
        }

        // 4 neural-stalk columns at the platform corners, 1-2 blocks tall
        int[][] corners = {{-1, -1}, {-1, 1}, {1, -1}, {1, 1}};
        for (int[] c : corners) {
            BlockPos col = origin.m_7918_(c[0], 1, c[1]);
            if (outOfBounds(level, col)) continue;
            level.m_7731_(col, BrainsModDecorBlocks.NEURAL_STALK.get().m_49966_(), 2);
            if (rand.m_188499_()) {
                BlockPos col2 = col.m_7494_();
                if (!outOfBounds(level, col2)) {
                    level.m_7731_(col2, BrainsModDecorBlocks.NEURAL_STALK.get().m_49966_(), 2);
                }
            }
        }

        // Core pedestal: brain block + blister chest on top of the center
        BlockPos pedestal = origin.m_7494_();
        BlockPos container = origin.m_6630_(2);
        if (!outOfBounds(level, pedestal)) {
            level.m_7731_(pedestal, BrainsModBlocks.BRAIN_BLOCK.get().m_49966_(), 2);
        }
        if (!outOfBounds(level, container)) {
            level.m_7731_(container, BrainsModDecorBlocks.BLISTER_CHEST.get().m_49966_(), 2);
        }

        // 8 synapse nodes on a ring at radius 3
        for (int i = 0; i < 8; i++) {
            double angle = (i * Math.PI) / 4.0;
            int nx = (int) Math.round(Math.cos(angle) * 3);
            int nz = (int) Math.round(Math.sin(angle) * 3);
            BlockPos ground = findGround(level, origin.m_7918_(nx, 0, nz));
            if (ground == null) continue;
            // Brain block replaces the ground beneath, then the synapse node on top
            level.m_7731_(ground.m_7495_(), BrainsModBlocks.BRAIN_BLOCK.get().m_49966_(), 2);
            level.m_7731_(ground, BrainsModDecorBlocks.SYNAPSE_NODE.get().m_49966_(), 2);
        }

        // Ganglion caps and infected vents scattered 2-4.5 blocks from the center
        for (int dx = -4; dx <= 4; dx++) {
            for (int dz = -4; dz <= 4; dz++) {
                double dist = Math.sqrt(dx * dx + dz * dz);
                if (dist < 2 || dist > 4.5) continue;
                if (rand.m_188503_(3) != 0) continue;
                BlockPos g = findGround(level, origin.m_7918_(dx, 0, dz));
                if (g == null) continue;
                if (level.m_8055_(g).m_60795_()) {
                    if (rand.m_188499_()) {
                        level.m_7731_(g, BrainsModDecorBlocks.GANGLION_CAP.get().m_49966_(), 2);
                    } else {
                        level.m_7731_(g, BrainsModDecorBlocks.INFECTED_VENT.get().m_49966_(), 2);
                    }
                }
            }
        }
        return true;
    }

    private BlockPos findGround(WorldGenLevel level, BlockPos hint) {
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
        return p.m_123342_() < level.m_141937_() || p.m_123342_() >= level.m_151558_();
    }
}
