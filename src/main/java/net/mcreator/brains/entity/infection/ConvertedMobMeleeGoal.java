/*
 * Keeps a converted mob chasing and hitting whatever m_5448_ returns on it. m_8036_ and m_8045_
 * keep the goal running only while that entity is non-null and passes m_6084_. m_8056_ zeroes both
 * cooldowns, and m_8037_ then repaths every 10 calls and attacks at most once per 20 calls.
 * m_8041_ drops the target and calls m_26573_ on m_21573_().
 */
package net.mcreator.brains.entity.infection;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Reusable melee goal used by infected converted mobs.
 * Paths to target, attacks in range, respects cooldown.
 */
class ConvertedMobMeleeGoal extends Goal {
    private final Mob mob;
    private final double speedModifier;
    private final float damage;

    private LivingEntity target;
    /**
     * Counts down on every m_8037_ call, even out of reach, and is reset to 20 only after a hit,
     * so a target reached after a long chase is struck at once.
     */
    private int attackCooldown = 0;
    private int pathRecalcCooldown = 0;

    ConvertedMobMeleeGoal(Mob mob, double speedModifier, float damage) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.damage = damage;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        this.target = this.mob.m_5448_();
        return this.target != null && this.target.m_6084_();
    }

    @Override
    public boolean m_8045_() {
        this.target = this.mob.m_5448_();
        return this.target != null && this.target.m_6084_();
    }

    @Override
    public void m_8056_() {
        // Zeroed so the first m_8037_ call repaths and may attack immediately.
        this.attackCooldown = 0;
        this.pathRecalcCooldown = 0;
        this.mob.m_21561_(true);
    }

    @Override
    public void m_8041_() {
        this.target = null;
        this.mob.m_21573_().m_26573_();
        this.mob.m_21561_(false);
        this.attackCooldown = 0;
    }

    @Override
    public void m_8037_() {
        // Read fresh each call, since the target may have changed after m_8045_ ran.
        LivingEntity t = this.mob.m_5448_();
        if (t == null) {
            return;
        }
        this.target = t;

        // Look at target
        this.mob.m_21563_().m_24960_(this.target, 30.0F, 30.0F);

        // Pathfind to target (throttled)
        this.pathRecalcCooldown--;
        if (this.pathRecalcCooldown <= 0) {
            this.pathRecalcCooldown = 10;
            this.mob.m_21573_().m_5624_(this.target, this.speedModifier);
        }

        // Melee attack when within reach
        this.attackCooldown--;
        if (this.attackCooldown <= 0) {
            // Example: both values 0.6 give 1.8, which is halved to 0.9 and squared to 0.81, plus
            // 1 makes 1.81, compared with m_20280_.
            double reachSq = this.mob.m_20205_() * 2.0F + this.target.m_20205_();
            reachSq = (reachSq * 0.5) * (reachSq * 0.5) + 1.0D;
            if (this.mob.m_20280_(this.target) <= reachSq) {
                this.attackCooldown = 20;
                this.mob.m_6674_(InteractionHand.MAIN_HAND);
                this.target.m_6469_(this.mob.m_269291_().m_269333_(this.mob), this.damage);
            }
        }
    }
}
