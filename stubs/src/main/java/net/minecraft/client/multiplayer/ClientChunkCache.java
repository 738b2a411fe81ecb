// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.chunk.ChunkSource;

/** The client level's chunks; its blocks are kept in the level itself. */
public class ClientChunkCache extends ChunkSource {
}
