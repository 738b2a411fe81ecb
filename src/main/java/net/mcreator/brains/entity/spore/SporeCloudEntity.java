/*
 * Moves a no-physics, no-gravity cloud by hand each tick, using a horizontal drift that the server
 * sets through drift() and synced entity data carries to clients, so both sides apply the same
 * motion. Clients only draw particles and return. The server removes the cloud after LIFETIME
 * ticks or below the minimum build height, holds it up over non-air blocks, and once a second
 * infects living entities in a box around it. Nothing is saved, and a loaded cloud is removed at
 * once.
 */
package net.mcreator.brains.entity.spore;

import net.mcreator.brains.entity.IBrainAlly;
import net.mcreator.brains.entity.infection.InfectionManager;
import net.mcreator.brains.init.BrainsModEntities;
import net.mcreator.brains.init.BrainsModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import org.joml.Vector3f;

/** A slowly drifting spore cloud that infects living entities inside it. */
public class SporeCloudEntity extends Entity {

	/**
	 * Age in ticks at which the server removes the cloud: 70 seconds at 20 ticks per second.
	 */
	public static final int LIFETIME = 1400;
	public static final DustParticleOptions PINK_SPORE = new DustParticleOptions(new Vector3f(1.0f, 0.12f, 0.55f), 1.15f);

	/**
	 * Half-width shared by the particle spread and the infection box.
	 */
	private static final double RADIUS = 3.5;
	/**
	 * Per-tick x and z movement in blocks, synced so the client tick can apply the same drift as
	 * the server.
	 */
	private static final EntityDataAccessor<Float> DRIFT_X = SynchedEntityData.m_135353_(SporeCloudEntity.class, EntityDataSerializers.f_135029_);
	private static final EntityDataAccessor<Float> DRIFT_Z = SynchedEntityData.m_135353_(SporeCloudEntity.class, EntityDataSerializers.f_135029_);

	/**
	 * Counted separately on each side and never saved; it drives the wobble, the lifetime and the
	 * once-a-second check.
	 */
	private int age;

	public SporeCloudEntity(EntityType<?> type, Level level) {
		super(type, level);
		// Physics and gravity are off because the tick sets the position directly.
		this.f_19794_ = true;
		this.m_20242_(true);
	}

	/**
	 * Client-side constructor for the Forge spawn message; the message contents are ignored and
	 * the registered SPORE_CLOUD type is used.
	 */
	public SporeCloudEntity(PlayMessages.SpawnEntity packet, Level level) {
		this(BrainsModEntities.SPORE_CLOUD.get(), level);
	}

	@Override
	protected void m_8097_() {
		// Both drifts start at zero, so a cloud never given drift() only sinks and sways.
		this.f_19804_.m_135372_(DRIFT_X, 0f);
		this.f_19804_.m_135372_(DRIFT_Z, 0f);
	}

	/**
	 * Values are blocks per tick along x and z; SporeEvents.release sets them from the wind angle.
	 */
	public void drift(float dx, float dz) {
		this.f_19804_.m_135381_(DRIFT_X, dx);
		this.f_19804_.m_135381_(DRIFT_Z, dz);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		age++;
		float dx = this.f_19804_.m_135370_(DRIFT_X);
		float dz = this.f_19804_.m_135370_(DRIFT_Z);
		// The sway peaks at ±0.01 blocks per tick with a period of about 126 ticks, and it is
		// added to x but subtracted from z, so the cloud sways along a diagonal.
		double wobble = Math.sin(age * 0.05) * 0.01; // slight sideways sway
		// At 0.004 per tick the cloud sinks up to 5.6 blocks over a full 1400-tick life if nothing
		// holds it up.
		this.m_6034_(this.m_20185_() + dx + wobble, this.m_20186_() - 0.004, this.m_20189_() + dz - wobble); // slow sink
		if (m_9236_().f_46443_) {
			// Six dust particles per tick fill ±3.5 blocks horizontally and from 1.05 below to
			// 2.45 above the entity, since (r − 0.3) × 3.5 spans −1.05 to 2.45 for r in [0, 1).
			for (int i = 0; i < 6; i++) {
				m_9236_().m_7106_(PINK_SPORE,
						this.m_20185_() + (f_19796_.m_188500_() - 0.5) * RADIUS * 2,
						this.m_20186_() + (f_19796_.m_188500_() - 0.3) * RADIUS,
						this.m_20189_() + (f_19796_.m_188500_() - 0.5) * RADIUS * 2, 0, 0, 0);
			}
			// On average one tick in three adds one more particle that rises slowly.
			if (f_19796_.m_188503_(3) == 0) {
				m_9236_().m_7106_(ParticleTypes.f_276452_,
						this.m_20185_() + (f_19796_.m_188500_() - 0.5) * RADIUS * 2,
						this.m_20186_() + (f_19796_.m_188500_() - 0.3) * RADIUS,
						this.m_20189_() + (f_19796_.m_188500_() - 0.5) * RADIUS * 2, 0, 0.01, 0);
			}
			return;
		}
		ServerLevel sl = (ServerLevel) m_9236_();
		if (age >= LIFETIME || this.m_20186_() < sl.m_141937_()) {
			this.m_146870_();
			return;
		}
		// Over a solid block the sink is cancelled, so the cloud hovers instead of sinking in.
		if (!sl.m_8055_(this.m_20183_().m_7495_()).m_60795_()) {
			// Adding back exactly the 0.004 sink keeps the height fixed while the horizontal drift
			// goes on; any non-air block below counts, fluids included.
			this.m_6034_(this.m_20185_(), this.m_20186_() + 0.004, this.m_20189_());
		}
		if (age % 20 == 0) { // check for entities to infect once a second
			// The box is the cloud's block cube grown by 3.5 horizontally and 2.1 vertically, 8 ×
			// 5.2 × 8 blocks in all.
			for (LivingEntity e : sl.m_45976_(LivingEntity.class, new AABB(this.m_20183_()).m_82377_(RADIUS, RADIUS * 0.6, RADIUS))) {
				if (e instanceof IBrainAlly || InfectionManager.isInfected(e))
					continue;
				if (e instanceof Player p && (p.m_7500_() || p.m_5833_()))
					continue;
				// Only the helmet slot, armor index 3, is checked here, while water near a
				// brainblock needs all four suit pieces.
				if (e instanceof Player p && p.m_150109_().m_36052_(3).m_150930_(BrainsModItems.CONTAMINATION_WALKER_HELMET.get()))
					continue; // the suit filters what you breathe
				InfectionManager.infect(e);
				if (e instanceof ServerPlayer sp) {
					sp.m_213846_(Component.m_237113_("You breathed it in.")
							.m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
					sp.m_9236_().m_5594_(null, sp.m_20183_(), SoundEvents.f_12320_, SoundSource.PLAYERS, 1f, 0.6f);
				}
			}
		}
	}

	@Override
	public boolean m_6087_() {
		return false;
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	@Override
	protected void m_7378_(CompoundTag compound) {
		this.m_146870_(); // clouds never persist across reloads
	}

	@Override
	protected void m_7380_(CompoundTag compound) {
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
