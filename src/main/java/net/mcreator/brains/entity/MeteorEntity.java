/*
 * A falling meteor that, on the server, gains downward speed each tick and trails particles. When
 * it lands, or after 1200 ticks of flight, it runs a one-shot impact. The impact plays blast
 * effects and turns nearby blocks, by distance, into meteor rock and two brain block variants. It
 * then spawns three to five Brainium mobs around the crater and removes itself. The impacted flag
 * guards that single impact and is kept in saved data.
 */
package net.mcreator.brains.entity;

import net.mcreator.brains.init.BrainsModBlocks;
import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * Метеор — падающий камень, при ударе о землю превращается в лужу brainblock
 * и спавнит группу BrainiumEntity.
 */
public class MeteorEntity extends Entity {

    /** true после первого удара — нельзя взорвать второй раз. */
    private boolean impacted = false;

    /**
     * Network spawn constructor: the packet's contents are not read, and the entity is built from
     * the registered meteor type.
     */
    public MeteorEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(BrainsModEntities.METEOR.get(), world);
    }

    public MeteorEntity(EntityType<MeteorEntity> type, Level world) {
        super(type, world);
        // Leaves the no-gravity flag off; the downward pull itself is applied by hand in the tick.
        m_20242_(false);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Uses Forge's spawn packet for sending this modded entity to clients.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * No synced data is defined; impacted lives only on the server and in saved data.
     */
    @Override protected void m_8097_() {}

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Returns on the client after the base tick, so gravity, particles and impact run only on
        // the server.
        if (m_9236_().m_5776_()) return;

        if (impacted) return; // уже приземлился

        // Гравитация — мягкая (0.04 вниз каждый тик)
        Vec3 vel = m_20184_();
        // Adds -0.04 to vertical speed every tick with no drag: from the -0.5 the event handler
        // sets, the speed is -0.9 after ten ticks and -2.5 after fifty.
        m_20256_(vel.m_82520_(0.0, -0.04, 0.0));
        // Moves by the full velocity with collision; the on-ground state checked below follows
        // from this move.
        m_6478_(MoverType.SELF, m_20184_());

        // Хвост из частиц
        if (m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(ParticleTypes.f_123744_,
                    m_20185_(), m_20186_(), m_20189_(),
                    8, 0.3, 0.3, 0.3, 0.05);
            sl.m_8767_(ParticleTypes.f_123756_,
                    m_20185_(), m_20186_(), m_20189_(),
                    2, 0.2, 0.2, 0.2, 0.0);
            sl.m_8767_(ParticleTypes.f_123755_,
                    m_20185_(), m_20186_() + 0.5, m_20189_(),
                    4, 0.4, 0.4, 0.4, 0.01);
        }

        // Also fires past 1200 ticks (60 seconds at 20 ticks per second), so a meteor that never
        // reaches the ground still resolves.
        if (m_20096_() || f_19797_ > 1200) {
            impact();
        }
    }

    // ── Удар о землю ──────────────────────────────────────────────────────────

    private void impact() {
        if (impacted) return;
        // Set before any work, so a repeated call returns at once; a non-server level only removes
        // the entity, with no effects.
        impacted = true;
        if (!(m_9236_() instanceof ServerLevel sl)) { m_146870_(); return; }

        BlockPos center = m_20183_();

        // ── Эффекты взрыва ───────────────────────────────────────────────────
        sl.m_8767_(ParticleTypes.f_123812_,
                m_20185_(), m_20186_(), m_20189_(), 1, 0, 0, 0, 0);
        sl.m_8767_(ParticleTypes.f_123756_,
                m_20185_(), m_20186_(), m_20189_(), 30, 1.5, 1.0, 1.5, 0.2);
        sl.m_8767_(ParticleTypes.f_123755_,
                m_20185_(), m_20186_() + 1.0, m_20189_(), 20, 1.0, 1.0, 1.0, 0.05);

        sl.m_5594_(null, center, SoundEvents.f_11913_,
                SoundSource.BLOCKS, 4.0f, 0.6f);
        sl.m_5594_(null, center, SoundEvents.f_12388_,
                SoundSource.BLOCKS, 3.0f, 0.4f);

        // ── Лужа brainblock (радиус 3); воздух заполняется только у центра ──
        for (BlockPos p : BlockPos.m_121940_(
                center.m_7918_(-3, -1, -3), center.m_7918_(3, 1, 3))) {
            // Euclidean distance between block positions. The box is 7×7 wide and 3 tall, so
            // corners such as (3,0,3), at about 4.24, fall outside the 3.5 cut.
            double dist = Math.sqrt(center.m_123331_(p));
            // Only blocks passing the first state test, or air, are replaced, and air only within
            // 1.5; e.g. air at (1,0,1), distance 1.41, is filled, but air at (2,0,0) is not.
            if (dist <= 3.5 && (sl.m_8055_(p).m_280296_()
                    || sl.m_8055_(p).m_60795_())
                    && !(sl.m_8055_(p).m_60795_() && dist > 1.5)) {
                // Ближнее ядро — METEOR_ROCK, периметр — BRAIN_BLOCK, дальний — BRAIN_BLOCK_COLD
                BlockState bs;
                // Worked bands: (1,0,0) at 1.0 gives meteor rock, (1,1,1) at 1.73 gives brain
                // block, and (2,0,1) at 2.24 gives the cold variant.
                if (dist <= 1.0)       bs = BrainsModBlocks.METEOR_ROCK.get().m_49966_();
                else if (dist <= 2.0)  bs = BrainsModBlocks.BRAIN_BLOCK.get().m_49966_();
                else                   bs = BrainsModBlocks.BRAIN_BLOCK_COLD.get().m_49966_();
                // Flag 3 updates neighbours and sends the change to clients.
                sl.m_7731_(p, bs, 3);
            }
        }

        // ── Группа Brainium ──────────────────────────────────────────────────
        int count = 3 + f_19796_.m_188503_(3); // 3-5
        for (int i = 0; i < count; i++) {
            // Offsets are floats in [-3, 3), and the int cast truncates toward zero, so the shift
            // is -2 to 2; e.g. -2.7 becomes -2.
            double ox = (f_19796_.m_188501_() - 0.5) * 6;
            double oz = (f_19796_.m_188501_() - 0.5) * 6;
            BlockPos spawnPos = center.m_7918_((int) ox, 2, (int) oz); // above the crater's rock, which rises to y + 1
            BrainiumEntity brainium = BrainsModEntities.BRAINIUM.get().m_20615_(sl);
            if (brainium != null) {
                brainium.m_20035_(spawnPos, f_19796_.m_188501_() * 360f, 0f);
                // Set up as EVENT spawns and added to the world only after that setup.
                brainium.m_6518_(sl, sl.m_6436_(spawnPos),
                        MobSpawnType.EVENT, null, null);
                sl.m_7967_(brainium);
            }
        }

        // Removed at the end of the impact, so the meteor lasts no further tick after landing.
        m_146870_();
    }

    // ── NBT ──────────────────────────────────────────────────────────────────

    @Override public void m_7380_(CompoundTag tag) {
        // Saved so that a reloaded meteor which has already struck skips movement and cannot
        // strike again.
        tag.m_128379_("impacted", impacted);
    }

    @Override public void m_7378_(CompoundTag tag) {
        impacted = tag.m_128471_("impacted");
    }

    /**
     * Neither pickable nor pushable, so it cannot be targeted and collisions do not shove it off
     * course.
     */
    @Override public boolean m_6087_()      { return false; }
    @Override public boolean m_6094_()      { return false; }
}
