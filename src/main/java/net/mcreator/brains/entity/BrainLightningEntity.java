/*
 * Implements a short-lived, non-colliding visual arc running from the entity's position to an end
 * point. The end point, lifetime, glow and core radii and color live in synced entity data. The
 * static spawn helpers set that data before adding the bolt to a level, and the same values are
 * saved and loaded with the entity. The server counts ticks in life and removes the bolt once life
 * reaches the duration. The culling box and render distance are widened so the whole arc stays
 * drawable.
 */
package net.mcreator.brains.entity;

import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * Lightning bolt entity, despawned by the server after its duration.
 *
 * All visual configuration lives in synched entity data so the renderer can
 * read it directly from BrainLightningEntity.
 */
public class BrainLightningEntity extends Entity {

    /* ===== Synched data fields ===== */
    public static final EntityDataAccessor<Float>   DATA_END_X        =
            SynchedEntityData.m_135353_(BrainLightningEntity.class, EntityDataSerializers.f_135029_);
    /**
     * With the X accessor above, the arc's end point in world coordinates, stored as floats; the
     * start point is the entity's own position.
     */
    public static final EntityDataAccessor<Float>   DATA_END_Y        =
            SynchedEntityData.m_135353_(BrainLightningEntity.class, EntityDataSerializers.f_135029_);
    public static final EntityDataAccessor<Float>   DATA_END_Z        =
            SynchedEntityData.m_135353_(BrainLightningEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Lifetime in ticks, 20 unless set otherwise.
     */
    public static final EntityDataAccessor<Integer> DATA_DURATION     =
            SynchedEntityData.m_135353_(BrainLightningEntity.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Float>   DATA_GLOW_RADIUS  =
            SynchedEntityData.m_135353_(BrainLightningEntity.class, EntityDataSerializers.f_135029_);
    public static final EntityDataAccessor<Float>   DATA_CORE_RADIUS  =
            SynchedEntityData.m_135353_(BrainLightningEntity.class, EntityDataSerializers.f_135029_);
    public static final EntityDataAccessor<Float>   DATA_COLOR_R      =
            SynchedEntityData.m_135353_(BrainLightningEntity.class, EntityDataSerializers.f_135029_);
    public static final EntityDataAccessor<Float>   DATA_COLOR_G      =
            SynchedEntityData.m_135353_(BrainLightningEntity.class, EntityDataSerializers.f_135029_);
    public static final EntityDataAccessor<Float>   DATA_COLOR_B      =
            SynchedEntityData.m_135353_(BrainLightningEntity.class, EntityDataSerializers.f_135029_);

    /**
     * Ticks elapsed, counted only on the server and saved, so a reloaded bolt keeps its remaining
     * time.
     */
    private int life;

    /* ===== Constructors ===== */

    public BrainLightningEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(BrainsModEntities.BRAIN_LIGHTNING.get(), world);
    }

    public BrainLightningEntity(EntityType<BrainLightningEntity> type, Level world) {
        super(type, world);
        // No physics and no gravity, so the bolt stays exactly where it was placed.
        f_19794_ = true;
        m_20242_(true);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /* ===== Synced data ===== */

    @Override
    protected void m_8097_() {
        // These defaults match the values the short spawn overload passes: glow radius 0.055, core
        // radius 0.018 and RGB (0.45, 0.45, 1.0).
        f_19804_.m_135372_(DATA_END_X,       0f);
        f_19804_.m_135372_(DATA_END_Y,       0f);
        f_19804_.m_135372_(DATA_END_Z,       0f);
        f_19804_.m_135372_(DATA_DURATION,    20);
        f_19804_.m_135372_(DATA_GLOW_RADIUS, 0.055f);
        f_19804_.m_135372_(DATA_CORE_RADIUS, 0.018f);
        f_19804_.m_135372_(DATA_COLOR_R,     0.45f);
        f_19804_.m_135372_(DATA_COLOR_G,     0.45f);
        f_19804_.m_135372_(DATA_COLOR_B,     1.0f);
    }

    /* ===== Tick ===== */

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Pre-increment: with duration 20 the bolt is removed on its 20th server tick; clients
        // never count and rely on the server's removal.
        if (!m_9236_().m_5776_() && ++life >= f_19804_.m_135370_(DATA_DURATION)) {
            m_146870_();
        }
    }

    /**
     * Cannot be picked and cannot be pushed.
     */
    @Override public boolean m_6087_()   { return false; }
    @Override public boolean m_6097_()   { return false; }

    @Override
    public AABB m_6921_() {
        float ex = f_19804_.m_135370_(DATA_END_X);
        float ey = f_19804_.m_135370_(DATA_END_Y);
        float ez = f_19804_.m_135370_(DATA_END_Z);
        // The culling box spans from the start to the end point and is inflated by 1 on every
        // side, so a long arc is not culled just because its start is off-screen.
        return new AABB(m_20185_(), m_20186_(), m_20189_(), ex, ey, ez).m_82400_(1.0);
    }

    @Override
    public boolean m_6783_(double distSq) {
        // 65536 is 256 squared, so the bolt renders up to 256 blocks away.
        return distSq < 65536.0;
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Keys are read without presence checks, so an absent key yields the tag getter's zero.
        f_19804_.m_135381_(DATA_END_X,    tag.m_128457_("endX"));
        f_19804_.m_135381_(DATA_END_Y,    tag.m_128457_("endY"));
        f_19804_.m_135381_(DATA_END_Z,    tag.m_128457_("endZ"));
        f_19804_.m_135381_(DATA_DURATION, tag.m_128451_("duration"));
        f_19804_.m_135381_(DATA_GLOW_RADIUS, tag.m_128457_("glowRadius"));
        f_19804_.m_135381_(DATA_CORE_RADIUS, tag.m_128457_("coreRadius"));
        f_19804_.m_135381_(DATA_COLOR_R,    tag.m_128457_("colorR"));
        f_19804_.m_135381_(DATA_COLOR_G,    tag.m_128457_("colorG"));
        f_19804_.m_135381_(DATA_COLOR_B,    tag.m_128457_("colorB"));
        life = tag.m_128451_("life");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Writes exactly the keys m_7378_ reads, so the two lists must change together.
        tag.m_128350_("endX",    f_19804_.m_135370_(DATA_END_X));
        tag.m_128350_("endY",    f_19804_.m_135370_(DATA_END_Y));
        tag.m_128350_("endZ",    f_19804_.m_135370_(DATA_END_Z));
        tag.m_128405_("duration",  f_19804_.m_135370_(DATA_DURATION));
        tag.m_128350_("glowRadius", f_19804_.m_135370_(DATA_GLOW_RADIUS));
        tag.m_128350_("coreRadius", f_19804_.m_135370_(DATA_CORE_RADIUS));
        tag.m_128350_("colorR",   f_19804_.m_135370_(DATA_COLOR_R));
        tag.m_128350_("colorG",   f_19804_.m_135370_(DATA_COLOR_G));
        tag.m_128350_("colorB",   f_19804_.m_135370_(DATA_COLOR_B));
        tag.m_128405_("life", life);
    }

    /* ===== Convenience spawn helper ===== */

    /**
     * Creates and spawns a BrainLightningEntity in 'level' going from 'from' to 'to'.
     * All visual parameters are written into synched data so the renderer
     * reads them directly from this entity.
     */
    public static BrainLightningEntity spawn(ServerLevel level, Vec3 from, Vec3 to, int durationTicks) {
        // Delegates with the same visual values as the synced defaults.
        return spawn(level, from, to, durationTicks, 0.055f, 0.018f, 0.45f, 0.45f, 1.0f);
    }

    /**
     * Full-parameter version for custom visual arcs.
     */
    public static BrainLightningEntity spawn(
            ServerLevel level, Vec3 from, Vec3 to, int durationTicks,
            float glowRadius, float coreRadius, float r, float g, float b) {
        BrainLightningEntity bolt = new BrainLightningEntity(BrainsModEntities.BRAIN_LIGHTNING.get(), level);
        // The start becomes the entity position; the end is narrowed from double to float when
        // stored.
        bolt.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
        bolt.f_19804_.m_135381_(DATA_END_X, (float) to.f_82479_);
        bolt.f_19804_.m_135381_(DATA_END_Y, (float) to.f_82480_);
        bolt.f_19804_.m_135381_(DATA_END_Z, (float) to.f_82481_);
        // All values are set before the bolt is added to the level, so the first data sent to
        // clients already carries them.
        bolt.f_19804_.m_135381_(DATA_DURATION,    durationTicks);
        bolt.f_19804_.m_135381_(DATA_GLOW_RADIUS, glowRadius);
        bolt.f_19804_.m_135381_(DATA_CORE_RADIUS, coreRadius);
        bolt.f_19804_.m_135381_(DATA_COLOR_R, r);
        bolt.f_19804_.m_135381_(DATA_COLOR_G, g);
        bolt.f_19804_.m_135381_(DATA_COLOR_B, b);
        // Returns the bolt after it is added, so callers can change its data further.
        level.m_7967_(bolt);
        return bolt;
    }
}
