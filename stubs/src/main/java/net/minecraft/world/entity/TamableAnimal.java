// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** An animal a player can tame: its owner (synched) and whether it was told to sit. */
public abstract class TamableAnimal extends Animal implements OwnableEntity {
	private static final EntityDataAccessor<Optional<UUID>> DATA_OWNERUUID_ID = SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.f_135041_);
	private boolean orderedToSit;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		f_19804_.m_135372_(DATA_OWNERUUID_ID, Optional.empty());
	}

	/**
	 * Tame here just means an owner UUID is set, whereas the game keeps a separate synched tame
	 * flag.
	 */
	public boolean m_21824_() {
		return m_21805_() != null;
	}

	/**
	 * This stub only stores the owner; the game's tame also sets the tame flag and fires the
	 * tame-animal trigger for a server player.
	 */
	public void m_21828_(Player player) {
		f_19804_.m_135381_(DATA_OWNERUUID_ID, Optional.of(player.m_20148_()));
	}

	@Override
	public UUID m_21805_() {
		return f_19804_.m_135370_(DATA_OWNERUUID_ID).orElse(null);
	}

	@Override
	public LivingEntity m_269323_() {
		UUID owner = m_21805_();
		if (owner == null)
			return null;
		for (Player p : m_9236_().m_6907_())
			if (p.m_20148_().equals(owner))
				return p;
		return null;
	}

	public boolean m_21830_(LivingEntity entity) {
		return entity.m_20148_().equals(m_21805_());
	}

	public boolean m_21827_() {
		return orderedToSit;
	}

	public void m_21839_(boolean sit) {
		orderedToSit = sit;
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		if (m_21805_() != null)
			tag.m_128362_("Owner", m_21805_());
		tag.m_128379_("Sitting", orderedToSit);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		f_19804_.m_135381_(DATA_OWNERUUID_ID, tag.m_128403_("Owner") ? Optional.of(tag.m_128342_("Owner")) : Optional.empty());
		orderedToSit = tag.m_128471_("Sitting");
	}
}
