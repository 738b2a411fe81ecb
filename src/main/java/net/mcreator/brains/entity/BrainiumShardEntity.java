/*
 * A projectile used as a shard. The parent's onHit passes an entity hit to m_5790_, which deals
 * the damage. After that, and after any other hit, the shard is removed on the server.
 */
package net.mcreator.brains.entity;

import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * Shard thrown out by the goo projectile's impact: falls under gravity, hurts
 * the first entity it hits, then is removed; removed on landing too.
 */
public class BrainiumShardEntity extends ThrowableProjectile {

    public BrainiumShardEntity(PlayMessages.SpawnEntity packet, Level world) {
        super(BrainsModEntities.BRAINIUM_SHARD.get(), world);
    }

    public BrainiumShardEntity(EntityType<? extends BrainiumShardEntity> type, Level world) {
        super(type, world);
    }

    @Override public Packet<ClientGamePacketListener> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }
    @Override protected void m_8097_() {}

    @Override
    protected void m_6532_(HitResult result) {
        // super runs first, so the entity damage is dealt before the shard is removed.
        super.m_6532_(result);
        // Removal happens only on the server. The client copy disappears when the server's removal
        // reaches it.
        if (!this.m_9236_().m_5776_()) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity owner = this.m_19749_();
        // Deals 3 thrown-projectile damage, credited to the owner, or to the shard itself when it
        // has no owner.
        result.m_82443_().m_6469_(this.m_269291_().m_269390_(this, owner != null ? owner : this), 3.0f);
    }
}
