// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.network.NetworkHooks;

/**
 * A living entity: health, attributes, effects, equipment, item use, hurt and death with Forge's events,
 * knockback, and walking or flying motion with gravity.
 */
public abstract class LivingEntity extends Entity {
	private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);

	public float f_20883_, f_20884_, f_20885_, f_20886_;
	public int f_20916_;
	public int f_20919_;
	protected boolean f_20899_;
	/** Movement input along the entity's facing (forward), as set by its move control or its rider. */
	public float f_20902_;
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final Brain<?> brain = new Brain<>();
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	private LivingEntity lastHurtMob;
	private int lastHurtMobTimestamp;
	private float lastHurt;
	private boolean dead;
	private ItemStack useItem = ItemStack.f_41583_;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;
	private int useItemRemaining;
	private int swingTime = -1;
	private float speed;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
		m_21153_(m_21233_());
	}

	@Override
	protected void m_8097_() {
		f_19804_.m_135372_(DATA_HEALTH_ID, 1.0F);
	}

	// ---- health, attributes ----

	public float m_21223_() {
		return f_19804_.m_135370_(DATA_HEALTH_ID);
	}

	public void m_21153_(float health) {
		f_19804_.m_135381_(DATA_HEALTH_ID, Math.max(0, Math.min(health, m_21233_())));
	}

	public float m_21233_() {
		return (float) m_21133_(Attributes.f_22276_);
	}

	public void m_5634_(float amount) {
		// Forge fires LivingHealEvent here, letting mods change or cancel the heal; this stub does
		// not.
		if (m_21223_() > 0)
			m_21153_(m_21223_() + amount);
	}

	public boolean m_21224_() {
		return m_21223_() <= 0;
	}

	@Override
	public boolean m_6084_() {
		return !m_213877_() && m_21223_() > 0;
	}

	/** isPickable: a living entity is hit by rays and projectiles while it is in the world. */
	@Override
	public boolean m_6087_() {
		return !m_213877_();
	}

	public AttributeMap m_21204_() {
		return attributes;
	}

	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.m_22146_(attribute);
	}

	public double m_21133_(Attribute attribute) {
		AttributeInstance a = m_21051_(attribute);
		if (a == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute);
		return a.m_22135_();
	}

	public float m_6113_() {
		return speed;
	}

	public void m_7910_(float speed) {
		this.speed = speed;
	}

	// ---- effects ----

	public boolean m_7292_(MobEffectInstance effect) {
		// This replaces any instance of the same effect; the game merges them, keeping the
		// stronger or longer one, and fires Forge's effect events.
		effects.put(effect.m_19544_(), effect);
		return true;
	}

	public boolean m_21023_(MobEffect effect) {
		return effects.containsKey(effect);
	}

	// ---- equipment, hands, item use ----

	public ItemStack m_6844_(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack m_21205_() {
		return m_21120_(InteractionHand.MAIN_HAND);
	}

	public ItemStack m_21206_() {
		return m_21120_(InteractionHand.OFF_HAND);
	}

	public HumanoidArm m_5737_() {
		return HumanoidArm.RIGHT;
	}

	/** broadcastBreakEvent: the break animation only shows on clients. */
	public void m_21166_(EquipmentSlot slot) {
	}

	public void m_6672_(InteractionHand hand) {
		ItemStack stack = m_21120_(hand);
		if (stack.m_41619_() || m_6117_())
			return;
		useItem = stack;
		usedHand = hand;
		useItemRemaining = stack.m_41779_();
	}

	/**
	 * The client's copy also takes the server entity's equipment (copies of its stacks) and its item use: it uses the
	 * stack in its own hand that the server's entity uses, for as long.
	 */
	@Override
	public void syncFrom(Entity server) {
		super.syncFrom(server);
		if (server instanceof LivingEntity living) {
			attributes.copyFrom(living.attributes);
			living.equipment.forEach((slot, stack) -> equipment.put(slot, stack.m_41777_()));
		}
		boolean using = server instanceof LivingEntity living && living.m_6117_();
		usedHand = using ? ((LivingEntity) server).usedHand : usedHand;
		useItem = using ? m_21120_(usedHand) : ItemStack.f_41583_;
		useItemRemaining = using ? ((LivingEntity) server).useItemRemaining : 0;
	}

	public boolean m_6117_() {
		return !useItem.m_41619_();
	}

	public ItemStack m_21211_() {
		return useItem;
	}

	public InteractionHand m_7655_() {
		return usedHand;
	}

	public int m_21252_() {
		return m_6117_() ? useItem.m_41779_() - useItemRemaining : 0;
	}

	/** releaseUsingItem: the item is let go before it finished. */
	public void m_21253_() {
		if (m_6117_())
			useItem.m_41674_(m_9236_(), this, useItemRemaining);
		m_5810_();
	}

	public void m_5810_() {
		useItem = ItemStack.f_41583_;
		useItemRemaining = 0;
	}

	private void updateUsingItem() {
		if (!m_6117_())
			return;
		// Compared by identity, so an equal but new stack stops the use, where the game needs only
		// the same item.
		if (m_21120_(usedHand) != useItem) {
			m_5810_();
			return;
		}
		if (--useItemRemaining <= 0) {
			// As Forge does, the event gets a copy of the stack taken before the use finished (and shrank it)
			ItemStack used = useItem.m_41777_();
			ItemStack result = useItem.m_41671_(m_9236_(), this);
			MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, used));
			m_21008_(usedHand, result);
			m_5810_();
		}
	}

	public void m_6674_(InteractionHand hand) {
		m_21011_(hand, false);
	}

	public void m_21011_(InteractionHand hand, boolean updateSelf) {
		swingTime = 0;
	}

	public float m_21324_(float partialTick) {
		return swingTime < 0 ? 0 : Math.min(1, (swingTime + partialTick) / 6F);
	}

	// ---- combat ----

	public LivingEntity m_21188_() {
		return lastHurtByMob;
	}

	public int m_21213_() {
		return lastHurtByMobTimestamp;
	}

	public LivingEntity m_21214_() {
		return lastHurtMob;
	}

	public int m_21215_() {
		return lastHurtMobTimestamp;
	}

	public void m_21335_(Entity target) {
		lastHurtMob = target instanceof LivingEntity l ? l : null;
		lastHurtMobTimestamp = f_19797_;
	}

	public void m_6703_(LivingEntity attacker) {
		lastHurtByMob = attacker;
		lastHurtByMobTimestamp = f_19797_;
	}

	public boolean m_6779_(LivingEntity target) {
		return target != this && !(target instanceof net.minecraft.world.entity.player.Player p && (p.m_7500_() || p.m_5833_()));
	}

	/** doHurtTarget: a plain living entity has no melee attack of its own. */
	public boolean m_7327_(Entity target) {
		return false;
	}

	/**
	 * hurt: fires LivingAttackEvent (canceling stops it), skips damage within the 10 ticks after a hit
	 * unless it is larger, fires LivingHurtEvent (which may change the amount), takes armour off (unless the type bypasses it),
	 * knocks back from the attacker, and dies at zero health.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_9236_().m_5776_() || m_20147_() || dead || m_21223_() <= 0)
			return false;
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)))
			return false;
		boolean lesser = f_19802_ > 10;
		if (lesser && amount <= lastHurt)
			return false;
		float dealt = lesser ? amount - lastHurt : amount;
		lastHurt = amount;
		if (!lesser) {
			f_19802_ = 20;
			f_20916_ = 10;
		}
		LivingHurtEvent hurt = new LivingHurtEvent(this, source, dealt);
		if (!MinecraftForge.EVENT_BUS.post(hurt)) {
			dealt = hurt.getAmount();
			if (!source.bypassesArmor() && attributes.m_22171_(Attributes.f_22284_))
				dealt *= 1 - Math.min(20, (float) m_21133_(Attributes.f_22284_)) / 25F;
			m_21153_(m_21223_() - dealt);
		}
		Entity attacker = source.m_7639_();
		if (attacker instanceof LivingEntity l)
			m_6703_(l);
		if (attacker != null && !lesser) {
			double dx = attacker.m_20185_() - m_20185_(), dz = attacker.m_20189_() - m_20189_();
			m_147240_(0.4, dx, dz);
		}
		if (m_21224_()) {
			SoundEvent death = m_5592_();
			if (death != null)
				m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), death, SoundSource.NEUTRAL, 1, 1);
			m_6667_(source);
		} else {
			SoundEvent hurtSound = m_7975_(source);
			if (hurtSound != null)
				m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), hurtSound, SoundSource.NEUTRAL, 1, 1);
		}
		return true;
	}

	/** die: fires LivingDeathEvent (canceling keeps the entity alive), drops its loot, and is removed 20 ticks later. */
	public void m_6667_(DamageSource source) {
		if (dead || m_213877_())
			return;
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
			return;
		dead = true;
		if (!m_9236_().m_5776_())
			m_7472_(source, 0, source.m_7639_() != null);
		m_9236_().m_7605_(this, (byte) 3);
	}

	public boolean isDead() {
		return dead;
	}

	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
	}

	public void m_147240_(double strength, double x, double z) {
		strength *= 1.0 - (attributes.m_22171_(Attributes.f_22278_) ? m_21133_(Attributes.f_22278_) : 0);
		if (strength <= 0)
			return;
		Vec3 v = m_20184_();
		Vec3 push = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
		m_20334_(v.f_82479_ / 2 - push.f_82479_, m_20096_() ? Math.min(0.4, v.f_82480_ / 2 + strength) : v.f_82480_, v.f_82481_ / 2 - push.f_82481_);
	}

	@Override
	public boolean m_142535_(float distance, float multiplier, DamageSource source) {
		// A fall of 5.5 gives ceil(2.5) = 3; unlike Forge, there is no Jump Boost cut and no
		// LivingFallEvent.
		int damage = (int) Math.ceil((distance - 3.0F) * multiplier);
		return damage > 0 && m_6469_(source, damage);
	}

	/** Line of sight: no block between the two entities' eyes. */
	public boolean m_142582_(Entity other) {
		if (other.m_9236_() != m_9236_())
			return false;
		// No 128-block cap here, unlike the game.
		return m_9236_().m_45547_(new ClipContext(m_146892_(), other.m_146892_(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
	}

	// ---- kinds and sounds ----

	public boolean m_6162_() {
		return false;
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	public boolean m_6040_() {
		return false;
	}

	public Brain<?> m_6274_() {
		return brain;
	}

	public int m_213860_() {
		return 0;
	}

	protected SoundEvent m_5592_() {
		return null;
	}

	protected SoundEvent m_7975_(DamageSource source) {
		return null;
	}

	public RandomSource m_217043_() {
		return f_19796_;
	}

	@Override
	public float m_6080_() {
		return f_20885_;
	}

	@Override
	public void m_5616_(float yHeadRot) {
		f_20885_ = yHeadRot;
	}

	// ---- ticking and motion ----

	/** tick: LivingTickEvent (canceling skips the tick), then the base tick, item use, AI and motion, and death. */
	@Override
	public void m_8119_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)))
			return;
		super.m_8119_();
		f_20884_ = f_20883_;
		f_20886_ = f_20885_;
		updateUsingItem();
		if (swingTime >= 0 && ++swingTime >= 6)
			swingTime = -1;
		m_8107_();
		if (dead && ++f_20919_ >= 20 && !m_213877_())
			m_142687_(RemovalReason.KILLED);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		if (f_20916_ > 0)
			f_20916_--;
		if (f_19802_ > 0)
			f_19802_--;
		if (!m_9236_().m_5776_())
			effects.values().removeIf(e -> !e.tick());
	}

	/** aiStep: thaw (two frozen ticks a tick, on the server), jump when asked, then travel along the forward input. */
	public void m_8107_() {
		if (!m_9236_().m_5776_() && !m_21224_())
			m_146917_(Math.max(0, m_146888_() - 2));
		if (f_20899_ && m_20096_())
			m_20334_(m_20184_().f_82479_, 0.42, m_20184_().f_82481_);
		m_7023_(new Vec3(0, 0, f_20902_));
	}

	/**
	 * travel: the forward input moves the entity along its yaw at its speed; gravity pulls it down unless it
	 * has none; air and ground friction slow it. On something climbable it moves at most 0.15 a tick sideways and
	 * falls at most 0.15, and going into a wall or jumping there lifts it at 0.2.
	 */
	public void m_7023_(Vec3 input) {
		Vec3 v = m_20184_();
		if (input.f_82481_ != 0) {
			double yaw = Math.toRadians(m_146908_());
			double s = input.f_82481_ * m_6113_();
			// The input replaces the horizontal velocity, dropping knockback; the game adds it as
			// acceleration.
			v = new Vec3(-Math.sin(yaw) * s, v.f_82480_, Math.cos(yaw) * s);
		}
		boolean climbing = onClimbable();
		if (climbing) {
			f_19789_ = 0;
			v = new Vec3(Math.max(-0.15, Math.min(0.15, v.f_82479_)), Math.max(-0.15, v.f_82480_), Math.max(-0.15, Math.min(0.15, v.f_82481_)));
		}
		double x0 = m_20185_(), z0 = m_20189_();
		m_6478_(MoverType.SELF, v);
		boolean hitWall = Math.abs(m_20185_() - x0 - v.f_82479_) > 1e-6 || Math.abs(m_20189_() - z0 - v.f_82481_) > 1e-6;
		v = m_20184_();
		if (climbing && (hitWall || f_20899_))
			v = new Vec3(v.f_82479_, 0.2, v.f_82481_);
		// 0.546 is 0.6 times 0.91; every block slides like stone here, ice too, unlike the game.
		double friction = m_20096_() ? 0.546 : 0.91;
		double vy = m_20068_() ? v.f_82480_ * 0.91 : (v.f_82480_ - 0.08) * 0.98;
		m_20334_(v.f_82479_ * friction, vy, v.f_82481_ * friction);
	}

	/** onClimbable: the block at its feet can be climbed (Forge: the block's isLadder); never for a spectator. */
	public boolean onClimbable() {
		if (m_5833_())
			return false;
		BlockPos pos = m_20183_();
		return m_9236_().m_8055_(pos).isLadder(m_9236_(), pos, this);
	}

	// ---- save, spawn ----

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128350_("Health", m_21223_());
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		if (tag.m_128441_("Health"))
			m_21153_(tag.m_128457_("Health"));
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
