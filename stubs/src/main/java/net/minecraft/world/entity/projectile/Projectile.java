// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** A shot entity: its owner, its launch, and what happens when it hits. */
public abstract class Projectile extends Entity {
	private UUID ownerUUID;
	private Entity cachedOwner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void m_5602_(Entity owner) {
		cachedOwner = owner;
		ownerUUID = owner == null ? null : owner.m_20148_();
	}

	public Entity m_19749_() {
		if (cachedOwner == null && ownerUUID != null)
			for (Entity e : m_9236_().getEntities())
				if (e.m_20148_().equals(ownerUUID))
					cachedOwner = e;
		return cachedOwner;
	}

	/** shoot: launches along (x, y, z) at the velocity, spread by the inaccuracy. */
	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		// Uniform jitter here, where Minecraft draws it from a Gaussian.
		Vec3 v = new Vec3(x, y, z).m_82541_().m_82520_(jitter() * 0.0075 * inaccuracy, jitter() * 0.0075 * inaccuracy, jitter() * 0.0075 * inaccuracy).m_82490_(velocity);
		m_20256_(v);
		m_146922_((float) Math.toDegrees(Math.atan2(v.f_82479_, v.f_82481_)));
		m_146926_((float) Math.toDegrees(Math.atan2(v.f_82480_, v.m_165924_())));
	}

	private double jitter() {
		return f_19796_.m_188500_() * 2 - 1;
	}

	/** canHitEntity: a living, pickable entity that is not the owner. */
	protected boolean m_5603_(Entity target) {
		// Never hits its owner; Minecraft allows that once the shot has left the owner.
		return !target.m_5833_() && target.m_6084_() && target.m_6087_() && target != m_19749_();
	}

	protected void m_6532_(HitResult result) {
		if (result.m_6662_() == HitResult.Type.ENTITY)
			m_5790_((EntityHitResult) result);
		else if (result.m_6662_() == HitResult.Type.BLOCK)
			m_8060_((BlockHitResult) result);
	}

	protected void m_5790_(EntityHitResult result) {
	}

	protected void m_8060_(BlockHitResult result) {
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		if (ownerUUID != null)
			tag.m_128362_("Owner", ownerUUID);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		if (tag.m_128403_("Owner"))
			ownerUUID = tag.m_128342_("Owner");
	}
}
