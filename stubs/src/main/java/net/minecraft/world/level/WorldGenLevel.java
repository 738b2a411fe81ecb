// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level;

/** The level a feature places blocks in. */
public interface WorldGenLevel extends ServerLevelAccessor {
}
