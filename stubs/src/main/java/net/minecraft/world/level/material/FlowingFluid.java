// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.material;

/** A fluid that flows: its states have an amount (1..8, 8 for a source) and a falling flag. */
public abstract class FlowingFluid extends Fluid {
	/** getSource: the full (source) state of this fluid. */
	public FluidState m_76068_(boolean falling) {
		return new FluidState(this, 8, falling);
	}
}
