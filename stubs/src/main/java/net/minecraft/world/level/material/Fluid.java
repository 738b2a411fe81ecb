// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

/** A kind of fluid (empty, water). */
public abstract class Fluid {
	private final FluidState defaultState;

	protected Fluid() {
		this.defaultState = new FluidState(this, 0, false);
	}

	/** getTickDelay: ticks between two spreads of the fluid. */
	public abstract int m_6718_(LevelReader level);

	public FluidState defaultFluidState() {
		return defaultState;
	}
}
