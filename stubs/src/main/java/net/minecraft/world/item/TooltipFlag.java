// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.item;

/** Whether tooltips show the advanced (F3+H) details. */
public enum TooltipFlag {
	/**
	 * An enum here; Minecraft's is an interface with these constants.
	 */
	NORMAL, ADVANCED
}
