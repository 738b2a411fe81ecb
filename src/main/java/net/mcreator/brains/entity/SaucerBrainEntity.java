/*
 * Defines a mob whose goals run FloatGoal, AbductGoal, a wander goal and RandomLookAroundGoal in
 * that priority order. The wander goal picks a point 40 to 100 blocks away, 5 blocks above the
 * surface there, and steers to it until within 3 blocks or past 300 ticks. Each AI step adjusts
 * vertical velocity to hold the mob between 4.5 and 30 blocks above the surface below it. It takes
 * at most one passenger, placed 1.8 below it. Removal stops every goal, and init registers its
 * spawn placement with InfectionZoneSpawnHelper::canSpawn.
 */
package net.mcreator.brains.entity;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.mcreator.brains.entity.ai.AbductGoal;
import net.mcreator.brains.entity.ai.InfectionZoneSpawnHelper;
import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class SaucerBrainEntity extends Mob implements IBrainAlly {

	/**
	 * Used in m_19956_: a passenger sits at this mob's x and z but 1.8 below its y.
	 */
	private static final double CARRY_OFFSET_Y = -1.8;

	public SaucerBrainEntity(PlayMessages.SpawnEntity packet, Level world) {
		// Packet-based construction delegates to the main constructor with the registered
		// SAUCER_BRAIN type.
		this(BrainsModEntities.SAUCER_BRAIN.get(), world);
	}

	public SaucerBrainEntity(EntityType<SaucerBrainEntity> type, Level world) {
		super(type, world);
		this.f_21364_ = 0;
		m_21530_();
		// Replaces the default move control with a FlyingMoveControl built with 20 and true.
		this.f_21342_ = new FlyingMoveControl(this, 20, true);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/** Killed or unloaded, it stops its goals, so an abduction in progress lets its prey go. */
	@Override
	public void m_142467_(Entity.RemovalReason reason) {
		super.m_142467_(reason);
		// For the wander goal, m_8041_ clears its destination and stuck counter and stops
		// navigation.
		this.f_21345_.m_148105_().forEach(WrappedGoal::m_8041_);
	}

	@Override
	protected PathNavigation m_6037_(Level world) {
		FlyingPathNavigation nav = new FlyingPathNavigation(this, world);
		nav.m_26440_(false);
		nav.m_7008_(true);
		return nav;
	}

	@Override
	protected void m_8099_() {
		// Lower numbers take precedence, so FloatGoal and AbductGoal outrank wandering and looking
		// around.
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new AbductGoal(this));
		this.f_21345_.m_25352_(3, new Goal() {
			private Vec3 destination = null;
			private int stuckTimer = 0;

			{
				// Claiming MOVE means this goal cannot run alongside another running goal that
				// also claims MOVE.
				this.m_7021_(EnumSet.of(Flag.MOVE));
			}

			public boolean m_8036_() {
				// Can start on any tick where the level's m_5776_ is false; once started, it runs
				// until its destination is cleared.
				return !SaucerBrainEntity.this.m_9236_().m_5776_();
			}

			public boolean m_8045_() {
				return this.destination != null;
			}

			public void m_8056_() {
				this.pickDest();
			}

			public void m_8041_() {
				this.destination = null;
				this.stuckTimer = 0;
				SaucerBrainEntity.this.m_21573_().m_26573_();
			}

			public void m_8037_() {
				// A tick that arrives with no destination only picks a new point and waits for the
				// next tick.
				if (this.destination == null) {
					this.pickDest();
					return;
				}
				// The destination is re-sent to the move control every tick with 0.65.
				SaucerBrainEntity.this.m_21566_().m_6849_(this.destination.f_82479_,
						this.destination.f_82480_, this.destination.f_82481_, 0.65);
				++this.stuckTimer;
				// A result of m_20275_ below 9.0 means within 3 blocks. Either that or more than
				// 300 ticks clears the destination, which makes m_8045_ false, so the goal stops
				// and may later restart with a fresh point.
				if (SaucerBrainEntity.this.m_20275_(this.destination.f_82479_, this.destination.f_82480_,
						this.destination.f_82481_) < 9.0 || this.stuckTimer > 300) {
					this.destination = null;
					this.stuckTimer = 0;
				}
			}

			private void pickDest() {
				// The angle spans a full turn and the distance runs from 40 toward 100 as the
				// random factor rises; angle 0 with factor 0 gives a point 40 blocks along +x.
				double angle = SaucerBrainEntity.this.f_19796_.m_188501_() * Math.PI * 2.0;
				double dist = 40 + SaucerBrainEntity.this.f_19796_.m_188501_() * 60;
				double tx = SaucerBrainEntity.this.m_20185_() + Math.cos(angle) * dist;
				double tz = SaucerBrainEntity.this.m_20189_() + Math.sin(angle) * dist;
				// Height is read from the MOTION_BLOCKING_NO_LEAVES heightmap at the floored
				// target column, and the point is placed 5 blocks above it.
				int surfaceY = SaucerBrainEntity.this.m_9236_()
						.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) Math.floor(tx), (int) Math.floor(tz));
				this.destination = new Vec3(tx, surfaceY + 5.0, tz);
				this.stuckTimer = 0;
			}
		});
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
	}

	@Override
	public void m_20242_(boolean value) {
		// The argument is ignored; the superclass always receives true.
		super.m_20242_(true);
	}

	@Override
	public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source) {
		return false;
	}

	@Override
	protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Re-applies m_20242_(true) on every AI step.
		m_20242_(true);
		if (!m_9236_().m_5776_()) {
			int surfaceY = m_9236_().m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
					m_20183_().m_123341_(), m_20183_().m_123343_());
			// Example band: surface 64 gives a minimum of 68.5 and a maximum of 94.
			double minY = surfaceY + 4.5;
			double maxY = surfaceY + 30.0;
			// Below the band and not rising, 0.06 is added each step until the mob moves upward.
			// Above it and not falling, 0.04 is subtracted likewise. Inside the band, velocity is
			// left as is.
			if (m_20186_() < minY && m_20184_().m_7098_() <= 0.0) {
				m_20256_(m_20184_().m_82520_(0.0, 0.06, 0.0));
			} else if (m_20186_() > maxY && m_20184_().m_7098_() >= 0.0) {
				m_20256_(m_20184_().m_82520_(0.0, -0.04, 0.0));
			}
		}
	}

	@Override
	public void m_6075_() {
		// When m_20202_ returns this entity itself, it calls m_8127_, also calls m_146870_ when
		// the level's m_5776_ is false, and skips the normal tick.
		if (m_20202_() == this) {
			m_8127_();
			if (!m_9236_().m_5776_())
				m_146870_();
			return;
		}
		super.m_6075_();
	}

	@Override
	public boolean m_7310_(Entity passenger) {
		// Accepts a passenger only while m_20197_ is empty, so it holds at most one.
		return this.m_20197_().isEmpty();
	}

	@Override
	public void m_19956_(Entity passenger, Entity.MoveFunction moveFunc) {
		moveFunc.m_20372_(passenger, m_20185_(), m_20186_() + CARRY_OFFSET_Y, m_20189_());
	}

	@Override
	public SoundEvent m_7975_(DamageSource damageSource) {
		return SoundEvents.f_12008_;
	}

	@Override
	public SoundEvent m_5592_() {
		return SoundEvents.f_12059_;
	}

	@Nullable
	@Override
	protected SoundEvent m_7515_() {
		return null;
	}

	public boolean isFood(ItemStack itemstack) {
		return false;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Nullable
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty,
			MobSpawnType reason, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
		return super.m_6518_(world, difficulty, reason, data, tag);
	}

	public static void init() {
		// Registers placement as ON_GROUND with the MOTION_BLOCKING_NO_LEAVES heightmap and leaves
		// the spawn decision to InfectionZoneSpawnHelper::canSpawn.
		SpawnPlacements.m_21754_(BrainsModEntities.SAUCER_BRAIN.get(), SpawnPlacements.Type.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, InfectionZoneSpawnHelper::canSpawn);
	}

	@Override
	public int m_213860_() {
		// Divides m_21233_() by 5, truncates, and keeps at least 1: 30 gives 6, and 4 gives 0.8,
		// which truncates to 0 and becomes 1.
		return Math.max(1, (int) (m_21233_() / 5.0f));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Mob.m_21552_ and sets five attributes, including 30 for f_22276_ and 48 for
		// f_22277_.
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 30.0)
				.m_22268_(Attributes.f_22279_, 0.5)
				.m_22268_(Attributes.f_22280_, 0.5)
				.m_22268_(Attributes.f_22277_, 48.0)
				.m_22268_(Attributes.f_22284_, 4.0);
	}
}
