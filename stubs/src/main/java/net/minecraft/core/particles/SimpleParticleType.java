// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.core.particles;

/** A particle type that carries no options: the type is its own options. */
public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
	public SimpleParticleType(boolean overrideLimiter) {
		super(overrideLimiter);
	}

	@Override
	public SimpleParticleType m_6012_() {
		return this;
	}
}
