// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.chunk;

/** The level's chunks; the stand-in keeps its blocks in the level itself. */
public abstract class ChunkSource {
}
