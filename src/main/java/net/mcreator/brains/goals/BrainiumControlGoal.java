package net.mcreator.brains.goals;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.mcreator.brains.entity.TameableBrainiumEntity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/**
 * Added to a mob the pet Brainium rides (TameableBrainiumAttackProcedure): the
 * mount fights for the pet. It takes the pet's target, or else the mob that
 * last hurt the tamer, walks to it and, if it has an attack, attacks it. Ends
 * when the pet no longer rides the mount.
 */
public class BrainiumControlGoal extends Goal {
	private final Mob mount;
	private final TameableBrainiumEntity pet;
	@Nullable
	private final Player tamer;

	private int attackCooldown = 0;
	private int pathCooldown = 0;

	public BrainiumControlGoal(Mob mount, TameableBrainiumEntity pet, @Nullable Player tamer) {
		this.mount = mount;
		this.pet = pet;
		this.tamer = tamer;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		// Starts only while the pet rides this mount. m_8045_ uses the same test, so the goal ends
		// when the pet leaves.
		return this.pet.m_20202_() == this.mount;
	}

	@Override
	public boolean m_8045_() {
		return this.pet.m_20202_() == this.mount;
	}

	@Override
	public void m_8041_() {
		this.mount.m_21573_().m_26573_();
	}

	@Override
	public boolean m_183429_() {
		return true;
	}

	@Override
	public void m_8037_() {
		LivingEntity target = this.findTarget();
		// Set every tick, and cleared to null when findTarget finds nothing.
		this.mount.m_6710_(target);
		if (target == null)
			return;
		this.mount.m_21563_().m_24960_(target, 30.0F, 30.0F);
		// Decremented before the test, so the first tick paths at once and then every 10 ticks.
		if (--this.pathCooldown <= 0) {
			this.pathCooldown = 10;
			this.mount.m_21573_().m_5624_(target, 1.2);
		}
		// Squared reach: (width × 2)² plus the target's width. A 0.6-wide mount and a 0.6-wide
		// target give 1.44 + 0.6 = 2.04.
		double reachSq = this.mount.m_20205_() * 2.0F * this.mount.m_20205_() * 2.0F + target.m_20205_();
		// Only a mount with the f_22281_ attribute swings, at most once per 20 ticks. Others just
		// follow.
		if (--this.attackCooldown <= 0 && this.mount.m_20280_(target) <= reachSq && this.mount.m_21204_().m_22171_(Attributes.f_22281_)) {
			this.attackCooldown = 20;
			this.mount.m_6674_(InteractionHand.MAIN_HAND);
			this.mount.m_7327_(target);
		}
	}

	/** The pet's target, else the tamer's attacker; never the mount or the pet itself. */
	@Nullable
	private LivingEntity findTarget() {
		LivingEntity target = this.pet.m_5448_();
		if (target == null || target == this.mount || !target.m_6084_())
			target = this.tamer != null ? this.tamer.m_21188_() : null;
		if (target == null || target == this.mount || target == this.pet || !target.m_6084_())
			return null;
		return target;
	}
}
