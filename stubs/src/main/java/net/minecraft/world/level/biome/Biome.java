// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level.biome;

/** A biome: the stand-in keeps its base temperature (0.8 by default, as plains). */
public class Biome {
	private final float baseTemperature;

	public Biome() {
		this(0.8F);
	}

	public Biome(float baseTemperature) {
		this.baseTemperature = baseTemperature;
	}

	/** getBaseTemperature */
	public float m_47554_() {
		return baseTemperature;
	}
}
