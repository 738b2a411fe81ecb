/*
 * Defines a goo projectile that damages, optionally ignites and knocks back the entity it strikes,
 * then bursts on impact. On the server it sprays pink dust and throws two shards that inherit its
 * owner, then removes itself. The static shoot factory sets the owner, position and velocity, adds
 * the projectile to the world and returns it so callers can set the public upgrade fields.
 */
package net.mcreator.brains.entity;

import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import org.joml.Vector3f;

public class GooGunProjectileEntity extends ThrowableProjectile {

    /**
     * Each power level adds 25% to the base damage of 10, and the default of 0 leaves it at 10.
     */
    public int  powerLevel = 0;
    public int  punchLevel = 0;
    public boolean flaming = false;

    /**
     * The packet argument is never read; the type always comes from the registry.
     */
    public GooGunProjectileEntity(PlayMessages.SpawnEntity packet, Level world) {
        super(BrainsModEntities.GOO_GUN_PROJECTILE.get(), world);
    }

    public GooGunProjectileEntity(EntityType<? extends GooGunProjectileEntity> type, Level world) {
        super(type, world);
    }

    @Override public Packet<ClientGamePacketListener> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }
    @Override protected void m_8097_() {}

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Only the server branch spawns effects and removes the projectile, since it casts the
        // level to ServerLevel.
        if (!this.m_9236_().m_5776_()) {
            ServerLevel sl = (ServerLevel) this.m_9236_();
            sl.m_8767_(new DustParticleOptions(new Vector3f(1f, 0.2f, 0.75f), 2.5f),
                    this.m_20185_(), this.m_20186_(), this.m_20189_(), 35, 0.5, 0.5, 0.5, 0.18);
            sl.m_8767_(new DustParticleOptions(new Vector3f(1f, 0.6f, 0.9f), 1.0f),
                    this.m_20185_(), this.m_20186_(), this.m_20189_(), 15, 0.2, 0.2, 0.2, 0.3);
            // Each shard starts 0.3 above the impact point and is given the projectile's owner, or
            // null if there is none.
            for (int i = 0; i < 2; i++) {
                BrainiumShardEntity shard = new BrainiumShardEntity(
                        BrainsModEntities.BRAINIUM_SHARD.get(), this.m_9236_());
                shard.m_6034_(this.m_20185_(), this.m_20186_() + 0.3, this.m_20189_());
                shard.m_5602_(this.m_19749_());
                // With random draws in [0,1), horizontal speed falls in [-0.25, 0.25) and vertical
                // speed in [0.15, 0.55), so shards always start upward.
                shard.m_20334_((this.f_19796_.m_188500_() - 0.5) * 0.5,
                        this.f_19796_.m_188500_() * 0.4 + 0.15,
                        (this.f_19796_.m_188500_() - 0.5) * 0.5);
                this.m_9236_().m_7967_(shard);
            }
            // Removal comes after both shards are spawned, because their positions read this
            // entity's coordinates.
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity owner = this.m_19749_();
        // For example, powerLevel 2 gives 10 × (1 + 0.5) = 15.
        float damage = 10.0f * (1.0f + powerLevel * 0.25f);
        // Without an owner, the projectile itself is passed as the second entity of the damage
        // source.
        result.m_82443_().m_6469_(this.m_269291_().m_269390_(this, owner != null ? owner : this), damage);
        // The literal 5 is passed on every flaming hit, whatever the power or punch level.
        if (flaming) result.m_82443_().m_20254_(5);
        if (punchLevel > 0 && result.m_82443_() instanceof LivingEntity le) {
            // Strength grows by 0.6 per punch level, and the direction uses the negated horizontal
            // velocity components.
            le.m_147240_(punchLevel * 0.6, -this.m_20184_().f_82479_, -this.m_20184_().f_82481_);
        }
    }

    @Override
    protected float m_7139_() { return 0.04f; }


    /**
     * Spawns 0.1 below the shooter's m_20188_ height along its m_20252_ direction, passing 3.0 and
     * 0.5 as the final arguments.
     */
    public static GooGunProjectileEntity shoot(Level world, LivingEntity shooter) {
        GooGunProjectileEntity e = new GooGunProjectileEntity(
                BrainsModEntities.GOO_GUN_PROJECTILE.get(), world);
        e.m_5602_(shooter);
        e.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        e.m_6686_(shooter.m_20252_(1f).f_82479_, shooter.m_20252_(1f).f_82480_,
                shooter.m_20252_(1f).f_82481_, 3.0f, 0.5f);
        world.m_7967_(e);
        return e;
    }
}
