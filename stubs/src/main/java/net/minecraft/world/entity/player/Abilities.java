// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity.player;

public class Abilities {
	/** instabuild: creative mode's instant building */
	public boolean f_35937_;
}
