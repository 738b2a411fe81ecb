// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.block;

/** A block that can hold water (its WATERLOGGED state gives a water fluid state). */
public interface SimpleWaterloggedBlock {
}
