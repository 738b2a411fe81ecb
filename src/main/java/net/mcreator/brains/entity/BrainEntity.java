/*
 * Implements a stationary mob with no AI goals that tumbles while airborne and hatches after a
 * fixed time. Each server tick records the vertical velocity before the base tick runs. updateSpin
 * then turns a landing into an impact sound and adds random airborne spin to rotation angles kept
 * in synced data. tickHatch counts up to a cracking phase and finally spawns a Brainium and
 * removes this entity. The rotation angles, spin and hatch counter are saved and reloaded, so a
 * pending hatch resumes where it left off.
 */
package net.mcreator.brains.entity;

import net.mcreator.brains.init.BrainsModCustomSounds;
import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class BrainEntity extends PathfinderMob implements IBrainAlly {

    /**
     * Rotation angles that grow by spinX and spinZ on every server tick and are never wrapped or
     * clamped; as synced entity data they are sent to clients rather than staying on the server.
     */
    public static final EntityDataAccessor<Float> DATA_ROT_X =
            SynchedEntityData.m_135353_(BrainEntity.class, EntityDataSerializers.f_135029_);
    public static final EntityDataAccessor<Float> DATA_ROT_Z =
            SynchedEntityData.m_135353_(BrainEntity.class, EntityDataSerializers.f_135029_);

    // Spin physics — server side, random while airborne, decaying once landed
    private float spinX = 0f;
    /**
     * Like spinX, the per-tick increment added to its rotation angle; it stays within ±0.25 while
     * airborne and decays to exactly zero on the ground.
     */
    private float spinZ = 0f;

    /**
     * Ground state from the previous tick, so a landing is detected only on the change from
     * airborne to grounded, not on every grounded tick; it is not saved, so after a reload it
     * starts false.
     */
    private boolean wasOnGround = false;
    /**
     * Vertical velocity captured before the base tick moves the entity, so the landing check still
     * sees how fast it was falling.
     */
    private double  prevYVelocity = 0.0;

    // Hatch timer: after 400 ticks the shell cracks, after 500 Brainium emerges
    private static final int HATCH_WAIT_TICKS  = 400; // 20 seconds — shakes then cracks
    private static final int HATCH_SHAKE_TICKS = 100; // 5 seconds of shaking before crack
    /**
     * Ticks lived, counted only on the server and saved; reaching 400 starts the held-still
     * cracking phase and reaching 500 hatches.
     */
    private int hatchTick = 0;

    /**
     * Construction from a spawn packet, delegating to the registered entity type.
     */
    public BrainEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(BrainsModEntities.BRAIN_ENTITY.get(), world);
    }

    public BrainEntity(EntityType<? extends BrainEntity> type, Level world) {
        super(type, world);
        // Marks the mob persistent; together with m_6785_ returning false, this keeps it from
        // despawning.
        m_21530_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both angles start at zero; they must be defined here so the later reads and writes in
        // updateSpin and m_7378_ find the accessors registered.
        f_19804_.m_135372_(DATA_ROT_X, 0f);
        f_19804_.m_135372_(DATA_ROT_Z, 0f);
    }

    // No AI goals
    @Override protected void m_8099_() {}

    @Override
    public int m_213860_() { return Math.max(1, (int)(m_21233_() / 5.0f)); }

    /**
     * Max health 20, zero movement speed and zero knockback resistance, so the mob has no speed to
     * walk with.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20D)
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22278_, 0.0D);
    }

    @Override
    public void m_8119_() {
        // Velocity is read before super.m_8119_ because the base tick's movement can change it,
        // for example zeroing the vertical part on landing.
        if (!m_9236_().m_5776_()) {
            prevYVelocity = m_20184_().f_82480_;
        }
        super.m_8119_();
        // updateSpin reads hatchTick before tickHatch increments it, so spin is applied on ticks
        // where the counter is 0 to 399 and stops from the tick after the cracking phase begins.
        if (!m_9236_().m_5776_()) {
            updateSpin();
            tickHatch();
        }
    }

    private void tickHatch() {
        hatchTick++;

        // At 500 ticks (400 waiting plus 100 shaking) the Brainium is spawned and this entity
        // removed; the return skips the hold-still step on that last tick.
        if (hatchTick >= HATCH_WAIT_TICKS + HATCH_SHAKE_TICKS) {
            // Spawn Brainium with some initial upward velocity
            if (m_9236_() instanceof ServerLevel sl) {
                BrainiumEntity bium = BrainsModEntities.BRAINIUM.get().m_20615_(sl);
                if (bium != null) {
                    // Placed at this entity's position with its yaw and zero pitch.
                    bium.m_7678_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), 0f);
                    // Give it a random bounce velocity
                    bium.m_20334_(
                        (sl.m_213780_().m_188500_() - 0.5) * 0.3,
                        0.5 + sl.m_213780_().m_188500_() * 0.3,
                        (sl.m_213780_().m_188500_() - 0.5) * 0.3
                    );
                    // The velocity set above has x and z each in [-0.15, 0.15) and y in [0.5,
                    // 0.8), so the Brainium always leaves moving upward.
                    sl.m_7967_(bium);

                    // Bright particle burst
                    for (int i = 0; i < 16; i++) {
                        // Sixteen steps of π/8 cover a full circle, one particle per direction;
                        // with a count of 0 the three offsets act as a velocity scaled by the
                        // final 1.0, giving horizontal speed 0.15 to 0.35 and upward speed 0.1 to
                        // 0.25.
                        double angle = i * (Math.PI / 8);
                        double spd = 0.15 + sl.m_213780_().m_188500_() * 0.2;
                        sl.m_8767_(ParticleTypes.f_123750_,
                            m_20185_(), m_20186_() + 0.5, m_20189_(), 0,
                            Math.cos(angle) * spd,
                            0.1 + sl.m_213780_().m_188500_() * 0.15,
                            Math.sin(angle) * spd, 1.0);
                    }
                }
                // Crack sound
                sl.m_6263_(null, m_20185_(), m_20186_(), m_20189_(),
                        SoundEvents.f_11913_, SoundSource.HOSTILE, 1.2f, 1.1f);
            }
            // The egg is removed whether or not a Brainium was created; the crack sound still
            // plays when creation returned null.
            m_146870_();
            return;
        }

        // Hold still while the shell cracks
        if (hatchTick >= HATCH_WAIT_TICKS) {
            // From tick 400 to 499 horizontal velocity is zeroed and vertical velocity is capped
            // at 0, so the mob can still fall but never rises or slides.
            m_146917_(m_146891_());
            m_20334_(0.0, Math.min(0.0, m_20184_().f_82480_), 0.0);
        }
    }

    private void updateSpin() {
        if (hatchTick >= HATCH_WAIT_TICKS) return; // stop spinning once cracking begins
        boolean onGround = m_20096_();

        // Impacts at or below 0.05 blocks per tick land silently.
        if (onGround && !wasOnGround) {
            float impact = (float) Math.abs(prevYVelocity);
            if (impact > 0.05f) {
                // Volume and pitch grow with impact: falling at 0.3 gives volume min(0.4 + 0.6,
                // 1.2) = 1.0 and pitch 0.55 + min(0.45, 0.45) = 1.0; volume caps at 1.2 and pitch
                // at 1.0.
                float volume = Math.min(0.4f + impact * 2.0f, 1.2f);
                float pitch  = 0.55f + Math.min(impact * 1.5f, 0.45f);
                m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(),
                        BrainsModCustomSounds.BRAIN_IMPACT.get(),
                        SoundSource.NEUTRAL, volume, pitch);
            }
        }
        wasOnGround = onGround;

        if (!onGround) {
            // Each airborne tick nudges spin by a random amount in [-0.09, 0.09) and clamps it to
            // ±0.25, so the tumble wanders instead of speeding up without bound.
            spinX += (f_19796_.m_188501_() - 0.5f) * 0.18f;
            spinZ += (f_19796_.m_188501_() - 0.5f) * 0.18f;
            spinX = Mth.m_14036_(spinX, -0.25f, 0.25f);
            spinZ = Mth.m_14036_(spinZ, -0.25f, 0.25f);
        } else {
            // Decay spin quickly once settled
            spinX *= 0.55f;
            spinZ *= 0.55f;
            // A spin of 0.25 drops below the 0.002 snap threshold after 9 grounded ticks (0.25 ×
            // 0.55^9 ≈ 0.0011) and is then set to exactly zero, so the angles stop changing.
            if (Math.abs(spinX) < 0.002f) spinX = 0f;
            if (Math.abs(spinZ) < 0.002f) spinZ = 0f;
        }

        // The angles accumulate rather than being set, so the entity keeps whatever orientation it
        // had when the spin reached zero.
        float newX = f_19804_.m_135370_(DATA_ROT_X) + spinX;
        float newZ = f_19804_.m_135370_(DATA_ROT_Z) + spinZ;
        f_19804_.m_135381_(DATA_ROT_X, newX);
        f_19804_.m_135381_(DATA_ROT_Z, newZ);
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_11815_;
    }

    @Override
    public int m_8100_() { return 80; }

    @Override
    protected SoundEvent m_7975_(DamageSource ds) {
        return BrainsModCustomSounds.BRAIN_IMPACT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return BrainsModCustomSounds.BRAIN_EJECT.get();
    }

    /**
     * No fall damage, and no removal when far from players.
     */
    @Override public boolean m_142535_(float f, float m, DamageSource src) { return false; }
    @Override public boolean m_6785_(double dist) { return false; }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Saves the synced angles and the spin so the tumble continues after reload, and hatchTick
        // so hatching resumes; wasOnGround and prevYVelocity are not saved.
        super.m_7380_(tag);
        tag.m_128350_("RotX", f_19804_.m_135370_(DATA_ROT_X));
        tag.m_128350_("RotZ", f_19804_.m_135370_(DATA_ROT_Z));
        tag.m_128350_("SpinX", spinX);
        tag.m_128350_("SpinZ", spinZ);
        tag.m_128405_("HatchTick", hatchTick);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Each key is read only if present, so a tag lacking it leaves the field at its default
        // instead of the getter's zero.
        if (tag.m_128441_("RotX")) f_19804_.m_135381_(DATA_ROT_X, tag.m_128457_("RotX"));
        if (tag.m_128441_("RotZ")) f_19804_.m_135381_(DATA_ROT_Z, tag.m_128457_("RotZ"));
        if (tag.m_128441_("SpinX"))    spinX    = tag.m_128457_("SpinX");
        if (tag.m_128441_("SpinZ"))    spinZ    = tag.m_128457_("SpinZ");
        if (tag.m_128441_("HatchTick")) hatchTick = tag.m_128451_("HatchTick");
    }
}
