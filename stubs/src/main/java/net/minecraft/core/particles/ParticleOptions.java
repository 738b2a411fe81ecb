// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.core.particles;

/** A particle to show: its type and options. */
public interface ParticleOptions {
	ParticleType<?> m_6012_();
}
