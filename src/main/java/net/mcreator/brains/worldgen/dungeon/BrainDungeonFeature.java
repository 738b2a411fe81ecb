package net.mcreator.brains.worldgen.dungeon;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.function.Supplier;

import net.mcreator.brains.worldgen.dungeon.piece.BrainCorridor;
import net.mcreator.brains.worldgen.dungeon.piece.BrainCross;
import net.mcreator.brains.worldgen.dungeon.piece.BrainCube;
import net.mcreator.brains.worldgen.dungeon.piece.BrainTower;
import net.mcreator.brains.worldgen.dungeon.piece.CortexNest;
import net.mcreator.brains.worldgen.dungeon.piece.DungeonPiece;
import net.mcreator.brains.worldgen.dungeon.piece.FleshSanctum;
import net.mcreator.brains.worldgen.dungeon.piece.SporeGrotto;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Multi-room dungeon.
 *
 * <p>Rolls 2–4 pieces from {@link #PIECES} (cube room, corridor, tower,
 * cross, flesh sanctum, spore grotto, cortex nest), places the first
 * on the floor found below the origin, and chains the rest along +Z at
 * the same height, opening a doorway between neighbouring pieces. If the
 * first piece lies well below the surface, a shaft is dug from it up to
 * the surface and topped with a {@link DungeonEntrance}.
 */
public class BrainDungeonFeature extends Feature<NoneFeatureConfiguration> {

    private static final List<Supplier<DungeonPiece>> PIECES = List.of(
            BrainCube::new,
            BrainCorridor::new,
            BrainTower::new,
            BrainCross::new,
            FleshSanctum::new,
            SporeGrotto::new,
            CortexNest::new
    );

    public BrainDungeonFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    public static boolean placeAt(WorldGenLevel level, BlockPos origin, RandomSource rand) {
        BlockPos floor = findFloor(level, origin);
        if (floor == null) return false;

        int numRooms = 2 + rand.m_188503_(3);

        // ── Place first piece centred on the floor position ──
        DungeonPiece firstPiece = PIECES.get(rand.m_188503_(PIECES.size())).get();
        int[] firstSz = firstPiece.size();
        BlockPos firstOrigin = floor.m_7918_(
                -(firstSz[0] / 2), 0, -(firstSz[2] / 2));
        firstPiece.place(level, firstOrigin, rand);

        // ── Chain subsequent pieces along +Z ──
        BlockPos prevOrigin = firstOrigin;
        int[] prevSz = firstSz;
        int centreX = firstOrigin.m_123341_() + firstSz[0] / 2;

        for (int r = 1; r < numRooms; r++) {
            DungeonPiece piece = PIECES.get(rand.m_188503_(PIECES.size())).get();
            int[] sz = piece.size();
            int northZ = prevOrigin.m_123343_() + prevSz[2];
            BlockPos roomOrigin = new BlockPos(
                    centreX - sz[0] / 2,
                    prevOrigin.m_123342_(),
                    northZ);
            piece.place(level, roomOrigin, rand);

            // Hollow a 3×3 doorway through the walls between previous and next piece.
            int tx = centreX - 1;
            int ty0 = prevOrigin.m_123342_() + 1;
            int southWallZ = prevOrigin.m_123343_() + prevSz[2] - 1;
            for (int x = tx; x <= tx + 2; x++) {
                for (int y = ty0; y <= ty0 + 2; y++) {
                    level.m_7731_(new BlockPos(x, y, southWallZ),
                            Blocks.f_50016_.m_49966_(), 3);
                    level.m_7731_(new BlockPos(x, y, northZ),
                            Blocks.f_50016_.m_49966_(), 3);
                }
            }

            prevOrigin = roomOrigin;
            prevSz = sz;
        }

        // ── Vertical shaft from first piece to surface ──
        int[] dc = firstPiece.doorwayCenter();
        int shaftX = firstOrigin.m_123341_() + dc[0];
        int shaftZ = firstOrigin.m_123343_() + dc[1];
        int startY = firstOrigin.m_123342_() + 1;

        int surfaceY = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, shaftX, shaftZ);
        if (surfaceY > startY + 3) {
            for (int y = startY; y < surfaceY; y++) {
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        level.m_7731_(new BlockPos(shaftX + dx, y, shaftZ + dz),
                                Blocks.f_50016_.m_49966_(), 3);
                    }
                }
            }
            DungeonEntrance.place(level, new BlockPos(shaftX, surfaceY, shaftZ), rand);
        }
        return true;
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        return placeAt(ctx.m_159774_(), ctx.m_159777_(), ctx.m_225041_());
    }

    private static BlockPos findFloor(WorldGenLevel level, BlockPos start) {
        BlockPos pos = start;
        for (int i = 0; i < 24; i++) {
            if (level.m_8055_(pos.m_7495_()).m_280296_()) return pos;
            pos = pos.m_7495_();
            if (pos.m_123342_() < level.m_141937_() + 5) return null;
        }
        return null;
    }
}
