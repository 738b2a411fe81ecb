/*
 * Drives a faint, drifting dust particle on the client. The nested provider creates one particle
 * per spawn request, passing the spawn velocity and the sprite set through. The constructor picks
 * a random size, lifetime, slight velocity jitter and tint, and starts the particle at alpha 0.
 * Each tick then recomputes alpha from f_107224_ against the lifetime f_107225_, so the particle
 * fades in, holds at PEAK_ALPHA and fades out.
 */
package net.mcreator.brains.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class InfectionDustParticle extends TextureSheetParticle {

    /**
     * This alpha is kept for the whole middle of the lifetime; the fade windows below are measured
     * in ticks.
     */
    private static final float PEAK_ALPHA = 0.20F;
    private static final int FADE_IN = 20;
    private static final int FADE_OUT = 30;

    public static InfectionDustParticleProvider provider(SpriteSet spriteSet) {
        return new InfectionDustParticleProvider(spriteSet);
    }

    public static class InfectionDustParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public InfectionDustParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double vx, double vy, double vz) {
            return new InfectionDustParticle(level, x, y, z, vx, vy, vz, this.spriteSet);
        }
    }

    protected InfectionDustParticle(ClientLevel level, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(level, x, y, z);
        this.m_108335_(spriteSet);
        this.f_107663_ = 0.06F + f_107223_.m_188501_() * 0.06F;
        // The base lifetime of 80 is at least FADE_IN + FADE_OUT (50), so the fade-in and fade-out
        // windows do not overlap.
        this.f_107225_ = 80 + f_107223_.m_188503_(80);
        // Setting this field to 0 at construction stays in effect for the particle's whole life,
        // since nothing later assigns it.
        this.f_107226_ = 0.0F;
        this.f_107219_ = false;

        // The spawn velocity is kept and nudged by a small random amount around it, with half as
        // much vertical jitter as horizontal.
        this.f_107215_ = vx + (f_107223_.m_188500_() - 0.5) * 0.008;
        this.f_107216_ = vy + (f_107223_.m_188500_() - 0.5) * 0.004;
        this.f_107217_ = vz + (f_107223_.m_188500_() - 0.5) * 0.008;

        this.f_107227_ = 0.88F + f_107223_.m_188501_() * 0.12F;
        this.f_107228_ = 0.35F + f_107223_.m_188501_() * 0.15F;
        this.f_107229_ = 0.65F + f_107223_.m_188501_() * 0.15F;
        // The particle starts invisible, and m_5989_ overwrites this value every tick.
        this.f_107230_ = 0.0F;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // Fade in, hold, then fade out before the end of the lifetime
        if(this.f_107224_ < FADE_IN) {
            // This ramp is linear: at tick 10 alpha is 0.20 × 10/20 = 0.10.
            this.f_107230_ = PEAK_ALPHA * ((float)this.f_107224_ / (float)FADE_IN);
        } else if(this.f_107224_ > this.f_107225_ - FADE_OUT) {
            // With a lifetime of 100, tick 85 gives 0.20 × 15/30 = 0.10, and the value reaches 0
            // at tick 100.
            this.f_107230_ = PEAK_ALPHA * ((float)(this.f_107225_ - this.f_107224_) / (float)FADE_OUT);
        } else {
            this.f_107230_ = PEAK_ALPHA;
        }
        // This floor keeps alpha from going negative if the counter passes f_107225_ and the
        // numerator above turns negative.
        this.f_107230_ = Math.max(0.0F, this.f_107230_);
    }
}
