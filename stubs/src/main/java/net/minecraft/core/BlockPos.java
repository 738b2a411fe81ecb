// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.core;

/** A block position. */
public record BlockPos(int x, int y, int z) {
}
