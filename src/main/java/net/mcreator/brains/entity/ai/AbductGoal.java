package net.mcreator.brains.entity.ai;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.brains.entity.BrainMasterEntity;
import net.mcreator.brains.entity.IBrainAlly;
import net.mcreator.brains.entity.SaucerBrainEntity;
import net.mcreator.brains.entity.StasisCocoonEntity;
import net.mcreator.brains.entity.BrainiumEntity;
import net.mcreator.brains.init.BrainsModEntities;
import net.mcreator.brains.network.BrainsModVariables;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

/**
 * Saucer abduction AI.
 *
 * Lifecycle: SEEK -> BEAM_UP (suspend + dangle, then carry) -> CARRY -> DELIVER.
 * Targets are tracked globally via static CLAIMED_PREY so two saucers never grab
 * the same entity. The claim is released on stop() and after delivery.
 */
public class AbductGoal extends Goal {
	private enum Phase {SEEK, BEAM_UP, CARRY, DELIVER}

	// Shared claim registry: prevents two saucers from targeting the same entity.
	// This goal's entry is removed on stop() to prevent stale entries.
	private static final Set<UUID> CLAIMED_PREY = Collections.synchronizedSet(new HashSet<>());

	private final SaucerBrainEntity saucer;
	@Nullable private LivingEntity prey = null;
	@Nullable private UUID preyUUID = null;
	@Nullable private LivingEntity master = null;

	private Phase phase = Phase.SEEK;
	private int beamTimer = 0;
	private int deliverTimer = 0;
	private int cooldown = 0;
	private boolean done = false;

	private static final double SEARCH_RANGE = 40.0;      // range for seeking prey
	private static final double MASTER_RANGE = 128.0;     // range to find the controlling master / brainium
	private static final double HOVER_HEIGHT = 5.5;       // target height above prey before beaming up
	private static final double BEAM_H_RANGE = 5.5;       // XZ distance threshold to enter beam phase
	private static final double CARRY_OFFSET_Y = -1.8;    // prey dangles 1.8 blocks below saucer
	private static final double DELIVER_RANGE = 10.0;     // XZ distance from destination to trigger delivery
	private static final int BEAM_MAX_TICKS = 60;
	private static final int COOLDOWN_DELIVERED = 80;     // full cycle cooldown
	private static final int COOLDOWN_ABORT = 40;         // prey was lost before delivery

	public AbductGoal(SaucerBrainEntity saucer) {
		this.saucer = saucer;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		// The cooldown only counts down when this check is polled, so it is measured in polls
		// rather than game ticks.
		if (cooldown > 0) {
			cooldown--;
			return false;
		}
		if (saucer.m_9236_().m_5776_())
			return false;
		// findMaster runs first because findPrey claims its target, so no claim is ever made while
		// no master is in range.
		return findMaster() && findPrey();
	}

	@Override
	public boolean m_8045_() {
		// done is set only after delivery; m_8041_ then picks the longer cooldown from it.
		if (done)
			return false;
		// In DELIVER phase prey status is irrelevant (it is released during that phase)
		if (phase != Phase.DELIVER && (prey == null || !prey.m_6084_() || prey.m_213877_()))
			return false;
		return master != null && master.m_6084_() && !master.m_213877_();
	}

	@Override
	public void m_8056_() {
		phase = Phase.SEEK;
		beamTimer = 0;
		deliverTimer = 0;
		done = false;
	}

	@Override
	public boolean m_183429_() {
		return true;
	}

	@Override
	public void m_8037_() {
		// Suppress fall damage while dangling / carrying
		if (prey != null)
			prey.f_19789_ = 0;

		switch (phase) {
			case SEEK -> tickSeek();
			case BEAM_UP -> tickBeamUp();
			case CARRY -> tickCarry();
			case DELIVER -> tickDeliver();
		}
	}

	@Override
	public void m_8041_() {
		releasePrey();
		master = null;
		saucer.m_21573_().m_26573_();
		// This reads done before the next line resets it. Swapping the two lines would always pick
		// COOLDOWN_ABORT.
		cooldown = m_186073_(done ? COOLDOWN_DELIVERED : COOLDOWN_ABORT);
		done = false;
	}

	// ── Phase: SEEK ────────────────────────────────────────────────────────────────

	private void tickSeek() {
		if (prey == null)
			return;

		// Hover above prey
		saucer.m_21566_().m_6849_(prey.m_20185_(), prey.m_20186_() + HOVER_HEIGHT, prey.m_20189_(), 1.0);
		saucer.m_21563_().m_148051_(prey);

		// Transition to BEAM_UP once directly overhead (XZ only)
		double hDist = Math.sqrt(Math.pow(saucer.m_20185_() - prey.m_20185_(), 2) + Math.pow(saucer.m_20189_() - prey.m_20189_(), 2));
		// The saucer must also be more than 1.5 blocks above the prey, so a saucer level with its
		// prey keeps seeking.
		if (hDist < BEAM_H_RANGE && saucer.m_20186_() > prey.m_20186_() + 1.5) {
			phase = Phase.BEAM_UP;
			beamTimer = 0;
		}
	}

	// ── Phase: BEAM_UP ─────────────────────────────────────────────────────────────

	private void tickBeamUp() {
		if (prey == null)
			return;

		// Anchor saucer in place during beam
		saucer.m_20256_(Vec3.f_82478_);
		saucer.m_21563_().m_148051_(prey);

		// Pull prey toward the saucer bottom
		double tx = saucer.m_20185_() - prey.m_20185_();
		double ty = saucer.m_20186_() - 1.0 - prey.m_20186_();
		double tz = saucer.m_20189_() - prey.m_20189_();
		double dist = Math.sqrt(tx * tx + ty * ty + tz * tz);
		if (dist > 0.1) {
			// Acceleration curve: slow start, ramps up so long-range targets aren't impossibly far away.
			// Starts at 0.1 and is capped at 0.45 from tick 50 on.
			double strength = Math.min(0.45, 0.1 + beamTimer * 0.007);
			// With prey directly below at the 0.45 cap, vertical speed is 0.45 + 0.2 = 0.65,
			// clamped to 0.5. At tick 0 it is 0.1 + 0.2 = 0.3.
			prey.m_20334_(
					tx / dist * strength,
					Math.min(ty / dist * strength + 0.2, 0.5), // +0.2 lift so prey always rises
					tz / dist * strength);
			prey.f_19864_ = true;
		}

		// Beam particles every 3 ticks
		if (beamTimer % 3 == 0 && saucer.m_9236_() instanceof ServerLevel sl) {
			double mid = (saucer.m_20186_() + prey.m_20186_()) * 0.5;
			sl.m_8767_(ParticleTypes.f_123810_, saucer.m_20185_(), mid, saucer.m_20189_(),
					4, 0.15, 0.5, 0.15, 0.01);
		}

		beamTimer++;
		// A prey that never comes within 2.2 blocks is still carried once 60 ticks have passed.
		if (saucer.m_20270_(prey) < 2.2 || beamTimer >= BEAM_MAX_TICKS)
			phase = Phase.CARRY;
	}

	// ── Phase: CARRY ───────────────────────────────────────────────────────────────

	private void tickCarry() {
		if (prey == null || master == null)
			return;

		// A player is carried as a rider. Other mobs are teleported to the saucer every tick.
		if (prey instanceof ServerPlayer) {
			// Players ride the saucer instead of being repositioned every tick
			if (prey.m_20202_() != saucer) {
				prey.m_7998_(saucer, true);
			}
		} else {
			// Mob: move to dangle below saucer and zero its velocity
			prey.m_6034_(saucer.m_20185_(), saucer.m_20186_() + CARRY_OFFSET_Y, saucer.m_20189_());
			prey.m_20256_(Vec3.f_82478_);
			prey.f_19864_ = true;
		}

		// Navigate toward master's recorded origin if placed, otherwise the master entity.
		// Holds 5 blocks above destination.
		BrainsModVariables.WorldVariables vars = BrainsModVariables.WorldVariables.get(saucer.m_9236_());
		// Zero means unset, and each axis falls back on its own. An origin with X = 0 takes the
		// master's X but keeps the stored Y and Z.
		double destX = vars.masterOriginX != 0 ? vars.masterOriginX : master.m_20185_();
		double destY = vars.masterOriginY != 0 ? vars.masterOriginY : master.m_20186_();
		double destZ = vars.masterOriginZ != 0 ? vars.masterOriginZ : master.m_20189_();
		saucer.m_21566_().m_6849_(destX, destY + 5, destZ, 1.2);
		saucer.m_21563_().m_148051_(master);

		// Periodic carry trail
		if (saucer.f_19797_ % 3 == 0 && saucer.m_9236_() instanceof ServerLevel sl) {
			sl.m_8767_(ParticleTypes.f_123810_, saucer.m_20185_(), saucer.m_20186_() - 1, saucer.m_20189_(),
					3, 0.1, 0.2, 0.1, 0.005);
		}

		// Trigger delivery when XZ distance drops below threshold
		double dox = destX - saucer.m_20185_();
		double doz = destZ - saucer.m_20189_();
		// Only XZ distance is checked, so delivery can start while the saucer is still high above
		// or below the destination.
		if (Math.sqrt(dox * dox + doz * doz) < DELIVER_RANGE) {
			phase = Phase.DELIVER;
			deliverTimer = 0;
			saucer.m_21573_().m_26573_();
			saucer.m_20256_(Vec3.f_82478_);
		}
	}

	// ── Phase: DELIVER ─────────────────────────────────────────────────────────────

	private void tickDeliver() {
		deliverTimer++;
		// The counter is incremented before this check, so the drop runs exactly once, on the
		// first DELIVER tick.
		if (deliverTimer == 1 && prey != null) {
			// Drop point: master origin XZ + small random scatter so cocoons don't stack
			BrainsModVariables.WorldVariables vars = BrainsModVariables.WorldVariables.get(saucer.m_9236_());
			double baseX = vars.masterOriginX != 0 ? vars.masterOriginX : (master != null ? master.m_20185_() : prey.m_20185_());
			double baseZ = vars.masterOriginZ != 0 ? vars.masterOriginZ : (master != null ? master.m_20189_() : prey.m_20189_());
			// The scatter is the random value minus 0.5, times 6. For example, 0.75 places the
			// prey 1.5 blocks from the base point.
			double ox = baseX + (saucer.m_217043_().m_188501_() - 0.5f) * 6.0f;
			double oz = baseZ + (saucer.m_217043_().m_188501_() - 0.5f) * 6.0f;
			// Math.floor is needed for negative coordinates. A plain cast of -0.5 would give
			// column 0 instead of -1.
			int groundY = saucer.m_9236_().m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) Math.floor(ox), (int) Math.floor(oz));
			double cx = ox, cy = groundY, cz = oz;

			// Jettison prey at safe drop point
			if (prey.m_20159_())
				prey.m_8127_();
			prey.m_6034_(cx, cy, cz);
			prey.m_20256_(Vec3.f_82478_);
			prey.f_19789_ = 0;

			// Spawn stasis cocoon that traps the prey
			var cocoon = new StasisCocoonEntity(
					BrainsModEntities.STASIS_COCOON.get(),
					saucer.m_9236_());
			cocoon.m_6034_(cx, cy, cz);
			saucer.m_9236_().m_7967_(cocoon);
			cocoon.trapMob(prey);
			// prey becomes null here. m_8045_ skips its prey check in DELIVER, so the goal
			// survives the remaining wait.
			releasePrey(); // release claim before the DELIVER wait expires
		}
		// Done ends the goal after 40 ticks in DELIVER, which triggers m_8041_ and the full
		// cooldown.
		if (deliverTimer >= 40)
			done = true;
	}

	// ── Helpers ────────────────────────────────────────────────────────────────────

	private void releasePrey() {
		if (preyUUID != null) {
			CLAIMED_PREY.remove(preyUUID);
			preyUUID = null;
		}
		if (prey != null) {
			// The prey is only dismounted if it is riding this saucer, so another vehicle is left
			// alone.
			if (prey.m_20202_() == saucer)
				prey.m_8127_();
			prey.f_19789_ = 0;
			// Dead prey keeps its beingAbducted flag. Only living entities get it cleared.
			if (prey.m_6084_())
				prey.getPersistentData().m_128379_("beingAbducted", false);
			prey = null;
		}
	}

	private boolean findMaster() {
		// Prefer live BrainiumEntity via stored master UUID
		String uuidStr = BrainsModVariables.WorldVariables.get(saucer.m_9236_()).masterUUID;
		if (uuidStr != null && !uuidStr.isEmpty()) {
			try {
				UUID targetUUID = UUID.fromString(uuidStr);
				List<BrainiumEntity> brainiums = saucer.m_9236_().m_6443_(
						BrainiumEntity.class, saucer.m_20191_().m_82400_(MASTER_RANGE),
						e -> e.m_6084_() && !e.m_213877_() && e.m_20148_().equals(targetUUID));
				if (!brainiums.isEmpty()) {
					master = brainiums.get(0);
					return true;
				}
			} catch (IllegalArgumentException ignored) {}
		}
		// Fallback: nearest BrainMasterEntity
		List<BrainMasterEntity> masters = saucer.m_9236_().m_6443_(
				BrainMasterEntity.class, saucer.m_20191_().m_82400_(MASTER_RANGE),
				e -> e.m_6084_() && !e.m_213877_());
		if (masters.isEmpty())
			return false;
		master = masters.stream()
				.min((a, b) -> Double.compare(saucer.m_20280_(a), saucer.m_20280_(b)))
				.orElse(null);
		return master != null;
	}

	private boolean findPrey() {
		List<LivingEntity> candidates = saucer.m_9236_().m_6443_(
				LivingEntity.class, saucer.m_20191_().m_82400_(SEARCH_RANGE),
				e -> e != saucer
						&& e.m_6084_()
						&& !e.m_213877_()
						&& !IBrainAlly.isBrainAlly(e)
						&& !CLAIMED_PREY.contains(e.m_20148_())
						&& (!(e instanceof Player p) || (!p.m_7500_() && !p.m_5833_())));
		if (candidates.isEmpty())
			return false;
		LivingEntity candidate = candidates.stream()
				.min((a, b) -> Double.compare(saucer.m_20280_(a), saucer.m_20280_(b)))
				.orElse(null);
		if (candidate == null)
			return false;
		// Claim atomically — if another saucer beat us here, skip this cycle
		if (!CLAIMED_PREY.add(candidate.m_20148_()))
			return false;
		prey = candidate;
		preyUUID = candidate.m_20148_();
		// Flag the prey as being abducted
		prey.getPersistentData().m_128379_("beingAbducted", true);
		return true;
	}
}
