// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A zombie: an undead monster that hunts players and villagers, hits in melee and burns in daylight unless it overrides that. */
public class Zombie extends Monster {
	public Zombie(EntityType<? extends Zombie> type, Level level) {
		super(type, level);
	}

	@Override
	protected void m_8099_() {
		// Only plain melee and player and villager targeting are kept; the game's zombie also
		// strolls, looks around, and targets attackers, iron golems and turtles.
		f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0, false));
		f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
	}

	public static AttributeSupplier.Builder m_34328_() {
		return Monster.m_33035_().m_22268_(Attributes.f_22277_, 35.0).m_22268_(Attributes.f_22279_, 0.23).m_22268_(Attributes.f_22281_, 3.0).m_22268_(Attributes.f_22284_, 2.0);
	}

	protected boolean m_5884_() {
		return true;
	}

	@Override
	public MobType m_6336_() {
		return MobType.UNDEAD;
	}

	@Override
	public void m_8107_() {
		if (m_6084_() && m_5884_() && !m_9236_().m_5776_() && m_9236_().m_46461_() && m_9236_().m_45517_(net.minecraft.world.level.LightLayer.SKY, m_20183_()) == 15 && m_6844_(net.minecraft.world.entity.EquipmentSlot.HEAD).m_41619_())
			m_20254_(8);
		super.m_8107_();
	}
}
