// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
	int m_141937_();

	int m_151558_();
}
