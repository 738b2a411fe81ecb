// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.model.geom.builders;

/** How far a box grows on every side, in 1/16 block. */
public class CubeDeformation {
	/**
	 * One growth for all axes; the game's deformation grows x, y and z separately.
	 */
	final float grow;

	public CubeDeformation(float grow) {
		this.grow = grow;
	}
}
