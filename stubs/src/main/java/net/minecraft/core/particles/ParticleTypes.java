// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.core.particles;

/** The vanilla particle types the mod shows. */
public class ParticleTypes {
	public static final ParticleType<DustParticleOptions> f_123811_ = new ParticleType<>(false) { // DUST
	};
	public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>(false) { // BLOCK
	};
	public static final SimpleParticleType f_123744_ = new SimpleParticleType(false); // FLAME
	public static final SimpleParticleType f_123745_ = new SimpleParticleType(false); // SOUL_FIRE_FLAME
	public static final SimpleParticleType f_123750_ = new SimpleParticleType(false); // HEART
	public static final SimpleParticleType f_123753_ = new SimpleParticleType(false); // ITEM_SLIME
	public static final SimpleParticleType f_123755_ = new SimpleParticleType(false); // LARGE_SMOKE
	public static final SimpleParticleType f_123756_ = new SimpleParticleType(false); // LAVA
	public static final SimpleParticleType f_123757_ = new SimpleParticleType(false); // MYCELIUM
	public static final SimpleParticleType f_123760_ = new SimpleParticleType(false); // PORTAL
	public static final SimpleParticleType f_123762_ = new SimpleParticleType(false); // SMOKE
	public static final SimpleParticleType f_123771_ = new SimpleParticleType(false); // WITCH
	public static final SimpleParticleType f_123810_ = new SimpleParticleType(false); // END_ROD
	public static final SimpleParticleType f_123812_ = new SimpleParticleType(false); // EXPLOSION_EMITTER
	public static final SimpleParticleType f_123813_ = new SimpleParticleType(false); // EXPLOSION
	public static final SimpleParticleType f_276452_ = new SimpleParticleType(false); // CHERRY_LEAVES
}
