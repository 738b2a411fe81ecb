package net.mcreator.brains.worldgen.dungeon.piece;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;

/**
 * A single dungeon-piece template. Concrete implementations encode block
 * layout directly as Java calls.
 */
public interface DungeonPiece {
    /** Bounding box in block dimensions ({@code [x, y, z]}). */
    int[] size();

    /**
     * Local position of this piece's doorway on the floor plane.
     *
     * Entries: {@code {x, z}}.
     */
    int[] doorwayCenter();

    /**
     * Place blocks + loot containers. Pieces author in local coordinates
     * relative to {@code origin} (the bounding-box min corner).
     */
    void place(WorldGenLevel level, BlockPos origin, RandomSource rand);
}
