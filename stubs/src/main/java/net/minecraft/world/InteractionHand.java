// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world;

public enum InteractionHand {
	MAIN_HAND, OFF_HAND
}
