// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

/** A mob: goals, target, navigation and its controls, run each server tick. */
public abstract class Mob extends LivingEntity {
	protected MoveControl f_21342_;
	protected PathNavigation f_21344_;
	public final GoalSelector f_21345_ = new GoalSelector();
	public final GoalSelector f_21346_ = new GoalSelector();
	protected int f_21364_;
	private final LookControl lookControl;
	private final JumpControl jumpControl;
	private LivingEntity target;
	private boolean noAi, aggressive, persistenceRequired;
	private int ambientSoundTime;
	private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		f_21342_ = new MoveControl(this);
		lookControl = new LookControl(this);
		jumpControl = new JumpControl(this);
		f_21344_ = m_6037_(level);
		if (!level.m_5776_())
			m_8099_();
	}

	protected void m_8099_() {
	}

	protected PathNavigation m_6037_(Level level) {
		return new GroundPathNavigation(this, level);
	}

	public static AttributeSupplier.Builder m_21552_() {
		return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_)
				.m_22266_(Attributes.f_22284_).m_22268_(Attributes.f_22277_, 16.0);
	}

	/** checkMobSpawnRules: a mob may spawn on anything but nothing. */
	public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
		// Ignores the spawn reason: the real rule always allows SPAWNER spawns and asks the block
		// below whether it is a valid spawn, not merely whether it is air.
		return !level.m_8055_(pos.m_7495_()).m_60795_();
	}

	public PathNavigation m_21573_() {
		return f_21344_;
	}

	public MoveControl m_21566_() {
		return f_21342_;
	}

	public LookControl m_21563_() {
		return lookControl;
	}

	public JumpControl m_21569_() {
		return jumpControl;
	}

	public void setJumping(boolean jumping) {
		f_20899_ = jumping;
	}

	public LivingEntity m_5448_() {
		return target;
	}

	/** setTarget: fires LivingChangeTargetEvent; canceling keeps the old target. */
	public void m_6710_(LivingEntity target) {
		if (target == this.target)
			return;
		// The real method stores the event's new target, which a listener may change; this stub
		// stores the argument and skips the event when the target is unchanged.
		if (MinecraftForge.EVENT_BUS.post(new LivingChangeTargetEvent(this, target, LivingChangeTargetEvent.LivingTargetType.MOB_TARGET)))
			return;
		this.target = target;
	}

	/** doHurtTarget: hits for the attack damage and knocks back. */
	@Override
	public boolean m_7327_(Entity target) {
		// Unlike the real method, adds no enchantment damage, fire aspect or attack knockback.
		float damage = m_21204_().m_22171_(Attributes.f_22281_) ? (float) m_21133_(Attributes.f_22281_) : 0;
		boolean hit = target.m_6469_(m_269291_().m_269333_(this), damage);
		if (hit)
			m_21335_(target);
		return hit;
	}

	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	/** interact: a player's right click on the mob. */
	public InteractionResult m_6096_(Player player, InteractionHand hand) {
		return m_6071_(player, hand);
	}

	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
		// The real method also adds a random follow-range bonus and may make the mob left-handed.
		m_213945_(level.m_213780_(), difficulty);
		return data;
	}

	protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
	}

	public boolean m_6573_(Player player) {
		return true;
	}

	public boolean m_6785_(double distanceSquared) {
		return true;
	}

	public void m_6863_(boolean baby) {
	}

	public void m_21409_(EquipmentSlot slot, float chance) {
		dropChances.put(slot, chance);
	}

	/** dropCustomDeathLoot: each item it wears drops at its slot's chance (0.085 unless set), when a kill has an attacker or the chance is above 1. */
	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack stack = m_6844_(slot);
			float chance = dropChances.getOrDefault(slot, 0.085f);
			if (!stack.m_41619_() && chance > 0 && (recentlyHit || chance > 1) && f_19796_.m_188501_() < chance + looting * 0.01f) {
				m_19983_(stack);
				m_8061_(slot, ItemStack.f_41583_);
			}
		}
	}

	public void m_21530_() {
		persistenceRequired = true;
	}

	/**
	 * Always false here, even after m_21530_; the real method returns the flag it sets.
	 */
	public boolean m_21531_() {
		return false;
	}

	public void m_21557_(boolean noAi) {
		this.noAi = noAi;
	}

	public boolean m_21525_() {
		return noAi;
	}

	public void m_21561_(boolean aggressive) {
		this.aggressive = aggressive;
	}

	public int m_8132_() {
		return 40;
	}

	protected SoundEvent m_7515_() {
		return null;
	}

	public int m_8100_() {
		return 80;
	}

	/** aiStep: on the server, plays the ambient sound now and then and runs the AI (goals start every other tick), then moves; with its AI off it makes no move of its own. */
	@Override
	public void m_8107_() {
		if (!m_9236_().m_5776_() && !noAi && m_6084_()) {
			if (f_19796_.m_188503_(1000) < ambientSoundTime++) {
				ambientSoundTime = -m_8100_();
				SoundEvent ambient = m_7515_();
				if (ambient != null)
					m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), ambient, SoundSource.HOSTILE, 1, 1);
			}
			if ((m_9236_().m_46467_() + m_19879_()) % 2 != 0 && f_19797_ > 1) {
				f_21346_.m_186081_(false);
				f_21345_.m_186081_(false);
			} else {
				f_21346_.m_25373_();
				f_21345_.m_25373_();
			}
			f_21344_.m_7638_();
			f_21342_.m_8126_();
			lookControl.m_8128_();
			jumpControl.m_8124_();
		}
		if (!noAi || m_9236_().m_5776_())
			super.m_8107_();
	}
}
