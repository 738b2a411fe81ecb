// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
	/** overrideLimiter: the particle is shown even past the particle limit, which the stand-in does not have. */
	protected ParticleType(boolean overrideLimiter) {
	}
}
