// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;

/** An entity: position, motion with block collision, riding, synched and persistent data, save and load. */
public abstract class Entity extends CapabilityProvider {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();

	private final EntityType<?> type;
	private Level level;
	private int id = NEXT_ID.incrementAndGet();
	private UUID uuid = UUID.randomUUID();
	protected final SynchedEntityData f_19804_;
	/**
	 * Seeded from the entity id, so runs repeat; the game gives each entity an unseeded random
	 * source.
	 */
	public final RandomSource f_19796_ = RandomSource.m_216335_(id * 7919L);
	/** noPhysics: no block collision */
	public boolean f_19794_;
	/** tickCount: ticks lived, counted by the level */
	public int f_19797_;
	public double f_19790_, f_19791_, f_19792_;
	public float f_19859_, f_19860_;
	public float f_19787_, f_19867_;
	public float f_19789_;
	public boolean f_19812_;
	public boolean f_19864_;
	/** invulnerableTime: ticks left in which a living entity takes only damage above its last hit */
	public int f_19802_;
	private double x, y, z;
	private float yRot, xRot;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private boolean onGround, noGravity, removed, invulnerable, shiftKeyDown, sprinting, customNameVisible;
	private Component customName;
	private int remainingFireTicks, ticksFrozen;
	private float maxUpStep;
	private final List<Entity> passengers = new ArrayList<>();
	private Entity vehicle;
	private CompoundTag persistentData;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		f_19804_ = new SynchedEntityData(this);
		m_8097_();
		gatherCapabilities(Entity.class);
	}

	protected abstract void m_8097_();

	protected abstract void m_7378_(CompoundTag tag);

	protected abstract void m_7380_(CompoundTag tag);

	public abstract Packet<ClientGamePacketListener> m_5654_();

	// ---- ticking ----

	/** Remembers where the entity was before this tick (for render interpolation). */
	public void savePreviousPosition() {
		f_19790_ = x;
		f_19791_ = y;
		f_19792_ = z;
		f_19859_ = yRot;
		f_19860_ = xRot;
		f_19867_ = f_19787_;
	}

	public void m_8119_() {
		m_6075_();
	}

	/** baseTick: falling out of the world, burning, leaving a removed vehicle. */
	public void m_6075_() {
		if (y < level.m_141937_() - 64 && !level.m_5776_())
			m_146870_(); // fell out of the world
		if (vehicle != null && vehicle.m_213877_())
			m_8127_();
		// No fire immunity is checked; in the game a fire-immune entity takes no burn damage and
		// loses its fire faster.
		if (remainingFireTicks > 0) {
			if (remainingFireTicks % 20 == 0 && !level.m_5776_())
				m_6469_(m_269291_().m_269549_(), 1.0F);
			remainingFireTicks--;
		}
		if (m_20069_())
			remainingFireTicks = 0;
	}

	/** rideTick: a passenger ticks, then its vehicle places it. */
	public void m_6083_() {
		m_20256_(Vec3.f_82478_);
		m_8119_();
		if (vehicle != null)
			vehicle.m_19956_(this, Entity::m_6034_);
	}

	// ---- identity ----

	public EntityType<?> m_6095_() {
		return type;
	}

	public Level m_9236_() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public int m_19879_() {
		return id;
	}

	/**
	 * The client's copy takes the server entity's id, place, motion, flags and synched data, and turns halfway toward
	 * its turn (the game's client eases its copy there), so a turn the client gives its copy is not thrown away.
	 */
	public void syncFrom(Entity server) {
		id = server.id;
		uuid = server.uuid;
		savePreviousPosition();
		x = server.x;
		y = server.y;
		z = server.z;
		yRot += Mth.m_14177_(server.yRot - yRot) / 2;
		xRot += (server.xRot - xRot) / 2;
		deltaMovement = server.deltaMovement;
		onGround = server.onGround;
		shiftKeyDown = server.shiftKeyDown;
		sprinting = server.sprinting;
		customName = server.customName;
		ticksFrozen = server.ticksFrozen;
		f_19804_.copyFrom(server.f_19804_);
		m_5616_(server.m_6080_());
	}

	public UUID m_20148_() {
		return uuid;
	}

	public String m_20149_() {
		return uuid.toString();
	}

	public SynchedEntityData m_20088_() {
		return f_19804_;
	}

	public DamageSources m_269291_() {
		return level.m_269111_();
	}

	/** Forge: data that mods keep on the entity, saved with it. */
	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	// ---- names ----

	public Component m_7770_() {
		return customName;
	}

	public void m_6593_(Component name) {
		customName = name;
	}

	public void m_20340_(boolean visible) {
		customNameVisible = visible;
	}

	public Component m_7755_() {
		return customName != null ? customName : Component.m_237115_(type.m_20675_());
	}

	public Component m_5446_() {
		return m_7755_();
	}

	// ---- position and rotation ----

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public Vec3 m_20182_() {
		return new Vec3(x, y, z);
	}

	public BlockPos m_20183_() {
		return BlockPos.m_274561_(x, y, z);
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		m_6034_(x, y, z);
		m_146922_(yRot);
		m_146926_(xRot);
		savePreviousPosition();
	}

	public void m_20035_(BlockPos pos, float yRot, float xRot) {
		m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, xRot);
	}

	public float m_146908_() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void m_146922_(float yRot) {
		this.yRot = yRot;
	}

	public void m_146926_(float xRot) {
		// The pitch is clamped to -90..90 on every set; the game's setXRot stores any finite value
		// as given.
		this.xRot = Math.max(-90, Math.min(90, xRot));
	}

	public float m_6080_() {
		return 0;
	}

	public void m_5616_(float yHeadRot) {
	}

	/** Turns to face a point from the eyes or the feet. */
	public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		double fromY = anchor == EntityAnchorArgument.Anchor.EYES ? m_20188_() : y;
		double dx = target.f_82479_ - x, dy = target.f_82480_ - fromY, dz = target.f_82481_ - z;
		m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
		// The yaw is not wrapped here, so it falls between -270 and 90; the game's lookAt wraps it
		// to -180..180.
		m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
		m_5616_(yRot);
		f_19860_ = xRot;
		f_19859_ = yRot;
	}

	/** The unit vector the entity looks along, from its pitch and yaw. */
	public Vec3 m_20154_() {
		return viewVector(xRot, yRot);
	}

	public Vec3 m_20252_(float partialTick) {
		return viewVector(xRot, yRot);
	}

	protected static Vec3 viewVector(float xRot, float yRot) {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	// ---- size ----

	public float m_20205_() {
		return type.m_20678_();
	}

	public float m_20206_() {
		return type.m_20679_();
	}

	public float m_20192_() {
		// Every entity's eyes sit at 0.85 of its height here; in the game types and poses set
		// their own, as a standing player's 1.62.
		return m_20206_() * 0.85F;
	}

	public double m_20188_() {
		return y + m_20192_();
	}

	public Vec3 m_146892_() {
		return new Vec3(x, m_20188_(), z);
	}

	public Vec3 m_20299_(float partialTick) {
		return m_146892_();
	}

	public AABB m_20191_() {
		float w = m_20205_() / 2;
		return new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
	}

	public AABB m_6921_() {
		return m_20191_();
	}

	public boolean m_6783_(double distanceSquared) {
		return distanceSquared < 4096.0;
	}

	public float m_20270_(Entity other) {
		return (float) Math.sqrt(m_20280_(other));
	}

	public double m_20280_(Entity other) {
		return m_20275_(other.x, other.y, other.z);
	}

	public double m_20275_(double x, double y, double z) {
		double dx = this.x - x, dy = this.y - y, dz = this.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	// ---- motion ----

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 motion) {
		deltaMovement = motion;
	}

	public void m_20334_(double x, double y, double z) {
		deltaMovement = new Vec3(x, y, z);
	}

	public void m_5997_(double x, double y, double z) {
		deltaMovement = deltaMovement.m_82520_(x, y, z);
		f_19812_ = true;
	}

	public boolean m_20096_() {
		return onGround;
	}

	public void m_20242_(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean m_20068_() {
		return noGravity;
	}

	public void m_274367_(float maxUpStep) {
		this.maxUpStep = maxUpStep;
	}

	public float maxUpStep() {
		return maxUpStep;
	}

	/**
	 * move: moves by the delta, axis by axis (y first), stopping at blocks that block motion. Lands on
	 * ground when a downward move is stopped; a horizontal move into a block one high climbs it when
	 * the step height allows.
	 */
	public void m_6478_(MoverType type, Vec3 delta) {
		if (f_19794_) {
			m_6034_(x + delta.f_82479_, y + delta.f_82480_, z + delta.f_82481_);
			return;
		}
		double dy = clipAxis(1, delta.f_82480_);
		double dx = clipAxis(0, delta.f_82479_);
		double dz = clipAxis(2, delta.f_82481_);
		boolean landed = delta.f_82480_ < 0 && dy != delta.f_82480_;
		if (dy != delta.f_82480_)
			deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
		if (dx != delta.f_82479_ || dz != delta.f_82481_) {
			// Only a whole block is climbed, and only at step height 1 or more; the game climbs
			// any ledge up to the step height, so a mob's 0.6 takes slabs there.
			if (onGround && maxUpStep >= 1.0F && level.noCollision(moved(delta.f_82479_, 1.0, delta.f_82481_))) {
				dx = delta.f_82479_;
				dz = delta.f_82481_;
				y += 1.0;
			} else {
				deltaMovement = new Vec3(dx != delta.f_82479_ ? 0 : deltaMovement.f_82479_, deltaMovement.f_82480_, dz != delta.f_82481_ ? 0 : deltaMovement.f_82481_);
			}
		}
		m_7840_(dy, landed, level.m_8055_(m_20183_().m_7495_()), m_20183_().m_7495_());
		onGround = landed || (dy == 0 && delta.f_82480_ == 0 && onGround);
		f_19787_ += (float) Math.sqrt(dx * dx + dz * dz) * 0.6F;
	}

	private double clipAxis(int axis, double d) {
		if (d == 0)
			return 0;
		int steps = (int) Math.ceil(Math.abs(d) / 0.25);
		double step = d / steps, done = 0;
		for (int i = 0; i < steps; i++) {
			AABB probe = moved(axis == 0 ? step : 0, axis == 1 ? step : 0, axis == 2 ? step : 0);
			if (!level.noCollision(probe)) {
				// Feet land on the next whole height as if every block were a full cube; the game
				// rests them on the shape's real top.
				if (axis == 1 && step < 0)
					y = Math.floor(y + step) + 1; // rest on top of the block below
				return axis == 1 && step < 0 ? done - 1e-9 : done;
			}
			if (axis == 0)
				x += step;
			else if (axis == 1)
				y += step;
			else
				z += step;
			done += step;
		}
		return d;
	}

	private AABB moved(double dx, double dy, double dz) {
		AABB b = m_20191_();
		return new AABB(b.f_82288_ + dx, b.f_82289_ + dy, b.f_82290_ + dz, b.f_82291_ + dx, b.f_82292_ + dy, b.f_82293_ + dz);
	}

	/** checkFallDamage: adds up the fall, and on landing takes fall damage. */
	protected void m_7840_(double dy, boolean onGround, BlockState state, BlockPos pos) {
		// The game hands the fall to the landed-on block (hay, slime and beds change it); here
		// every block gives plain fall damage.
		if (onGround) {
			if (f_19789_ > 0)
				m_142535_(f_19789_, 1.0F, m_269291_().m_268989_());
			f_19789_ = 0;
		} else if (dy < 0) {
			f_19789_ -= (float) dy;
		}
	}

	public boolean m_142535_(float distance, float multiplier, DamageSource source) {
		// The game's plain entity passes this fall on to its passengers; here nothing happens.
		return false;
	}

	public boolean m_20069_() {
		// Any fluid at the feet counts, lava too, so lava also puts out fire; the game's isInWater
		// means water only.
		return !level.m_6425_(m_20183_()).m_76178_();
	}

	// ---- state flags ----

	public boolean m_6084_() {
		return !removed;
	}

	public boolean m_213877_() {
		return removed;
	}

	public void m_146870_() {
		m_142687_(RemovalReason.DISCARDED);
	}

	public void m_142687_(RemovalReason reason) {
		m_142467_(reason);
	}

	/** setRemoved: marks the entity removed and ends its riding, for any reason (killed, discarded, unloaded). */
	public void m_142467_(RemovalReason reason) {
		removed = true;
		m_8127_();
		m_20153_();
		for (Entity p : new ArrayList<>(passengers))
			p.m_8127_();
	}

	public enum RemovalReason {
		KILLED, DISCARDED
	}

	public boolean m_6087_() {
		return false;
	}

	public boolean m_6094_() {
		return false;
	}

	public boolean m_6097_() {
		return true;
	}

	public boolean m_5833_() {
		return false;
	}

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	public void m_20260_(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public boolean m_20142_() {
		return sprinting;
	}

	public void m_6858_(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public void m_20331_(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public boolean m_20147_() {
		return invulnerable;
	}

	public void m_20254_(int seconds) {
		remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
	}

	public boolean m_6060_() {
		return remainingFireTicks > 0;
	}

	public int m_146891_() {
		return 140;
	}

	public void m_146917_(int ticks) {
		ticksFrozen = ticks;
	}

	public int m_146888_() {
		return ticksFrozen;
	}

	/** hurt: a plain entity takes no damage unless it overrides this. */
	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	// ---- riding ----

	public boolean m_20329_(Entity vehicle) {
		return m_7998_(vehicle, false);
	}

	public boolean m_7998_(Entity vehicle, boolean force) {
		// The game also refuses a vehicle that rides this entity further up the chain, and posts
		// Forge's mount event; neither happens here.
		if (vehicle == this || vehicle == this.vehicle)
			return false;
		if (!force && !vehicle.m_7310_(this))
			return false;
		if (this.vehicle != null)
			m_8127_();
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		vehicle.m_19956_(this, Entity::m_6034_);
		return true;
	}

	public void m_8127_() {
		if (vehicle != null) {
			Entity old = vehicle;
			vehicle = null;
			old.m_20351_(this);
		}
	}

	/** ejectPassengers */
	public void m_20153_() {
		for (Entity p : new ArrayList<>(passengers))
			p.m_8127_();
	}

	protected boolean m_7310_(Entity passenger) {
		return passengers.isEmpty();
	}

	protected void m_20351_(Entity passenger) {
		passengers.remove(passenger);
		if (passenger.vehicle == this)
			passenger.vehicle = null;
		Vec3 at = m_7688_(passenger instanceof LivingEntity l ? l : null);
		passenger.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
	}

	public Vec3 m_7688_(LivingEntity passenger) {
		return new Vec3(x, m_20191_().f_82292_, z);
	}

	public List<Entity> m_20197_() {
		return List.copyOf(passengers);
	}

	public Entity m_20202_() {
		return vehicle;
	}

	public boolean m_20159_() {
		return vehicle != null;
	}

	public boolean m_20160_() {
		return !passengers.isEmpty();
	}

	public LivingEntity m_6688_() {
		return null;
	}

	public double m_6048_() {
		return m_20206_() * 0.75;
	}

	/** The y offset of this entity on its vehicle's seat. */
	public double m_6049_() {
		return 0.0;
	}

	protected void m_19956_(Entity passenger, MoveFunction move) {
		if (passengers.contains(passenger))
			move.m_20372_(passenger, x, y + m_6048_() + passenger.m_6049_(), z);
	}

	@FunctionalInterface
	public interface MoveFunction {
		void m_20372_(Entity entity, double x, double y, double z);
	}

	// ---- items ----

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
	}

	public ItemEntity m_19983_(ItemStack stack) {
		// The game also sets a default pickup delay on the item and, under Forge, may collect it
		// in a drop capture list instead of the level.
		if (stack.m_41619_() || level.m_5776_())
			return null;
		ItemEntity item = new ItemEntity(level, x, y, z, stack);
		level.m_7967_(item);
		return item;
	}

	// ---- messages, commands ----

	/** sendSystemMessage: only players take messages */
	public void m_213846_(Component message) {
	}

	public CommandSourceStack m_20203_() {
		return new CommandSourceStack(this, m_20182_(), level instanceof ServerLevel s ? s : null, 0);
	}
}
