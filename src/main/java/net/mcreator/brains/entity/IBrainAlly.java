/*
 * Decides whether an entity is friendly to the brain-side mobs by combining the marker interface,
 * truces, the BRAIN_OFF effect, InfectionManager conversion, a possessed-player flag and
 * persistent-data flags. shouldSkipAttack accepts any Entity, leaves out the three persistent
 * flags, and also treats anything with a BrainiumEntity passenger as off-limits.
 */
package net.mcreator.brains.entity;

import net.mcreator.brains.entity.envoy.Truce;
import net.mcreator.brains.entity.infection.InfectionManager;
import net.mcreator.brains.init.BrainsModMobEffects;
import net.mcreator.brains.network.BrainsModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public interface IBrainAlly {

    static boolean isBrainAlly(LivingEntity entity) {
        return entity instanceof IBrainAlly
                || Truce.isProtected(entity)
                || entity.m_21023_(BrainsModMobEffects.BRAIN_OFF.get())
                || InfectionManager.isConverted(entity)
                || isPossessedPlayer(entity)
                || entity.getPersistentData().m_128471_("beingAbducted")
                || entity.getPersistentData().m_128471_("inStasis")
                || entity.getPersistentData().m_128471_("brainPossessed");
    }
    static boolean shouldSkipAttack(Entity entity) {
        if (entity instanceof IBrainAlly) return true;
        if (entity instanceof LivingEntity le) {
            if (Truce.isProtected(le))                              return true;
            if (le.m_21023_(BrainsModMobEffects.BRAIN_OFF.get()))   return true;
            if (InfectionManager.isConverted(le))                   return true;
            if (isPossessedPlayer(le))                              return true;
        }
        return entity.m_20197_().stream()
                .anyMatch(p -> p instanceof BrainiumEntity);
    }

    /**
     * Reads playerTargetted from the player's capability; it yields false for non-players or when
     * the capability is absent.
     */
    static boolean isPossessedPlayer(LivingEntity entity) {
        if (entity instanceof Player player) {
            return player.getCapability(BrainsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .map(v -> v.playerTargetted)
                    .orElse(false);
        }
        return false;
    }
}
