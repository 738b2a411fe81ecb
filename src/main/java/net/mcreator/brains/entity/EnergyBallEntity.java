/*
 * A projectile that explodes on its first hit, whether entity or block. The parent's onHit runs
 * first. On the server, every other living entity in a cube around the hit point takes the ball's
 * damage and knockback. The ball then plays its impact sound and is removed. The three public
 * fields are read only at impact, so whoever spawns the ball must set them before it hits.
 */
package net.mcreator.brains.entity;

import net.mcreator.brains.init.BrainsModCustomSounds;
import net.mcreator.brains.init.BrainsModEntities;
import net.mcreator.brains.item.PowerGauntletTuning;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * The Power Gauntlet's projectile. On impact it hurts and knocks back every
 * living entity within blastRadius of the hit point except its owner, and plays
 * GAUNTLET_IMPACT. The gauntlet sets damage, knockback and blastRadius from the
 * charge; the defaults are those of the lowest charge.
 */
public class EnergyBallEntity extends ThrowableProjectile {

    /**
     * Defaults are the tuning values for charge 0. A ball spawned without the gauntlet setting
     * them still deals the lowest-charge effect.
     */
    public float damage = PowerGauntletTuning.damage(0f);
    public float knockback = PowerGauntletTuning.knockback(0f);
    public float blastRadius = PowerGauntletTuning.blastRadius(0f);

    public EnergyBallEntity(PlayMessages.SpawnEntity packet, Level world) {
        super(BrainsModEntities.ENERGY_BALL.get(), world);
    }

    public EnergyBallEntity(EntityType<? extends EnergyBallEntity> type, Level world) {
        super(type, world);
    }

    @Override public Packet<ClientGamePacketListener> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }
    @Override protected void m_8097_() {}

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.m_9236_().m_5776_()) {
            Entity owner = this.m_19749_();
            Vec3 at = result.m_82450_();
            // AABB.ofSize takes full edge lengths, so the radius is doubled. The area is a cube,
            // not a sphere: radius 3 gives a 6-block cube whose corners reach about 5.2 blocks.
            double size = this.blastRadius * 2.0;
            for (LivingEntity e : this.m_9236_().m_6443_(LivingEntity.class, AABB.m_165882_(at, size, size, size),
                    le -> le != owner && le.m_6084_())) {
                e.m_6469_(this.m_269291_().m_269390_(this, owner != null ? owner : this), this.damage);
                // Pushed along the ball's flight.
                e.m_147240_(this.knockback, -this.m_20184_().f_82479_, -this.m_20184_().f_82481_);
            }
            this.m_9236_().m_6263_(null, at.f_82479_, at.f_82480_, at.f_82481_,
                    BrainsModCustomSounds.GAUNTLET_IMPACT.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
            // Removed after a single blast, so each ball affects targets only once.
            this.m_146870_();
        }
    }

    /**
     * Zero gravity makes the ball fly in a straight line.
     */
    @Override
    protected float m_7139_() { return 0.0f; }
}
