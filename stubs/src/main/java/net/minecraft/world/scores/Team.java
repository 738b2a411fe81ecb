// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.scores;

public abstract class Team {
	public abstract String m_5758_();
}
