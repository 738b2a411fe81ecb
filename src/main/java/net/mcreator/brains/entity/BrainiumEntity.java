/*
 * A hostile Brainium that flies without gravity. It targets players and mobs that pass isFoe. A
 * landed hit makes it ride a mob or possess a player whose head slot is empty. While it rides, the
 * host takes the Brainium's target. Every server tick also runs the world-wide master role stored
 * in BrainsModVariables, which all Brainiums share. When masterUUID is empty, the first living
 * Brainium to tick claims the role. Its death clears the role, so another Brainium takes over.
 */
package net.mcreator.brains.entity;

import java.util.EnumSet;

import net.mcreator.brains.debug.TickProfiler;
import net.mcreator.brains.init.BrainsModCustomSounds;
import net.mcreator.brains.init.BrainsModEntities;
import net.mcreator.brains.network.BrainsModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * The wild Brainium: the hostile counterpart of {@link TameableBrainiumEntity}.
 * It hunts players and non-ally mobs; a mob its hit lands on is mounted (InfectionEvents
 * infects it), a player with an empty head slot is possessed (PlayerPossessionHandler).
 */
public class BrainiumEntity extends Monster implements IBrainAlly {

	public BrainiumEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BrainsModEntities.BRAINIUM.get(), world);
	}

	public BrainiumEntity(EntityType<BrainiumEntity> type, Level world) {
		// It gives no experience, keeps its AI on, and is marked so it never despawns. The flying
		// move control turns at most 10 degrees and hovers, so it moves freely in 3D.
		super(type, world);
		this.m_274367_(0.8f);
		this.f_21364_ = 0;
		this.m_21557_(false);
		this.m_21530_();
		this.f_21342_ = new FlyingMoveControl(this, 10, true);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected PathNavigation m_6037_(Level world) {
		// The flying navigation cannot open doors but can float.
		FlyingPathNavigation nav = new FlyingPathNavigation(this, world);
		nav.m_26440_(false);
		nav.m_7008_(true);
		return nav;
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.0, false) {
			protected double m_6639_(LivingEntity entity) {
				// Squared attack reach is its own width squared plus the target's width. For
				// example, two 0.6-wide bodies give 0.36 + 0.6 = 0.96, a reach of about 0.98
				// blocks.
				return (double) (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
			}
		});
		// Fly directly at the current target while the move control has no destination.
		this.f_21345_.m_25352_(5, new Goal() {
			{
				this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
			}

			public boolean m_8036_() {
				// This goal starts only when a target exists and the move control has no
				// destination. Once started, it keeps going while the destination stands and the
				// target lives.
				return BrainiumEntity.this.m_5448_() != null && !BrainiumEntity.this.m_21566_().m_24995_();
			}

			public boolean m_8045_() {
				LivingEntity t = BrainiumEntity.this.m_5448_();
				return BrainiumEntity.this.m_21566_().m_24995_() && t != null && t.m_6084_();
			}

			public void m_8056_() {
				Vec3 pos = BrainiumEntity.this.m_5448_().m_20299_(1.0F);
				BrainiumEntity.this.f_21342_.m_6849_(pos.f_82479_, pos.f_82480_, pos.f_82481_, 1.0);
			}

			public void m_8037_() {
				LivingEntity target = BrainiumEntity.this.m_5448_();
				// Touching boxes count as an attack straight away. Within 5 blocks (25 squared) it
				// re-aims at the target's eyes and adds 0.08 of speed toward them each tick.
				// Farther away, this tick adds nothing.
				if (BrainiumEntity.this.m_20191_().m_82381_(target.m_20191_())) {
					BrainiumEntity.this.m_7327_(target);
				} else if (BrainiumEntity.this.m_20280_(target) < 25.0) {
					// Close in: add velocity directly toward the target.
					Vec3 pos = target.m_20299_(1.0F);
					BrainiumEntity.this.f_21342_.m_6849_(pos.f_82479_, pos.f_82480_, pos.f_82481_, 1.0);
					Vec3 dir = pos.m_82546_(BrainiumEntity.this.m_20182_()).m_82541_();
					BrainiumEntity.this.m_20256_(BrainiumEntity.this.m_20184_().m_82549_(dir.m_82490_(0.08)));
				}
			}
		});
		this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 1.0));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

		// Retaliation ranks highest and alerts others. Players come before other mobs, and both
		// lists are filtered through isFoe.
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]).m_26044_(new Class[0]));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true, BrainiumEntity::isFoe));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Mob.class, true, BrainiumEntity::isFoe));
	}

	/** Not a brain ally, and not a mob a Brainium already rides. */
	private static boolean isFoe(LivingEntity entity) {
		// Besides brain allies, a mob that a Brainium already rides is left alone.
		return !IBrainAlly.isBrainAlly(entity) && !IBrainAlly.shouldSkipAttack(entity);
	}

	@Override
	public boolean m_6779_(LivingEntity target) {
		// Creative-mode players are never valid targets, on top of the isFoe filter.
		if (!isFoe(target))
			return false;
		if (target instanceof Player p && p.m_7500_())
			return false;
		return super.m_6779_(target);
	}

	/** A hit that lands mounts a mob, or possesses a player whose head slot is empty. */
	@Override
	public boolean m_7327_(Entity target) {
		// Nothing happens unless the vanilla hit lands. A Brainium that is already riding
		// something neither mounts nor possesses.
		if (!super.m_7327_(target))
			return false;
		if (!this.m_20159_()) {
			if (target instanceof ServerPlayer player) {
				// A player wearing anything on the head takes the hit but is not possessed.
				if (player.m_6844_(EquipmentSlot.HEAD).m_41619_())
					PlayerPossessionHandler.startPossession(player, this);
			} else if (target instanceof Mob mob) {
				this.m_20329_(mob);
			}
		}
		return true;
	}

	/** The Brainium tick procedure runs unless a subclass turns it off (EnvoyEntity). */
	protected boolean runsBrainiumTickProcedure() {
		return true;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// All master-role and riding logic runs on the server only.
		if (!this.runsBrainiumTickProcedure() || this.m_9236_().m_5776_())
			return;
		long t = TickProfiler.start();
		this.tickMasterRole();
		if (this.m_20202_() instanceof Mob host) {
			// The ridden host fights for the Brainium: it takes the Brainium's target.
			if (host.m_5448_() != this.m_5448_())
				host.m_6710_(this.m_5448_());
		} else if (this.m_5448_() == null && !this.m_20159_()
				&& this.m_9236_().m_8055_(BlockPos.m_274561_(this.m_20185_(), this.m_20186_() - 1.0, this.m_20189_())).m_60795_()) {
			// Idle with air below: sink slowly.
			this.m_5997_(0.0, -0.05, 0.0);
		}
		TickProfiler.record("BrainiumTick", t);
	}

	/** Takes the master role if the level has none; while master, keeps masterX/Y/Z at its position. */
	private void tickMasterRole() {
		Level level = this.m_9236_();
		BrainsModVariables.WorldVariables vars = BrainsModVariables.WorldVariables.get(level);
		// The claim needs an empty masterUUID and a living Brainium. masterOrigin is written only
		// at the claim, and the spawn sound plays once.
		boolean claimed = vars.masterUUID.isEmpty() && this.m_6084_();
		if (claimed) {
			vars.masterUUID = this.m_20149_();
			vars.masterOriginX = this.m_20185_();
			vars.masterOriginY = this.m_20186_();
			vars.masterOriginZ = this.m_20189_();
			vars.spread = true;
			level.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
					BrainsModCustomSounds.BRAIN_MASTER_SPAWN.get(), SoundSource.HOSTILE, 1.0F, 1.0F);
		}
		if (!vars.masterUUID.equals(this.m_20149_()))
			return;
		// Syncs only on the claim tick or after the master has moved, so an idle master causes no
		// network traffic.
		if (claimed || vars.masterX != this.m_20185_() || vars.masterY != this.m_20186_() || vars.masterZ != this.m_20189_()) {
			vars.masterX = this.m_20185_();
			vars.masterY = this.m_20186_();
			vars.masterZ = this.m_20189_();
			vars.syncData(level);
		}
	}

	/** A dead master leaves the role to the next Brainium. */
	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		BrainsModVariables.WorldVariables vars = BrainsModVariables.WorldVariables.get(this.m_9236_());
		// The role is cleared only on the server and only by the Brainium that holds it. The next
		// Brainium to tick claims it.
		if (!this.m_9236_().m_5776_() && vars.masterUUID.equals(this.m_20149_())) {
			vars.masterUUID = "";
			vars.syncData(this.m_9236_());
		}
	}

	/**
	 * No fall checks and no fall damage, which fits a gravity-free flyer.
	 */
	@Override
	protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
	}

	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	@Override
	public void m_20242_(boolean noGravity) {
		// Ignores its argument, so no caller can turn gravity back on.
		super.m_20242_(true);
	}

	@Override
	public void m_8107_() {
		// The "possessing" flag zeroes velocity before the vanilla step, which holds it in place.
		if (this.getPersistentData().m_128471_("possessing"))
			this.m_20256_(Vec3.f_82478_);
		// Gravity always stays off so the Brainium hovers.
		super.m_8107_();
		this.m_20242_(true);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// 15 max health, 1 attack damage, 16 follow range, no armor, and 0.4 for both walk and
		// flying speed.
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.4).m_22268_(Attributes.f_22276_, 15.00).m_22268_(Attributes.f_22284_, 0.0)
				.m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22277_, 16.0).m_22268_(Attributes.f_22280_, 0.4);
	}

}
