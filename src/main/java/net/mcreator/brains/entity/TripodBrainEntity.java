/*
 * Runs a hostile mob that stalks non-allies and beams them. Target goals choose a foe: first
 * whoever hurt it, then a visible player, then a visible mob, all screened by isFoe. The
 * priority-2 movement goal closes in until that foe is within KEEP_DISTANCE and visible. The
 * server tick separately decides whether the ray fires, and it alone writes the synched fields,
 * which clients read to draw the beam. rayTicks paces the damage and is zeroed whenever firing
 * stops.
 */
package net.mcreator.brains.entity;

import java.util.EnumSet;

import net.mcreator.brains.init.BrainsModCustomSounds;
import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * Tripod Brain: walks toward a non-ally target and burns it with its ray.
 * While it sees its target within RAY_RANGE, DATA_IS_FIRING is true and DATA_RAY_TARGET_X/Y/Z
 * (world coordinates of the target's middle) follow the target; TripodBrainRenderer draws the beam there.
 */
public class TripodBrainEntity extends Monster implements IBrainAlly {

	public static final EntityDataAccessor<Boolean> DATA_IS_FIRING = SynchedEntityData.m_135353_(TripodBrainEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Float> DATA_RAY_TARGET_X = SynchedEntityData.m_135353_(TripodBrainEntity.class, EntityDataSerializers.f_135029_);
	public static final EntityDataAccessor<Float> DATA_RAY_TARGET_Y = SynchedEntityData.m_135353_(TripodBrainEntity.class, EntityDataSerializers.f_135029_);
	public static final EntityDataAccessor<Float> DATA_RAY_TARGET_Z = SynchedEntityData.m_135353_(TripodBrainEntity.class, EntityDataSerializers.f_135029_);

	private static final double RAY_RANGE = 16.0;
	/** The tripod stops walking once its target is this close and in sight. */
	private static final double KEEP_DISTANCE = 10.0;
	/** Ticks between two hurts of the ray. */
	private static final int RAY_INTERVAL = 20;

	/**
	 * Counts firing ticks. Damage lands whenever the count is a multiple of RAY_INTERVAL, and the
	 * count restarts at 0 after every break in firing.
	 */
	private int rayTicks;

	public TripodBrainEntity(PlayMessages.SpawnEntity packet, Level world) {
		// Client-side path: the entity is built through the registered type, and the packet
		// argument is not read.
		this(BrainsModEntities.TRIPOD_BRAIN.get(), world);
	}

	public TripodBrainEntity(EntityType<TripodBrainEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_IS_FIRING, false);
		this.f_19804_.m_135372_(DATA_RAY_TARGET_X, 0.0f);
		this.f_19804_.m_135372_(DATA_RAY_TARGET_Y, 0.0f);
		this.f_19804_.m_135372_(DATA_RAY_TARGET_Z, 0.0f);
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		// Walk toward the target until it is close and in sight, looking at it.
		this.f_21345_.m_25352_(2, new Goal() {
			{
				// Claiming MOVE and LOOK keeps the stroll and look-around goals from running while
				// a target exists.
				this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
			}

			public boolean m_8036_() {
				LivingEntity t = TripodBrainEntity.this.m_5448_();
				return t != null && t.m_6084_();
			}

			public void m_8041_() {
				TripodBrainEntity.this.m_21573_().m_26573_();
			}

			// This goal ticks every game tick, so the range check and the look-at stay current.
			public boolean m_183429_() {
				return true;
			}

			public void m_8037_() {
				LivingEntity target = TripodBrainEntity.this.m_5448_();
				TripodBrainEntity.this.m_21563_().m_24960_(target, 30.0F, 30.0F);
				// The mob walks while the target is over 10 blocks away (squared distance over
				// 100) or out of sight. At 12 blocks, 144 > 100, so it walks; at 8 blocks and in
				// sight, 64 ≤ 100, so it stops. Because the ray reaches 16 blocks, it fires while
				// closing in between 10 and 16 blocks.
				if (TripodBrainEntity.this.m_20280_(target) > KEEP_DISTANCE * KEEP_DISTANCE || !TripodBrainEntity.this.m_142582_(target)) {
					// The path is recomputed only every 10 ticks, not on every tick.
					if (TripodBrainEntity.this.f_19797_ % 10 == 0)
						TripodBrainEntity.this.m_21573_().m_5624_(target, 1.0);
				} else {
					TripodBrainEntity.this.m_21573_().m_26573_();
				}
			}
		});
		this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.8));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));

		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		// The true flag means these picks need sight, and the hurt-by goal at priority 1 wins over
		// them.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true, TripodBrainEntity::isFoe));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Mob.class, true, TripodBrainEntity::isFoe));
	}

	/** Not a brain ally, and not a mob a Brainium rides. */
	private static boolean isFoe(LivingEntity entity) {
		return !IBrainAlly.isBrainAlly(entity) && !IBrainAlly.shouldSkipAttack(entity);
	}

	@Override
	public boolean m_6779_(LivingEntity target) {
		// isFoe runs before the inherited check, so allies and ridden mobs fail this check too,
		// not only the nearest-target filters.
		return isFoe(target) && super.m_6779_(target);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Firing state is decided only on the server, and clients get it through the synched data.
		if (this.m_9236_().m_5776_())
			return;
		LivingEntity target = this.m_5448_();
		// Firing needs a live target within 16 blocks (squared 256) and in line of sight.
		boolean firing = target != null && target.m_6084_()
				&& this.m_20280_(target) <= RAY_RANGE * RAY_RANGE && this.m_142582_(target);
		this.f_19804_.m_135381_(DATA_IS_FIRING, firing);
		if (!firing) {
			// This reset makes the next lock-on hurt at once.
			this.rayTicks = 0;
			return;
		}
		this.f_19804_.m_135381_(DATA_RAY_TARGET_X, (float) target.m_20185_());
		// The ray aims at mid-height; for example, a target at y 64 with height 1.8 gives 64.9.
		this.f_19804_.m_135381_(DATA_RAY_TARGET_Y, (float) (target.m_20186_() + target.m_20206_() * 0.5));
		this.f_19804_.m_135381_(DATA_RAY_TARGET_Z, (float) target.m_20189_());
		// The ray hurts as soon as it locks on, then every RAY_INTERVAL ticks.
		if (this.rayTicks++ % RAY_INTERVAL == 0) {
			// Damage equals the attack-damage attribute, 4.0 unless changed, and is credited to
			// this mob. The beam sound plays at the tripod with no player left out.
			target.m_6469_(this.m_9236_().m_269111_().m_269333_(this), (float) this.m_21133_(Attributes.f_22281_));
			this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
					BrainsModCustomSounds.CONTINUOUS_BEAM.get(), SoundSource.HOSTILE, 1.0F, 1.0F);
		}
	}

	public static AttributeSupplier.Builder createAttributes() {
		// The attack-damage value set here is also what each ray hit deals.
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22276_, 40.0)
				.m_22268_(Attributes.f_22279_, 0.25)
				.m_22268_(Attributes.f_22281_, 4.0)
				.m_22268_(Attributes.f_22277_, 32.0)
				.m_22268_(Attributes.f_22284_, 4.0);
	}
}
