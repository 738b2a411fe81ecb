// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

/** Damage of a type, done directly by one entity (a projectile, say) for another (its owner). */
public class DamageSource {
	private final ResourceKey<DamageType> type;
	private final Entity directEntity;
	private final Entity causingEntity;

	public DamageSource(ResourceKey<DamageType> type, Entity directEntity, Entity causingEntity) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	public Entity m_7639_() {
		return causingEntity;
	}

	public boolean m_276093_(ResourceKey<DamageType> key) {
		return type.equals(key);
	}

	/** Whether armour is skipped: the types of the stand-in in the minecraft:bypasses_armor tag. */
	public boolean bypassesArmor() {
		return type.equals(DamageTypes.f_268722_) || type.equals(DamageTypes.GENERIC) || type.equals(DamageTypes.MAGIC)
				|| type.equals(DamageTypes.ON_FIRE) || type.equals(DamageTypes.FALL);
	}

	@Override
	public String toString() {
		return "DamageSource (" + type.m_135782_().m_135815_() + ")";
	}
}
