// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.client.particle;

/** The sheet a particle is drawn on. */
@FunctionalInterface
public interface ParticleRenderType {
	/** PARTICLE_SHEET_TRANSLUCENT */
	ParticleRenderType f_107431_ = () -> "particle_sheet_translucent";

	String name();
}
