/*
 * Holds a captured LivingEntity as its single passenger and syncs that prisoner's height and width
 * so the particle rings can be sized to it. trapMob records the size and UUID, attaches the mob
 * and sets its flags, and m_20351_ undoes those flags when the passenger leaves. Each m_8119_
 * call, when m_9236_().m_5776_() is true, plays a sound and draws two rings of particles.
 * Otherwise it calls m_146870_ on an empty cocoon once f_19797_ passes 20, or infects the
 * passenger until its stage reaches 4 or it is converted, then releases it. Size and UUID
 * round-trip through the MobHeight, MobWidth and PrisonerUUID tags.
 */
package net.mcreator.brains.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.brains.entity.infection.InfectionManager;
import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class StasisCocoonEntity extends Entity {

	/**
	 * Synced float that defaults to 1.8 in m_8097_ and that trapMob overwrites with the prisoner's
	 * m_20206_() value; both ring heights and the burst height read it.
	 */
	private static final EntityDataAccessor<Float> DATA_MOB_HEIGHT =
		SynchedEntityData.m_135353_(StasisCocoonEntity.class, EntityDataSerializers.f_135029_);
	private static final EntityDataAccessor<Float> DATA_MOB_WIDTH =
		SynchedEntityData.m_135353_(StasisCocoonEntity.class, EntityDataSerializers.f_135029_);

	/**
	 * Null until trapMob or a loaded PrisonerUUID tag sets it; m_7380_ writes the tag only when it
	 * is non-null.
	 */
	@Nullable
	private UUID prisonerUUID = null;

	/**
	 * Both constructors call m_20242_(true), so a cocoon built from the spawn packet matches one
	 * built from the type.
	 */
	public StasisCocoonEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(BrainsModEntities.STASIS_COCOON.get(), world);
		m_20242_(true);
	}

	public StasisCocoonEntity(EntityType<? extends StasisCocoonEntity> type, Level world) {
		super(type, world);
		m_20242_(true);
	}

	@Override
	protected void m_8097_() {
		this.f_19804_.m_135372_(DATA_MOB_HEIGHT, 1.8f);
		this.f_19804_.m_135372_(DATA_MOB_WIDTH, 0.6f);
	}

	public float getMobHeight() { return this.f_19804_.m_135370_(DATA_MOB_HEIGHT); }
	public float getMobWidth()  { return this.f_19804_.m_135370_(DATA_MOB_WIDTH); }

	/**
	 * Size is written before m_7998_ attaches the mob. beingAbducted is cleared and inStasis set
	 * here, and m_20351_ later sets inStasis back to false.
	 */
	public void trapMob(LivingEntity mob) {
		this.f_19804_.m_135381_(DATA_MOB_HEIGHT, mob.m_20206_());
		this.f_19804_.m_135381_(DATA_MOB_WIDTH, mob.m_20205_());
		this.prisonerUUID = mob.m_20148_();
		mob.m_7998_(this, true);
		if (mob instanceof Mob m) m.m_21557_(true);
		mob.m_20331_(true);
		mob.getPersistentData().m_128379_("beingAbducted", false);
		mob.getPersistentData().m_128379_("inStasis", true);
	}

	/**
	 * Reverses trapMob's m_21557_(true) and m_20331_(true) and clears inStasis for the departing
	 * entity, after the superclass handling has run.
	 */
	@Override
	protected void m_20351_(Entity passenger) {
		super.m_20351_(passenger);
		if (passenger instanceof Mob m) m.m_21557_(false);
		if (passenger instanceof LivingEntity living) {
            living.m_20331_(false);
            living.getPersistentData().m_128379_("inStasis", false);
        }
	}

	@Override
	public boolean m_7310_(Entity passenger) {
		return this.m_20197_().isEmpty();
	}

	@Override
	public void m_19956_(Entity passenger, Entity.MoveFunction moveFunc) {
		// Places the passenger exactly at this entity's coordinates, with no offset.
		moveFunc.m_20372_(passenger, m_20185_(), m_20186_(), m_20189_());
	}

	@Override
	public Vec3 m_7688_(LivingEntity passenger) { return m_20182_(); }

	@Override
	public void m_8119_() {
		super.m_8119_();

		if (m_9236_().m_5776_()) {
			// Runs only while occupied and on every 40th f_19797_; the pitch is 0.75 plus a
			// quarter of m_188501_().
			if (!m_20197_().isEmpty() && f_19797_ % 40 == 0) {
				m_9236_().m_7785_(m_20185_(), m_20186_(), m_20189_(),
						SoundEvents.f_11822_, SoundSource.AMBIENT,
						0.18f, 0.75f + this.f_19796_.m_188501_() * 0.25f, false);
			}
		}

		if (m_9236_().m_5776_()) {
			float h = getMobHeight();
			// Ring radius is half the synced width plus 0.25, so the default width of 0.6 gives r
			// = 0.55.
			float r = getMobWidth() / 2.0f + 0.25f;
			int points = 10;

			// Every third tick count, each of the 10 ring points gets one particle drifting up
			// from the base (+0.01) and one drifting down from height h (-0.01).
			if (f_19797_ % 3 == 0) {
				for (int i = 0; i < points; i++) {
					double angle = i * 2 * Math.PI / points;
					double px = m_20185_() + Math.cos(angle) * r;
					double pz = m_20189_() + Math.sin(angle) * r;
					m_9236_().m_7106_(ParticleTypes.f_123810_,
						px, m_20186_() + 0.05, pz, 0, 0.01, 0);
					m_9236_().m_7106_(ParticleTypes.f_123810_,
						px, m_20186_() + h + 0.05, pz, 0, -0.01, 0);
				}
			}

			if (f_19797_ % 6 == 0) {
				for (int i = 0; i < points; i++) {
					// Shifted by PI/points, which is 18 degrees for 10 points, so the mid-height
					// particles fall between the top and bottom ones.
					double angle = i * 2 * Math.PI / points + Math.PI / points;
					double px = m_20185_() + Math.cos(angle) * r;
					double pz = m_20189_() + Math.sin(angle) * r;
					m_9236_().m_7106_(ParticleTypes.f_123745_,
						px, m_20186_() + h * 0.5, pz, 0, 0, 0);
				}
			}
		}

		if (!m_9236_().m_5776_()) {
			// The f_19797_ > 20 guard leaves a fresh cocoon time to receive a passenger before an
			// empty one hits m_146870_.
			if (this.f_19797_ > 20 && m_20197_().isEmpty()) {
				m_146870_();
			} else if (!m_20197_().isEmpty()) {
				Entity passenger = m_20197_().get(0);
				if (passenger instanceof LivingEntity living) {
					InfectionManager.infect(living);

					// infect has already run on this pass, so a passenger that reaches stage 4 is
					// released in the same tick.
					if (InfectionManager.getStage(living) >= 4 || InfectionManager.isConverted(living)) {
						if (m_9236_() instanceof ServerLevel sl) {
							// Spawns 20 particles centred at half the synced height, with a spread
							// of 0.4, 0.5 and 0.4.
							sl.m_8767_(ParticleTypes.f_123745_,
								m_20185_(), m_20186_() + getMobHeight() / 2.0f, m_20189_(),
								20, 0.4, 0.5, 0.4, 0.05);
						}
						// The passenger gets m_8127_() before the cocoon calls m_146870_ on
						// itself.
						living.m_8127_();
						m_146870_();
					}
				}
			}
		}
	}

	@Override public boolean m_6087_()    { return false; }
	@Override public boolean m_6094_()    { return false; }

	@Override
	protected void m_7378_(CompoundTag tag) {
		// A missing MobHeight or MobWidth tag reads as 0, not as the 1.8 and 0.6 defaults.
		this.f_19804_.m_135381_(DATA_MOB_HEIGHT, tag.m_128457_("MobHeight"));
		this.f_19804_.m_135381_(DATA_MOB_WIDTH,  tag.m_128457_("MobWidth"));
		if (tag.m_128403_("PrisonerUUID"))
			this.prisonerUUID = tag.m_128342_("PrisonerUUID");
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128350_("MobHeight", getMobHeight());
		tag.m_128350_("MobWidth",  getMobWidth());
		if (prisonerUUID != null)
			tag.m_128362_("PrisonerUUID", prisonerUUID);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
