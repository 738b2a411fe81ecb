package net.mcreator.brains.entity.ai;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/**
 * Reusable AI goal: mob grabs an eligible LivingEntity within {@code grabRange},
 * hoists it, holds it for {@code holdTicks}, then hurls it.
 *
 * Grabbed entities are NOT made into riders — they are moved each tick to a
 * point slightly above/in front of the carrier. At throw time we set their velocity
 * directly, overriding whatever movement they had.
 *
 * Fluent configuration — all setters return {@code this}:
 * <pre>{@code
 * new MobGrabGoal(myMob)
 *     .grabRange(2.5)
 *     .holdTicks(60)
 *     .throwForce(1.2f, 0.5f)
 *     .cooldownTicks(100)
 *     .canGrab(e -> !(e instanceof Player))
 * }</pre>
 *
 * Add to goalSelector: {@code this.goalSelector.addGoal(N, new MobGrabGoal(this))}
 */
public class MobGrabGoal extends Goal {
	private final Mob carrier;

	// ── Configurable fields ────────────────────────────────────────────────────
	private double grabRange       = 2.5;
	private int    holdTicks       = 60;
	private float  throwForce      = 1.2f;  // launch speed along the look direction
	private float  throwLift       = 0.5f;  // upward boost on top of look-Y
	private int    cooldownTicks   = 100;
	private Predicate<LivingEntity> canGrab = e -> true;  // extra eligibility filter

	// ── Internal state ─────────────────────────────────────────────────────────
	@Nullable private LivingEntity grabbed   = null;
	private int holdTimer  = 0;
	private int cooldown   = 0;

	private static final double CARRY_OFFSET_FORWARD = 0.8;  // how far in front
	private static final double CARRY_OFFSET_UP      = 0.6;  // height above carrier position

	public MobGrabGoal(Mob carrier) {
		this.carrier = carrier;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	// ── Fluent setters ─────────────────────────────────────────────────────────
	public MobGrabGoal grabRange(double range)          { grabRange = range; return this; }
	public MobGrabGoal holdTicks(int ticks)             { holdTicks = ticks; return this; }
	public MobGrabGoal throwForce(float horiz, float up){ throwForce = horiz; throwLift = up; return this; }
	public MobGrabGoal cooldownTicks(int ticks)         { cooldownTicks = ticks; return this; }
	public MobGrabGoal canGrab(Predicate<LivingEntity> predicate){ canGrab = predicate; return this; }

	// ── Goal lifecycle ─────────────────────────────────────────────────────────

	@Override
	public boolean m_8036_() {
		if (cooldown > 0) { cooldown--; return false; }
		// The target found here is not kept. m_8056_ searches again and may pick a different
		// entity, or none.
		return findTarget() != null;
	}

	@Override
	public boolean m_8045_() {
		// If m_8056_ found nothing, grabbed stays null and the goal stops on the next check.
		return grabbed != null && grabbed.m_6084_() && !grabbed.m_213877_();
	}

	@Override
	public void m_8056_() {
		grabbed = findTarget();
		if (grabbed == null) return;
		holdTimer = 0;
	}

	@Override
	public boolean m_183429_() {
		return true;
	}

	@Override
	public void m_8037_() {
		if (grabbed == null) return;
		holdTimer++;
		pinToCarrier();
		if (holdTimer >= holdTicks) {
			throwGrabbed();
			// Calling m_8041_ here clears grabbed so m_8045_ fails. The cooldown is set from the
			// same cooldownTicks whenever m_8041_ runs.
			m_8041_();
		}
	}

	@Override
	public void m_8041_() {
		if (grabbed != null) {
			grabbed = null;
		}
		cooldown  = m_186073_(cooldownTicks);
		holdTimer = 0;
	}

	// ── Helpers ────────────────────────────────────────────────────────────────

	/** First eligible entity within {@link #grabRange}; null if none. */
	@Nullable
	private LivingEntity findTarget() {
		List<LivingEntity> nearby = carrier.m_9236_().m_6443_(
				LivingEntity.class, carrier.m_20191_().m_82400_(grabRange),
				e -> e != carrier && e.m_6084_() && !e.m_20159_() && canGrab.test(e));
		// This returns the first entity the query lists, not the nearest one.
		return nearby.isEmpty() ? null : nearby.get(0);
	}

	/**
	 * Moves the grabbed entity every tick to a point in front of the carrier.
	 * We use the yaw rather than the full look direction so the hold position
	 * is stable while the carrier looks up or down.
	 */
	private void pinToCarrier() {
		if (grabbed == null) return;
		float yaw   = (float) Math.toRadians(carrier.m_146908_());
		// Yaw 0 puts the hold point 0.8 blocks along +Z. Yaw 90 puts it 0.8 blocks along -X.
		double frontX = -Math.sin(yaw) * CARRY_OFFSET_FORWARD;
		double frontZ =  Math.cos(yaw) * CARRY_OFFSET_FORWARD;
		grabbed.m_6034_(
				carrier.m_20185_() + frontX,
				carrier.m_20186_() + CARRY_OFFSET_UP,
				carrier.m_20189_() + frontZ);
		// Velocity is zeroed so the held entity does not drift between repositionings.
		grabbed.m_20256_(Vec3.f_82478_);
		// Align grabbed entity to face the same direction as carrier
		grabbed.m_146922_(carrier.m_146908_());
		grabbed.m_146926_(carrier.m_146909_() * 0.5f);  // tilt slightly — looks more natural
	}

	/**
	 * Hurl the entity in the carrier's current look direction, overriding any
	 * movement it had.
	 */
	private void throwGrabbed() {
		if (grabbed == null) return;
		Vec3 look = carrier.m_20154_();
		grabbed.m_20334_(
				look.f_82479_ * throwForce,
				Math.max(look.f_82480_ * throwForce, 0.0) + throwLift,
				look.f_82481_ * throwForce);
		grabbed.f_19864_ = true;  // mark velocity for syncing
	}
}
