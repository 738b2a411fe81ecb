/*
 * Implements a short-lived thrown flame that trails particles on the client, burns and doubly
 * damages the entity it hits, and places f_50084_ beside a struck block face. It bursts into
 * particles when it hits anything or reaches its age limit. Both the server-side age count and hit
 * handling end in burstAndDiscard. shoot and shootDir spawn it just below the shooter's eye and
 * return it, so callers can set powerLevel and extraFireSecs.
 */
package net.mcreator.brains.entity;

import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class FlameProjectileEntity extends ThrowableItemProjectile {

    /**
     * Counted by age in server ticks; at 14 the projectile bursts even if it has hit nothing.
     */
    private static final int MAX_LIFETIME = 14;

    private int age = 0;

    /**
     * powerLevel adds 25% to both damage hits per level, and extraFireSecs adds to the base 5
     * seconds of burning.
     */
    public int powerLevel = 0;
    public int extraFireSecs = 0;

    public FlameProjectileEntity(PlayMessages.SpawnEntity packet, Level world) {
        super(BrainsModEntities.FLAME_PROJECTILE.get(), world);
    }

    public FlameProjectileEntity(EntityType<? extends FlameProjectileEntity> type, Level world) {
        super(type, world);
    }

    @Override protected Item m_7881_() { return Items.f_42613_; }
    @Override public Packet<ClientGamePacketListener> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }


    @Override
    public void m_8119_() {
        super.m_8119_();
        // Trail particles appear only where m_5776_ is true; each of the three flames is jittered
        // up to 0.075 per axis and carries 15% of the projectile's motion.
        if (this.m_9236_().m_5776_()) {
            double mx = this.m_20184_().f_82479_;
            double my = this.m_20184_().f_82480_;
            double mz = this.m_20184_().f_82481_;
            for (int i = 0; i < 3; i++) {
                this.m_9236_().m_7106_(ParticleTypes.f_123745_,
                        this.m_20185_() + (this.m_9236_().m_213780_().m_188500_() - 0.5) * 0.15,
                        this.m_20186_() + (this.m_9236_().m_213780_().m_188500_() - 0.5) * 0.15,
                        this.m_20189_() + (this.m_9236_().m_213780_().m_188500_() - 0.5) * 0.15,
                        mx * 0.15, my * 0.15, mz * 0.15);
            }
            this.m_9236_().m_7106_(ParticleTypes.f_123762_,
                    this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    mx * 0.05, 0.03, mz * 0.05);
        }

        if (!this.m_9236_().m_5776_()) {
            age++;
            if (age >= MAX_LIFETIME) burstAndDiscard();
        }
    }


    @Override
    protected void m_6532_(HitResult result) {
        // The inherited handling dispatches to the entity and block hooks below, so their effects
        // land before burstAndDiscard removes the projectile.
        super.m_6532_(result);
        if (!this.m_9236_().m_5776_()) {
            burstAndDiscard();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        result.m_82443_().m_20254_(5 + extraFireSecs);

        // At power level 2, the multiplier is 1.5, giving hits of 4.5 and 3.0.
        float dmgMult = 1.0f + powerLevel * 0.25f;
        result.m_82443_().m_6469_(this.m_269291_().m_269549_(), 3.0f * dmgMult);
        // Zeroing f_19802_ between the two m_6469_ calls lets the second hit count instead of
        // being absorbed by the first hit's immunity window.
        result.m_82443_().f_19802_ = 0;
        result.m_82443_().m_6469_(this.m_269291_().m_269264_(), 2.0f * dmgMult);
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        if (!this.m_9236_().m_5776_()) {
            // Fire goes into the neighbour on the struck face, only if m_46859_ reports it empty.
            BlockPos firePos = result.m_82425_().m_121945_(result.m_82434_());
            if (this.m_9236_().m_46859_(firePos)) {
                this.m_9236_().m_7731_(firePos, Blocks.f_50084_.m_49966_(), 11);
            }
        }
    }

    private void burstAndDiscard() {
        if (this.m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(ParticleTypes.f_123745_,
                    this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    24, 0.3, 0.3, 0.3, 0.12);
            sl.m_8767_(ParticleTypes.f_123755_,
                    this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    8, 0.2, 0.2, 0.2, 0.02);
        }
        this.m_146870_();
    }

    @Override
    protected float m_7139_() { return 0.04f; }


    /**
     * Fires along m_20252_(1.0f) at speed 2.5 with spread 2.0; shootDir takes an explicit
     * direction and a tighter 0.5 spread.
     */
    public static FlameProjectileEntity shoot(Level world, LivingEntity shooter) {
        FlameProjectileEntity e = new FlameProjectileEntity(
                BrainsModEntities.FLAME_PROJECTILE.get(), world);
        e.m_5602_(shooter);
        e.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        e.m_6686_(shooter.m_20252_(1.0f).f_82479_, shooter.m_20252_(1.0f).f_82480_, shooter.m_20252_(1.0f).f_82481_, 2.5f, 2.0f);
        world.m_7967_(e);
        return e;
    }

    public static FlameProjectileEntity shootDir(Level world, LivingEntity shooter,
                                                  double dx, double dy, double dz) {
        FlameProjectileEntity e = new FlameProjectileEntity(
                BrainsModEntities.FLAME_PROJECTILE.get(), world);
        e.m_5602_(shooter);
        e.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        e.m_6686_(dx, dy, dz, 2.5f, 0.5f);
        world.m_7967_(e);
        return e;
    }
}
