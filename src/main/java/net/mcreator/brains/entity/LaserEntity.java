package net.mcreator.brains.entity;

import java.util.Optional;

import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * Brainwave-cannon shot of the pet Brainium. Flies from where it was placed
 * toward the point DATA_movX/Y/Z and hurts the first living entity it meets,
 * sparing the pet ("brains_laser_owner") and the pet's owner
 * ("brains_laser_pet_owner") named in its persistent data. Removed on a hit,
 * on a block, or after LIFETIME ticks.
 */
public class LaserEntity extends Entity {
	public static final EntityDataAccessor<Integer> DATA_movX = SynchedEntityData.m_135353_(LaserEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_movY = SynchedEntityData.m_135353_(LaserEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_movZ = SynchedEntityData.m_135353_(LaserEntity.class, EntityDataSerializers.f_135028_);

	private static final double SPEED = 1.5;
	private static final int LIFETIME = 40;
	private static final float DAMAGE = 4.0f;

	private boolean launched = false;

	public LaserEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BrainsModEntities.LASER.get(), world);
	}

	public LaserEntity(EntityType<LaserEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8097_() {
		this.f_19804_.m_135372_(DATA_movX, 0);
		this.f_19804_.m_135372_(DATA_movY, 0);
		this.f_19804_.m_135372_(DATA_movZ, 0);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.m_9236_().m_5776_())
			return;

		// Aim once, from where it was placed, at the target point.
		if (!this.launched) {
			Vec3 aim = new Vec3(center(this.f_19804_.m_135370_(DATA_movX)), center(this.f_19804_.m_135370_(DATA_movY)), center(this.f_19804_.m_135370_(DATA_movZ)));
			this.m_20256_(aim.m_82546_(this.m_20182_()).m_82541_().m_82490_(SPEED));
			this.launched = true;
		}

		Vec3 start = this.m_20182_();
		Vec3 end = start.m_82549_(this.m_20184_());
		BlockHitResult blockHit = this.m_9236_().m_45547_(new ClipContext(start, end, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this));
		if (blockHit.m_6662_() == HitResult.Type.BLOCK)
			end = blockHit.m_82450_();

		// First living entity along this tick's path.
		LivingEntity hit = null;
		double closestSq = Double.MAX_VALUE;
		for (LivingEntity e : this.m_9236_().m_6443_(LivingEntity.class, new AABB(start, end).m_82400_(1.0), le -> le.m_6084_() && !this.isSpared(le))) {
			AABB box = e.m_20191_().m_82400_(0.5);
			Optional<Vec3> p = box.m_82371_(start, end);
			if (p.isEmpty() && box.m_82390_(start))
				p = Optional.of(start);
			if (p.isPresent() && start.m_82557_(p.get()) < closestSq) {
				closestSq = start.m_82557_(p.get());
				hit = e;
			}
		}

		if (hit != null) {
			hit.m_6469_(this.m_9236_().m_269111_().m_269425_(), DAMAGE);
			this.m_146870_();
		} else if (blockHit.m_6662_() == HitResult.Type.BLOCK || this.f_19797_ > LIFETIME) {
			this.m_146870_();
		} else {
			this.m_6034_(end.f_82479_, end.f_82480_, end.f_82481_);
		}
	}

	/** DATA_mov* hold (int)-cast coordinates: the point lies in [c, c+1) for c > 0 and in (c-1, c] for c < 0. */
	private static double center(int c) {
		return c + Math.signum(c) * 0.5;
	}

	/** The pet that fired the laser and the pet's owner are never hurt. */
	private boolean isSpared(LivingEntity e) {
		CompoundTag data = this.getPersistentData();
		return (data.m_128403_("brains_laser_owner") && e.m_20148_().equals(data.m_128342_("brains_laser_owner")))
				|| (data.m_128403_("brains_laser_pet_owner") && e.m_20148_().equals(data.m_128342_("brains_laser_pet_owner")));
	}

	@Override
	protected void m_7380_(CompoundTag compound) {
	}

	@Override
	protected void m_7378_(CompoundTag compound) {
	}
}
