/*
 * Adds a server-side attack cycle on top of everything a Brainium does. A per-entity counter calls
 * the phase procedure. Three synched boolean flags hold the current phase, and this class reads
 * and clears them. A block torn up for a throw is kept in thrownBlock and checked against the
 * target on every later tick until it hits or is removed.
 */
package net.mcreator.brains.entity;

import net.mcreator.brains.init.BrainsModEntities;
import net.mcreator.brains.procedures.AttackActiveTickConditionProcedure;
import net.mcreator.brains.procedures.BrainMasterSetAttackPhaseProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.PlayMessages;

/**
 * The Brain Master: a Brainium, so it takes the hive's master role as any Brainium does (BrainiumEntity).
 * Its attack phases come from BrainMasterSetAttackPhaseProcedure and AttackActiveTickConditionProcedure.
 */
public class BrainMasterEntity extends BrainiumEntity {

	/**
	 * These flags are synched, so clients see the same phase state the server uses.
	 */
	public static final EntityDataAccessor<Boolean> DATA_startanimation = SynchedEntityData.m_135353_(BrainMasterEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_stopCounter = SynchedEntityData.m_135353_(BrainMasterEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_throwBlock = SynchedEntityData.m_135353_(BrainMasterEntity.class, EntityDataSerializers.f_135035_);

	/** Ticks with a target between two attack phases. */
	private static final int ATTACK_INTERVAL = 100;
	/** Ticks the charge phase (startanimation) lasts. */
	private static final int ATTACK_ACTIVE_TICKS = 40;
	/**
	 * Only blocks with hardness above 0 and up to 0.6 can be thrown. Unbreakable blocks (negative
	 * hardness) and instantly broken blocks (0) stay put.
	 */
	private static final float THROW_MAX_HARDNESS = 0.60f;
	private static final float THROW_DAMAGE = 4.0f;

	private int attackCounter;
	private int attackActiveTicks;
	private FallingBlockEntity thrownBlock;

	public BrainMasterEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BrainsModEntities.BRAIN_MASTER.get(), world);
	}

	public BrainMasterEntity(EntityType<BrainMasterEntity> type, Level world) {
		// The double cast through a wildcard type lets the parent constructor, which expects
		// EntityType<BrainiumEntity>, take this subtype. It is unchecked.
		super((EntityType<BrainiumEntity>) (EntityType<?>) type, world);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_startanimation, false);
		this.f_19804_.m_135372_(DATA_stopCounter, false);
		this.f_19804_.m_135372_(DATA_throwBlock, false);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.m_9236_().m_5776_())
			return;
		this.tickAttackPhase();
	}

	/**
	 * Every ATTACK_INTERVAL ticks with a target, BrainMasterSetAttackPhaseProcedure picks a phase:
	 * a charge (startanimation + stopCounter, driven by AttackActiveTickConditionProcedure) or a block throw.
	 */
	private void tickAttackPhase() {
		LivingEntity target = this.m_5448_();
		// The counter advances only while there is a target and no charge is blocking it.
		// Pre-increment means the procedure fires on the 100th such tick, and the count then
		// restarts from 0.
		if (target != null && !this.f_19804_.m_135370_(DATA_stopCounter) && ++this.attackCounter >= ATTACK_INTERVAL) {
			this.attackCounter = 0;
			BrainMasterSetAttackPhaseProcedure.execute(this);
		}
		if (this.f_19804_.m_135370_(DATA_startanimation)) {
			AttackActiveTickConditionProcedure.execute(this);
			// During a charge the procedure runs every tick. On the 40th tick both flags are
			// cleared, which lets the interval counter run again.
			if (++this.attackActiveTicks >= ATTACK_ACTIVE_TICKS) {
				this.attackActiveTicks = 0;
				this.f_19804_.m_135381_(DATA_startanimation, false);
				this.f_19804_.m_135381_(DATA_stopCounter, false);
			}
		}
		if (this.f_19804_.m_135370_(DATA_throwBlock)) {
			// The throw flag fires once: it is cleared before the throw, so losing the target in
			// that tick drops the throw.
			this.f_19804_.m_135381_(DATA_throwBlock, false);
			if (target != null)
				this.throwBlockAt(target);
		}
		if (this.thrownBlock != null) {
			if (this.thrownBlock.m_213877_()) {
				this.thrownBlock = null;
			} else if (target != null && this.thrownBlock.m_20270_(target) < 1.5) {
				target.m_6469_(this.m_9236_().m_269111_().m_269333_(this), THROW_DAMAGE);
				this.thrownBlock.m_146870_();
				this.thrownBlock = null;
			}
		}
	}

	/** Tears the first block below it out of the ground, if it is soft, and hurls it at the target. */
	private void throwBlockAt(LivingEntity target) {
		Level level = this.m_9236_();
		// Scans 1 to 4 blocks below. The first block that is not air decides the outcome: the
		// method returns whether or not that block was soft enough to throw.
		for (int down = 1; down <= 4; down++) {
			BlockPos pos = BlockPos.m_274561_(this.m_20185_(), this.m_20186_() - down, this.m_20189_());
			BlockState state = level.m_8055_(pos);
			if (state.m_60795_())
				continue;
			float hardness = state.m_60800_(level, pos);
			if (hardness > 0 && hardness <= THROW_MAX_HARDNESS) {
				// Turning the block into a falling entity takes it out of the ground.
				this.thrownBlock = FallingBlockEntity.m_201971_(level, pos, state);
				double dx = target.m_20185_() - this.thrownBlock.m_20185_();
				// Aims at the target's mid-height.
				double dy = target.m_20186_() + target.m_20206_() * 0.5 - this.thrownBlock.m_20186_();
				double dz = target.m_20189_() - this.thrownBlock.m_20189_();
				double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
				// The normalized direction is scaled to speed 0.55 and given 0.2 extra upward lift
				// against gravity. For example, a target straight east at the block's height gives
				// a velocity of (0.55, 0.2, 0).
				if (dist > 0)
					this.thrownBlock.m_20334_(dx / dist * 0.55, dy / dist * 0.55 + 0.2, dz / dist * 0.55);
			}
			return;
		}
	}
}
