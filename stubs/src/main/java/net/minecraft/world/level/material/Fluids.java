// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public class Fluids {
	public static final Fluid EMPTY = new Fluid() {
		@Override
		public int m_6718_(LevelReader level) {
			return 0;
		}
	};
	/** WATER; spreads every 5 ticks. */
	public static final FlowingFluid f_76193_ = new FlowingFluid() {
		@Override
		public int m_6718_(LevelReader level) {
			return 5;
		}
	};
}
