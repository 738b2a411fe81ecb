/*
 * Tracks a living entity's infection in its persistent data tag under the brains_* keys. infect
 * writes a zero tick count and a cleared notification flag once, getTicks reads that count,
 * getStage maps it to stages 0–4 using the TICKS_STAGE thresholds, and canCure allows a cure only
 * below stage 3. Conversion status has its own key, and clearInfection applies m_128473_ to all
 * six keys, including the stage-4 base position and yaw. InfectionPolicy decides which players may
 * be infected, and isBiped sorts entities by humanoid type.
 */
package net.mcreator.brains.entity.infection;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;

public class InfectionManager {
    public static final String KEY_TICKS            = "brains_infection_ticks";
    public static final String KEY_NOTIFIED_5MIN    = "brains_notified_5min";
    public static final String KEY_CONVERTED        = "brains_converted";
    public static final String KEY_S4_BASE_X        = "brains_s4_base_x";
    public static final String KEY_S4_BASE_Z        = "brains_s4_base_z";
    public static final String KEY_S4_BASE_YAW      = "brains_s4_base_yaw";

    public static final int TICKS_STAGE_1  = 200;
    public static final int TICKS_STAGE_2  = 400;
    public static final int TICKS_STAGE_3  = 600;  // cure window closes
    public static final int TICKS_STAGE_4  = 800;
    public static final int TICKS_5MIN     = 300;

    public static void infect(LivingEntity entity) {
        // Player protection: creative / spectator mode players cannot be infected
        if (entity instanceof Player player && !InfectionPolicy.canInfectPlayer(player.m_7500_(), player.m_5833_())) {
            // A protected player is passed to clearInfection rather than simply returned from, so
            // any infection already stored on that player is wiped too, including its stage-4
            // data.
            clearInfection(entity);
            return;
        }
        CompoundTag data = entity.getPersistentData();
        // isInfected tests this same KEY_TICKS entry, so the defaults are written only for an
        // entity that is not yet infected. Calling infect again leaves the tick count and
        // notification flag as they were instead of restarting progress.
        if (!data.m_128441_(KEY_TICKS)) {
            data.m_128405_(KEY_TICKS, 0);
            data.m_128379_(KEY_NOTIFIED_5MIN, false);
        }
    }

    public static boolean isInfected(LivingEntity entity) {
        return entity.getPersistentData().m_128441_(KEY_TICKS);
    }

    public static int getTicks(LivingEntity entity) {
        return entity.getPersistentData().m_128451_(KEY_TICKS);
    }

    /** Infection stage 0-4 derived from the tick count (0 = below stage 1). */
    public static int getStage(LivingEntity entity) {
        int t = getTicks(entity);
        // Thresholds are checked from the highest down and the first match wins. For example, 650
        // ticks fails 800, passes 600 and gives stage 3, while 199 ticks passes none and gives 0.
        if (t >= TICKS_STAGE_4) return 4;
        if (t >= TICKS_STAGE_3) return 3;
        if (t >= TICKS_STAGE_2) return 2;
        if (t >= TICKS_STAGE_1) return 1;
        return 0;
    }

    public static boolean canCure(LivingEntity entity) {
        // Only stages 0–2 are curable, which means fewer than 600 ticks: 599 returns true and 600
        // returns false.
        return getStage(entity) < 3;
    }

    public static boolean isConverted(LivingEntity entity) {
        return entity.getPersistentData().m_128471_(KEY_CONVERTED);
    }

    public static void markConverted(LivingEntity entity) {
        entity.getPersistentData().m_128379_(KEY_CONVERTED, true);
    }

    public static void clearInfection(LivingEntity entity) {
        CompoundTag data = entity.getPersistentData();
        data.m_128473_(KEY_TICKS);
        data.m_128473_(KEY_NOTIFIED_5MIN);
        data.m_128473_(KEY_CONVERTED);
        data.m_128473_(KEY_S4_BASE_X);
        data.m_128473_(KEY_S4_BASE_Z);
        data.m_128473_(KEY_S4_BASE_YAW);
    }

    /** Biped check — true for players and humanoid mobs (zombies, skeletons,
     *  villagers, illagers, piglins). */
    public static boolean isBiped(LivingEntity entity) {
        return entity instanceof Player
            || entity instanceof Zombie
            || entity instanceof AbstractSkeleton
            || entity instanceof AbstractVillager
            || entity instanceof AbstractIllager
            || entity instanceof AbstractPiglin;
    }
}
