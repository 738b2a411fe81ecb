// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/** A tame animal targets whoever last hurt its owner. */
public class OwnerHurtByTargetGoal extends TargetGoal {
	private final TamableAnimal tameAnimal;
	private int timestamp;

	public OwnerHurtByTargetGoal(TamableAnimal tameAnimal) {
		super(tameAnimal, false);
		this.tameAnimal = tameAnimal;
		m_7021_(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean m_8036_() {
		if (!tameAnimal.m_21824_() || tameAnimal.m_21827_())
			return false;
		LivingEntity owner = tameAnimal.m_269323_();
		if (owner == null)
			return false;
		f_26137_ = ownersFoe(owner);
		return timestamp(owner) != timestamp && m_26150_(f_26137_, TargetingConditions.m_148352_());
	}

	@Override
	public void m_8056_() {
		LivingEntity owner = tameAnimal.m_269323_();
		if (owner != null)
			timestamp = timestamp(owner);
		super.m_8056_();
	}

	/** The mob that last hurt the owner. */
	protected LivingEntity ownersFoe(LivingEntity owner) {
		return owner.m_21188_();
	}

	protected int timestamp(LivingEntity owner) {
		return owner.m_21213_();
	}
}
