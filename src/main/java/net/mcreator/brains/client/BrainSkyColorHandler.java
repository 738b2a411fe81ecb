/*
 * Drives the client-side infection atmosphere. At the end of each client tick it counts brain
 * blocks around the player every 20 ticks and turns the count into targetBlend. It then eases
 * currentBlend toward that value. currentBlend then drives the looping ambient sound, music
 * stopping, particles, clouds, stingers and fog color. The fog listener only reads currentBlend,
 * so the fog follows the blend that the ticks compute. The same tick also keeps one looping hover
 * sound per live tripod, keyed by entity id. All state is static and shared between the tick and
 * fog handlers.
 */
package net.mcreator.brains.client;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.mcreator.brains.entity.TripodBrainEntity;
import net.mcreator.brains.init.BrainsModBlocks;
import net.mcreator.brains.init.BrainsModCustomParticleTypes;
import net.mcreator.brains.init.BrainsModCustomSounds;
import net.mcreator.brains.init.BrainsModParticleTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side Brain Invasion atmosphere engine.
 *
 * Everything scales with the current blend value:
 *   Particles  — 1 + 2.5 * blend per burst, spawn chance min(1.0, blend * 1.4)
 *   Clouds     — 2 + 2.0 * blend
 *   Ambient    — infection loop at volume min(1.0, blend * 1.8); music stops above 0.25
 *   Stingers   — volume scaled by min(1.0, blend * 2.0), interval 200–600 ticks
 *   Fog color  — lerped toward a muted purple target by blend
 *
 * Threshold: the effect starts at 6 brain blocks found by the sampled scan;
 * full effect is reached at 30.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "brains", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BrainSkyColorHandler {

	// Muted purple fog tint
	private static final float TARGET_R = 0.38f;
	private static final float TARGET_G = 0.22f;
	private static final float TARGET_B = 0.28f;

	/**
	 * Samples a disc of radius 48 in x and z every 4 blocks, and 11 layers from dy -20 to 20. The
	 * count is of sampled positions, not of every brain block in range.
	 */
	private static final int SCAN_RADIUS = 48;
	private static final int SCAN_STEP = 4;
	private static final int SCAN_Y_HALF = 20;
	/**
	 * Maps the count to a blend. Counts below 6 give 0, a count of 18 gives (18-6)/24 = 0.5, and
	 * 30 or more give 1.
	 */
	private static final int THRESHOLD = 6;
	private static final int FULL_COUNT = 30; // full effect at 30

	private static float currentBlend = 0f;
	private static float targetBlend = 0f;

	private static int scanTimer = 0;
	private static int particleTimer = 0;
	private static int cloudTimer = 0;
	private static int stingerTimer = 0;
	/**
	 * The first stinger comes after 300 ticks. After that each gap is 200 plus a random value
	 * below 400.
	 */
	private static int nextStinger = 300;

	/**
	 * A stinger picks one of these at random by index.
	 */
	private static final SoundEvent[] STINGER_SOUNDS = {
			SoundEvents.f_12554_,
			SoundEvents.f_11899_,
			SoundEvents.f_12419_,
			SoundEvents.f_215776_,
			SoundEvents.f_11815_,
			SoundEvents.f_12432_,
			SoundEvents.f_11919_
	};

	// ── Sound instances ───────────────────────────────────────────────────────

	private static final class InfectionAmbientSound extends AbstractTickableSoundInstance {
		/**
		 * Starts at volume 0 with Attenuation.NONE, so the level does not change with distance.
		 * m_7788_ does nothing, so the volume changes only through setVolume calls from
		 * onClientTick.
		 */
		InfectionAmbientSound() {
			super(BrainsModCustomSounds.INFECTION_ZONE_AMBIENT.get(),
					SoundSource.AMBIENT, SoundInstance.m_235150_());
			this.f_119578_ = true;
			this.f_119579_ = 0;
			this.f_119580_ = SoundInstance.Attenuation.NONE;
			this.f_119582_ = true;
			this.f_119573_ = 0.0f;
			this.f_119574_ = 1.0f;
		}

		void setVolume(float v) {
			this.f_119573_ = v;
		}

		@Override
		public void m_7788_() {
		}
	}

	/**
	 * Null while no ambient loop is active. It is replaced when the sound manager stops reporting
	 * it as playing.
	 */
	private static InfectionAmbientSound infectionSound = null;
	/**
	 * Keys are tripod entity ids from m_19879_. Each tick adds entries for live tripods and
	 * removes the others.
	 */
	private static final Map<Integer, TripodHoverSound> tripodHoverSounds = new HashMap<>();

	private static final class TripodHoverSound extends AbstractTickableSoundInstance {
		private final TripodBrainEntity entity;

		/**
		 * Copies the entity position at creation. Attenuation.LINEAR makes it quieter with
		 * distance.
		 */
		TripodHoverSound(TripodBrainEntity entity) {
			super(BrainsModCustomSounds.TRIPOD_BRAIN_HOVER.get(),
					SoundSource.HOSTILE, SoundInstance.m_235150_());
			this.entity = entity;
			this.f_119578_ = true;
			this.f_119579_ = 0;
			this.f_119580_ = SoundInstance.Attenuation.LINEAR;
			this.f_119573_ = 1.0f;
			this.f_119574_ = 1.0f;
			this.f_119575_ = entity.m_20185_();
			this.f_119576_ = entity.m_20186_();
			this.f_119577_ = entity.m_20189_();
		}

		@Override
		public void m_7788_() {
			// Once the entity fails m_6084_, this calls m_119609_ and stops tracking. Otherwise
			// the sound follows the entity every tick.
			if (!entity.m_6084_()) {
				m_119609_();
				return;
			}
			this.f_119575_ = entity.m_20185_();
			this.f_119576_ = entity.m_20186_();
			this.f_119577_ = entity.m_20189_();
		}

		@Override
		public boolean m_7767_() {
			return entity.m_6084_();
		}

		@Override
		public boolean m_7784_() {
			return true;
		}
	}

	// ── Client tick ───────────────────────────────────────────────────────────

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		// Only the END phase runs, so the logic runs once per tick.
		if (event.phase != TickEvent.Phase.END)
			return;
		Minecraft mc = Minecraft.m_91087_();
		// With no level or no player, the tripod map is emptied and nothing else runs. Blend
		// values and timers keep their values.
		if (mc.f_91073_ == null || mc.f_91074_ == null) {
			tripodHoverSounds.clear();
			return;
		}

		// ── Infection proximity scan every 20 ticks ─────────────────────────
		if (++scanTimer >= 20) {
			scanTimer = 0;
			int count = countBrainBlocks(mc.f_91073_, mc.f_91074_.m_20183_());
			// Example: 18 sampled hits give (18-6)/24 = 0.5, and 35 hits are capped at 1.
			if (count < THRESHOLD)
				targetBlend = 0f;
			else
				targetBlend = Math.min(1f, (count - THRESHOLD) / (float) (FULL_COUNT - THRESHOLD));
		}
		// Moves 5% of the remaining gap each tick. Rising from 0 toward 1, it is 0.05 after one
		// tick and about 0.64 after 20.
		currentBlend += (targetBlend - currentBlend) * 0.05f;

		// ── Infection ambient bed: fade in/out around brain-block zones ──────
		float infectionVolumeTarget = Math.min(1f, currentBlend * 1.8f);
		// The volume reaches 1 at a blend of about 0.56. The loop plays only while the blend is
		// above about 0.0056.
		if (infectionVolumeTarget > 0.01f) {
			// A new instance starts when there is none or the manager no longer reports it
			// playing. The setVolume call that follows keeps the volume in step every tick.
			if (infectionSound == null || !mc.m_91106_().m_120403_(infectionSound)) {
				infectionSound = new InfectionAmbientSound();
				infectionSound.setVolume(infectionVolumeTarget);
				mc.m_91106_().m_120367_(infectionSound);
			}
			infectionSound.setVolume(infectionVolumeTarget);
		} else if (infectionSound != null) {
			// Below the cutoff the loop is stopped and its reference dropped, so a later rise
			// starts a fresh instance.
			mc.m_91106_().m_120399_(infectionSound);
			infectionSound = null;
		}

		// ── Music: stop music playback deep inside an infection zone ─────────
		if (currentBlend > 0.25f)
			mc.m_91106_().m_120386_(null, SoundSource.MUSIC);

		// Collects the ids of tripods seen alive this tick. The cleanup below uses it to decide
		// which sounds to keep.
		Set<Integer> activeTripods = new HashSet<>();
		for (Entity entity : mc.f_91073_.m_104735_()) {
			if (!(entity instanceof TripodBrainEntity tripod) || !tripod.m_6084_())
				continue;
			activeTripods.add(tripod.m_19879_());
			TripodHoverSound existing = tripodHoverSounds.get(tripod.m_19879_());
			// A tripod whose sound is still playing is left alone. Otherwise its map entry gets a
			// new sound.
			if (existing != null && mc.m_91106_().m_120403_(existing))
				continue;
			TripodHoverSound hoverSound = new TripodHoverSound(tripod);
			mc.m_91106_().m_120367_(hoverSound);
			tripodHoverSounds.put(tripod.m_19879_(), hoverSound);
		}
		// Stops and removes the sound of any tripod not seen alive this tick.
		tripodHoverSounds.entrySet().removeIf(entry -> {
			if (activeTripods.contains(entry.getKey()))
				return false;
			mc.m_91106_().m_120399_(entry.getValue());
			return true;
		});

		// ── Ambient particles ────────────────────────────────────────────────
		if (currentBlend > 0.05f && ++particleTimer >= 2) {
			particleTimer = 0;
			spawnAmbientParticles(mc);
		}

		// ── Clouds every 6 ticks ─────────────────────────────────────────────
		if (currentBlend > 0.2f && ++cloudTimer >= 6) {
			cloudTimer = 0;
			spawnCloudParticles(mc);
		}

		// ── Ambient stingers ─────────────────────────────────────────────────
		if (currentBlend > 0.2f && mc.f_91074_ != null) {
			if (++stingerTimer >= nextStinger) {
				stingerTimer = 0;
				RandomSource rng = mc.f_91074_.m_217043_();
				nextStinger = 200 + rng.m_188503_(400);
				SoundEvent s = STINGER_SOUNDS[rng.m_188503_(STINGER_SOUNDS.length)];
				// The base volume is 0.06 to 0.15, scaled by min(1, blend*2). At blend 0.3 that
				// gives 0.036 to 0.09. Pitch is 0.7 to 1.1.
				float vol = 0.06f + rng.m_188501_() * 0.09f;
				vol *= Math.min(1f, currentBlend * 2f);
				float pitch = 0.7f + rng.m_188501_() * 0.4f;
				mc.f_91073_.m_7785_(
						mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(),
						s, SoundSource.AMBIENT, vol, pitch, false);
			}
		} else {
			// Dropping to 0.2 or below resets the count, so the next stinger waits a full interval
			// after the blend rises again.
			stingerTimer = 0;
		}
	}

	// ── Particles ────────────────────────────────────────────────────────────

	private static void spawnAmbientParticles(Minecraft mc) {
		if (mc.f_91073_ == null || mc.f_91074_ == null)
			return;
		RandomSource rng = mc.f_91074_.m_217043_();
		// The count is 1 + (int)(blend*2.5), so blend 0.5 gives 2 and blend 1 gives 3. The whole
		// burst is skipped when the random draw exceeds min(1, blend*1.4), which never happens
		// once the blend is about 0.714 or more.
		int count = 1 + (int) (currentBlend * 2.5f);
		if (rng.m_188501_() > Math.min(1f, currentBlend * 1.4f))
			return;
		double px = mc.f_91074_.m_20185_();
		double py = mc.f_91074_.m_20186_() + mc.f_91074_.m_20206_() * 0.5;
		double pz = mc.f_91074_.m_20189_();
		for (int i = 0; i < count; i++) {
			// Places particles on a ring 3 to 13 blocks out. Height runs from -1.5 to 3.5 around
			// half of m_20206_ above the player's y, with slow random drift.
			double angle = rng.m_188500_() * Math.PI * 2.0;
			double radius = 3.0 + rng.m_188500_() * 10.0;
			double ox = Math.cos(angle) * radius;
			double oy = (rng.m_188500_() - 0.3) * 5.0;
			double oz = Math.sin(angle) * radius;
			double vx = (rng.m_188500_() - 0.5) * 0.015;
			double vy = rng.m_188500_() * 0.018;
			double vz = (rng.m_188500_() - 0.5) * 0.015;
			// Mostly infection dust, with an occasional brainwave particle
			if (rng.m_188503_(7) == 0) {
				mc.f_91073_.m_7106_(BrainsModParticleTypes.BRAINWAVE.get(), px + ox, py + oy, pz + oz, vx, vy, vz);
			} else {
				mc.f_91073_.m_7106_(BrainsModCustomParticleTypes.INFECTION_DUST.get(), px + ox, py + oy, pz + oz, vx,
						vy, vz);
			}
		}
	}

	private static void spawnCloudParticles(Minecraft mc) {
		if (mc.f_91073_ == null || mc.f_91074_ == null)
			return;
		RandomSource rng = mc.f_91074_.m_217043_();
		// The count is 2 + (int)(blend*2), so blend 0.6 gives 3.
		int count = 2 + (int) (currentBlend * 2.0f);
		for (int i = 0; i < count; i++) {
			double angle = rng.m_188500_() * Math.PI * 2.0;
			// Clouds spawn 4 to 36 blocks out and 18 to 30 blocks above the player, with no
			// velocity.
			double radius = 4.0 + rng.m_188500_() * 32.0;
			double ox = Math.cos(angle) * radius;
			double oz = Math.sin(angle) * radius;
			double oy = 18.0 + rng.m_188500_() * 12.0;
			mc.f_91073_.m_7106_(
					BrainsModCustomParticleTypes.BRAIN_CLOUD.get(),
					mc.f_91074_.m_20185_() + ox, mc.f_91074_.m_20186_() + oy, mc.f_91074_.m_20189_() + oz,
					0, 0, 0);
		}
	}

	// ── Fog color ────────────────────────────────────────────────────────────

	@SubscribeEvent(priority = EventPriority.LOW)
	public static void onComputeFogColor(ViewportEvent.ComputeFogColor event) {
		// LOW priority lets this run after normal-priority listeners and blend from their color. A
		// blend below 0.004 leaves the color untouched.
		if (currentBlend < 0.004f)
			return;
		// Example: at t = 0.5 a red of 0.8 becomes 0.8 + (0.38 - 0.8) * 0.5 = 0.59.
		float t = currentBlend;
		event.setRed(lerp(event.getRed(), TARGET_R, t));
		event.setGreen(lerp(event.getGreen(), TARGET_G, t));
		event.setBlue(lerp(event.getBlue(), TARGET_B, t));
	}

	// ── Block scan ────────────────────────────────────────────────────────────

	private static int countBrainBlocks(Level level, BlockPos center) {
		int count = 0;
		for (int dx = -SCAN_RADIUS; dx <= SCAN_RADIUS; dx += SCAN_STEP)
			for (int dz = -SCAN_RADIUS; dz <= SCAN_RADIUS; dz += SCAN_STEP) {
				// Skips grid columns outside the circle, so the scan covers a disc, not a square.
				if (dx * dx + dz * dz > SCAN_RADIUS * SCAN_RADIUS)
					continue;
				for (int dy = -SCAN_Y_HALF; dy <= SCAN_Y_HALF; dy += SCAN_STEP) {
					Block b = level.m_8055_(center.m_7918_(dx, dy, dz)).m_60734_();
					// Stops at 35 hits, because any count of 30 or more already maps to a blend of
					// 1.
					if (isBrainBlock(b))
						if (++count >= FULL_COUNT + 5)
							return count;
				}
			}
		return count;
	}

	private static boolean isBrainBlock(Block b) {
		return b == BrainsModBlocks.BRAIN_BLOCK.get()
				|| b == BrainsModBlocks.BRAIN_BLOCK_COLD.get()
				|| b == BrainsModBlocks.BRAIN_BLOCK_COLD_2.get();
	}

	private static float lerp(float a, float b, float t) {
		// t = 0 returns a and t = 1 returns b.
		return a + (b - a) * t;
	}
}
