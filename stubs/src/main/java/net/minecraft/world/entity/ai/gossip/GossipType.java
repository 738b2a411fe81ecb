// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity.ai.gossip;

public enum GossipType {
	/**
	 * Names only; Minecraft's constants also carry weights and decay.
	 */
	MAJOR_NEGATIVE, MINOR_NEGATIVE, MINOR_POSITIVE, MAJOR_POSITIVE, TRADING
}
