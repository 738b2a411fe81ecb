/*
 * Defines a zombie that treats brain allies as friends, hunts other mobs, pulls nearby projectiles
 * and dropped items into an orbit around itself, and rips up soft blocks to throw at its target.
 * After the base tick, each server tick runs the orbit pass. Captured entities are tagged in their
 * persistent data with this zombie's UUID string, and only the zombie whose UUID matches releases
 * them, when they drift away or when it dies. The nested goal keeps its cooldown in the zombie's
 * persistent data, and the nested registrar attaches the attribute set from m_34328_.
 */
package net.mcreator.brains.entity;

import java.util.List;

import net.mcreator.brains.entity.ai.InfectionZoneSpawnHelper;
import net.mcreator.brains.init.BrainsModCustomSounds;
import net.mcreator.brains.init.BrainsModEntities;
import net.mcreator.brains.init.BrainsModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PlayMessages;

public class BrainZombieEntity extends Zombie implements IBrainAlly {

    /**
     * ORBIT_DETECT grows the bounding box used to find orbit candidates, ORBIT_RADIUS is the
     * distance from the orbit centre that the radial correction steers towards, and ORBIT_TAG keys
     * the capturing zombie's UUID.
     */
    private static final double ORBIT_DETECT  = 2.0;
    private static final double ORBIT_RADIUS  = 2.0;
    private static final String ORBIT_TAG     = "brainZombieOrbitBy";


    /**
     * Calls BRAIN_ZOMBIE.get(), so that entry must be resolvable when this runs; whether a spawn
     * is allowed is left to InfectionZoneSpawnHelper.canSpawn.
     */
    public static void init() {
        SpawnPlacements.m_21754_(BrainsModEntities.BRAIN_ZOMBIE.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                InfectionZoneSpawnHelper::canSpawn);
    }

    public BrainZombieEntity(EntityType<? extends BrainZombieEntity> type, Level level) {
        super(type, level);
    }

    /**
     * The packet is not read; the entity is built from the registered type.
     */
    public BrainZombieEntity(PlayMessages.SpawnEntity packet, Level level) {
        this(BrainsModEntities.BRAIN_ZOMBIE.get(), level);
    }


    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Block throwing joins the inherited goals at priority 2, and the extra target goal at 4
        // accepts any Mob for which IBrainAlly.isBrainAlly is false.
        this.f_21345_.m_25352_(2, new BlockThrowGoal(this));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(
                this, Mob.class, true, t -> !IBrainAlly.isBrainAlly(t)));
    }


    @Override
    protected net.minecraft.sounds.SoundEvent m_7515_() {
        return BrainsModCustomSounds.BRAIN_ZOMBIE_AMBIENT.get();
    }

    @Override
    public boolean m_21531_() { return true; }



    /**
     * Allies are refused first, then players whose m_7500_ is true; everything else goes to the
     * inherited check, which can still refuse.
     */
    @Override
    public boolean m_6779_(LivingEntity target) {
        if (IBrainAlly.isBrainAlly(target)) return false;
        if (target instanceof Player p && p.m_7500_()) return false;
        return super.m_6779_(target);
    }


    @Override public boolean m_6162_() { return false; }
    @Override public void m_6863_(boolean baby) { }


    @Override
    protected boolean m_5884_() { return false; }


    @Override public boolean m_6785_(double d) { return false; }

    /**
     * Max health divided by 5 and truncated, with a floor of 1: a value of 30 gives 6, and
     * anything below 10 gives 1.
     */
    @Override public int m_213860_() { return Math.max(1, (int)(this.m_21233_() / 5.0f)); }

    public static AttributeSupplier.Builder m_34328_() {
        return net.minecraft.world.entity.monster.Zombie.m_34328_()
                .m_22268_(Attributes.f_22276_, 30.0)
                .m_22268_(Attributes.f_22281_, 4.0)
                .m_22268_(Attributes.f_22279_, 0.22)
                .m_22268_(Attributes.f_22277_, 40.0);
    }


    @Override
    public void m_8119_() {
        super.m_8119_();
        // Orbiting changes other entities' motion and data, so it runs only where m_5776_ is
        // false, on the server.
        if (this.m_9236_().m_5776_()) return;
        orbitNearbyProjectiles();
    }

    private void orbitNearbyProjectiles() {
        // The orbit centre sits one block above the zombie's position.
        double cx = this.m_20185_(), cy = this.m_20186_() + 1.0, cz = this.m_20189_();
        String myUUID = this.m_20149_();

        List<Entity> inRange = this.m_9236_().m_6443_(Entity.class,
                this.m_20191_().m_82400_(ORBIT_DETECT),
                e -> e instanceof Projectile || e instanceof ItemEntity);

        for (Entity e : inRange) {
            double dx = e.m_20185_() - cx, dy = e.m_20186_() - cy, dz = e.m_20189_() - cz;
            double dist = Math.sqrt(dx*dx + dy*dy + dz*dz);
            // Entities within 0.1 of the centre are skipped because dist divides every push below.
            if (dist < 0.1) continue;

            // The tag is rewritten on each tick an entity is in range, so a second brain zombie
            // nearby takes over its release.
            e.getPersistentData().m_128359_(ORBIT_TAG, myUUID);
            e.m_20242_(true);
            // When the m_82556_ measure of the motion exceeds 0.09, the motion is cut to 30%,
            // slowing fast entities enough to be held.
            if (e.m_20184_().m_82556_() > 0.09) e.m_20256_(e.m_20184_().m_82490_(0.3));

            // Tangential push plus a slight pull towards the centre
            double angleRad = Math.atan2(dz, dx);
            // A tangential push of 1/35 (about 0.029), aimed 0.25 radians ahead of the entity's
            // horizontal angle, carries it round; the next line adds a 1/70 (about 0.014) pull
            // towards the centre.
            e.m_5997_(Math.cos(angleRad + 0.25) / 35.0, 0, Math.sin(angleRad + 0.25) / 35.0);
            e.m_5997_(-dx / dist / 70.0, -dy / dist / 70.0, -dz / dist / 70.0);

            // The 1/50 correction holds the ring near ORBIT_RADIUS: inside it, the net radial
            // change is 0.020 - 0.014 = 0.006 outward, and outside it is 0.020 + 0.014 = 0.034
            // inward.
            if (dist < ORBIT_RADIUS) e.m_5997_(dx/dist/50.0, dy/dist/50.0, dz/dist/50.0);
            else                      e.m_5997_(-dx/dist/50.0, -dy/dist/50.0, -dz/dist/50.0);
        }

        // Release entities that have drifted out of the orbit
        m_9236_().m_6443_(Entity.class,
                        this.m_20191_().m_82400_(ORBIT_DETECT + 5),
                        e -> (e instanceof Projectile || e instanceof ItemEntity)
                                && myUUID.equals(e.getPersistentData().m_128461_(ORBIT_TAG))
                                && e.m_20270_(this) > ORBIT_DETECT + 0.5)
                .forEach(e -> {
                    // Releases entities in the wider ORBIT_DETECT + 5 box that carry this UUID and
                    // are more than 2.5 from the zombie itself (not from the raised centre),
                    // clearing both the gravity flag and the tag.
                    e.m_20242_(false);
                    e.getPersistentData().m_128473_(ORBIT_TAG);
                });

    }

    /**
     * After the base handling, tagged orbiters within ORBIT_DETECT + 2 are released, and the
     * server level gets an infection burst.
     */
    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);

        String myUUID = this.m_20149_();
        this.m_9236_().m_6443_(Entity.class,
                        this.m_20191_().m_82400_(ORBIT_DETECT + 2),
                        e -> (e instanceof Projectile || e instanceof ItemEntity)
                                && myUUID.equals(e.getPersistentData().m_128461_(ORBIT_TAG)))
                .forEach(e -> {
                    e.m_20242_(false);
                    e.getPersistentData().m_128473_(ORBIT_TAG);
                });

        if (this.m_9236_() instanceof ServerLevel sl) {
            double x = this.m_20185_(), y = this.m_20186_() + 0.6, z = this.m_20189_();
            // The 24 steps of PI/12 cover a full circle at 15-degree spacing; with a count of 0,
            // each call emits one particle whose x/y/z arguments act as its motion, an outward
            // speed of 0.12 to 0.40.
            for (int i = 0; i < 24; i++) {
                double a = i * (Math.PI / 12), speed = 0.12 + Math.random() * 0.28;
                sl.m_8767_(BrainsModParticleTypes.INFECTION.get(), x, y, z, 0,
                        Math.cos(a)*speed, 0.03+Math.random()*0.10, Math.sin(a)*speed, 1.0);
            }
            sl.m_8767_(BrainsModParticleTypes.INFECTION.get(), x, y, z, 14, 0.35, 0.20, 0.35, 0.18);
            sl.m_8767_(BrainsModParticleTypes.INFECTION.get(), x, y+0.4, z, 8, 0.15, 0.15, 0.15, 0.05);
        }
    }


    /**
     * Lifts a soft block near the zombie as a falling block, floats it up, launches it at the
     * target and deals damage directly if it comes within 1.5 of the target.
     */
    private static final class BlockThrowGoal extends Goal {

        private static final int   COOLDOWN  = 100;
        private static final int   LIFT_TICKS = 15;
        /**
         * A run lasts 35 ticks: 15 of lift (timer 34 down to 20, since m_8037_ decrements first),
         * one launch tick at 19, then hit checks down to 0.
         */
        private static final int   TOTAL_TICKS = LIFT_TICKS + 20;
        /**
         * Only hardness above 0 and at most 0.60 qualifies, excluding blocks that report 0 or a
         * negative value.
         */
        private static final float MAX_HARDNESS = 0.60f;

        private final BrainZombieEntity zombie;
        private FallingBlockEntity thrownBlock;
        private int timer;

        BlockThrowGoal(BrainZombieEntity zombie) {
            this.zombie = zombie;
        }

        @Override
        public boolean m_8036_() {
            if (this.zombie.m_9236_().m_5776_()) return false;
            if (this.zombie.m_5448_() == null)   return false;

            // The count drops by one per m_8036_ call, but only while a target exists, since the
            // null-target check returns first; a value of 3 refuses three calls and the fourth
            // starts the goal.
            double cd = this.zombie.getPersistentData().m_128459_("blockThrowCd");
            if (cd > 0) {
                this.zombie.getPersistentData().m_128347_("blockThrowCd", cd - 1);
                return false;
            }
            return true;
        }

        /**
         * The timer starts even when findAndLift returns null, so the goal still holds for its 35
         * ticks before the cooldown is set.
         */
        @Override
        public void m_8056_() {
            thrownBlock = findAndLift();
            timer = TOTAL_TICKS;
        }

        /**
         * Losing the target or the block mid-run ends the goal early.
         */
        @Override
        public boolean m_8045_() {
            if (timer <= 0) return false;
            if (thrownBlock != null && thrownBlock.m_213877_()) return false;
            return zombie.m_5448_() != null;
        }

        @Override
        public void m_8037_() {
            timer--;
            if (thrownBlock == null || thrownBlock.m_213877_()) return;

            if (timer >= TOTAL_TICKS - LIFT_TICKS) {
                // Lift phase
                thrownBlock.m_20242_(true);
                thrownBlock.m_5997_(0, 0.15, 0);
            } else if (timer == TOTAL_TICKS - LIFT_TICKS - 1) {
                // Launch towards the target
                LivingEntity target = zombie.m_5448_();
                if (target == null) return;
                double dx = target.m_20185_() - thrownBlock.m_20185_();
                // Aims at the target's mid-height.
                double dy = target.m_20186_() + target.m_20206_() * 0.5 - thrownBlock.m_20186_();
                double dz = target.m_20189_() - thrownBlock.m_20189_();
                double dist = Math.sqrt(dx*dx + dy*dy + dz*dz);
                // The velocity is the unit direction times 0.55, plus 0.2 upward: a target 5
                // blocks away at the block's level gets (0.55, 0.2, 0).
                if (dist > 0) {
                    double speed = 0.55;
                    double ballistic = 0.2;
                    thrownBlock.m_20242_(false);
                    thrownBlock.m_20334_(
                            (dx / dist) * speed,
                            (dy / dist) * speed + ballistic,
                            (dz / dist) * speed);
                }
            } else {
                LivingEntity target = zombie.m_5448_();
                // Hits are judged by distance, not collision: within 1.5, the target takes 4.0
                // damage from a source built from the zombie, and the block is discarded without
                // landing.
                if (target != null && thrownBlock.m_20270_(target) < 1.5) {
                    target.m_6469_(zombie.m_9236_().m_269111_().m_269333_(zombie), 4.0f);
                    thrownBlock.m_146870_();
                    thrownBlock = null;
                }
            }
        }

        /**
         * Runs however the goal ends: it sets the next cooldown from m_186073_(COOLDOWN) and lets
         * a block still in the world fall.
         */
        @Override
        public void m_8041_() {
            zombie.getPersistentData().m_128347_("blockThrowCd", m_186073_(COOLDOWN));
            timer = 0;
            if (thrownBlock != null && !thrownBlock.m_213877_()) {
                thrownBlock.m_20242_(false);
            }
            thrownBlock = null;
        }

        /**
         * Scans x and z from -3 to 3 and y from -1 to 2 around the zombie (196 positions), lifting
         * the first match and clearing its position with flags 3; it returns null off the server
         * or when nothing qualifies.
         */
        private FallingBlockEntity findAndLift() {
            Level level = zombie.m_9236_();
            if (!(level instanceof ServerLevel sl)) return null;

            BlockPos center = zombie.m_20183_();
            for (int dx = -3; dx <= 3; dx++) {
                for (int dy = -1; dy <= 2; dy++) {
                    for (int dz = -3; dz <= 3; dz++) {
                        BlockPos pos = center.m_7918_(dx, dy, dz);
                        BlockState state = sl.m_8055_(pos);
                        if (state.m_60795_()) continue;
                        float hardness = state.m_60800_(sl, pos);
                        if (hardness > 0 && hardness <= MAX_HARDNESS) {
                            FallingBlockEntity e = FallingBlockEntity.m_201971_(sl, pos, state);
                            sl.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                            return e;
                        }
                    }
                }
            }
            return null;
        }
    }


    /**
     * Attaches the m_34328_ attributes to the registered type when EntityAttributeCreationEvent
     * fires on the mod bus.
     */
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class AttributeRegistrar {
        @SubscribeEvent
        public static void onAttributeCreate(EntityAttributeCreationEvent event) {
            event.put(BrainsModEntities.BRAIN_ZOMBIE.get(), BrainZombieEntity.m_34328_().m_22265_());
        }
    }
}
