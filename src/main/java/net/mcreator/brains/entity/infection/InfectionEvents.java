package net.mcreator.brains.entity.infection;

import net.mcreator.brains.BrainsMod;
import net.mcreator.brains.entity.BrainEntity;
import net.mcreator.brains.entity.BrainiumEntity;
import net.mcreator.brains.entity.IBrainAlly;
import net.mcreator.brains.entity.PlayerPossessionHandler;
import net.mcreator.brains.entity.TameablePlayerPossessionHandler;
import net.mcreator.brains.init.BrainsModEntities;
import net.mcreator.brains.network.BrainsModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * Handles infection spreading, progression and client sync.
 *
 * Behaviours covered here:
 * <ol>
 *   <li>{@link LivingChangeTargetEvent} Any mob targeting a {@link BrainEntity} has the target change cancelled.</li>
 *   <li>{@link LivingHurtEvent} Being hurt by a {@link BrainiumEntity} infects the victim.</li>
 *   <li>{@link PlayerEvent.StartTracking} The moment a player starts tracking an already-infected entity,
 *       the current stage is sent so the client renders it correctly.</li>
 *   <li>{@link LivingEvent.LivingTickEvent} Infection progresses, decays, and bursts at stage 4.</li>
 *   <li>{@link LivingDeathEvent} Infection state is cleaned up and player shades are spawned.</li>
 * </ol>
 *
 * Clients are updated through {@link InfectionSyncPacket}.
 */
@Mod.EventBusSubscriber(modid = "brains")
public class InfectionEvents {

	// ── Brain never targeted ─────────────────────────────────────────────────

	@SubscribeEvent
	public static void onLivingChangeTarget(LivingChangeTargetEvent event) {
		// Only the target change is cancelled, so no mob can lock onto a brain.
		if (event.getNewTarget() instanceof BrainEntity)
			event.setCanceled(true);
	}

	// ── Brainium hits infect the victim ──────────────────────────────────────
	// Allies, converted entities and players wearing a helmet are spared.

	@SubscribeEvent
	public static void onLivingHurt(LivingHurtEvent event) {
		// Only damage whose source entity is a Brainium infects.
		if (!(event.getSource().m_7639_() instanceof BrainiumEntity)) return;
		LivingEntity target = event.getEntity();
		if (target instanceof IBrainAlly) return;
		if (InfectionManager.isConverted(target)) return;
		if (target instanceof Player player && !player.m_6844_(EquipmentSlot.HEAD).m_41619_()) return;
		InfectionManager.infect(target);
	}

	// ── Sync stage to players that start tracking an infected entity ─────────

	@SubscribeEvent
	public static void onStartTracking(PlayerEvent.StartTracking event) {
		if (event.getTarget() instanceof LivingEntity entity) {
			// Stage sync happens on the server side only.
			if (entity.m_9236_().m_5776_()) return;
			int stage = InfectionManager.getStage(entity);
			// Uninfected entities send nothing.
			if (stage == 0) return;
			if (event.getEntity() instanceof ServerPlayer player) {
				BrainsMod.PACKET_HANDLER.send(
						PacketDistributor.PLAYER.with(() -> player),
						new InfectionSyncPacket(entity.m_19879_(), stage));
			}
		}
	}

	// ── Infection tick ───────────────────────────────────────────────────────

	private static final int STAGE4_BURST_TICKS = 100;

	@SubscribeEvent
	public static void onLivingTick(LivingEvent.LivingTickEvent event) {
		LivingEntity entity = event.getEntity();
		// The tick event fires on both sides, and infection state is handled on the server only.
		if (entity.m_9236_().m_5776_()) return;

		// ── Players exempt from infection — clean up any lingering infection state ──
		if (entity instanceof net.minecraft.world.entity.player.Player player) {
			// Exempt players lose any infection state and frozen ticks. They return before the
			// possession countdown, so the countdown never runs for them.
			if (!net.mcreator.brains.entity.infection.InfectionPolicy.canInfectPlayer(player.m_7500_(), player.m_5833_())) {
				if (InfectionManager.isInfected(player) || InfectionManager.isConverted(player)) {
					InfectionManager.clearInfection(player);
					// Clears any freeze overlay left from stage 4.
					player.m_146917_(0);
					net.mcreator.brains.BrainsMod.PACKET_HANDLER.send(
						net.minecraftforge.network.PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
						new InfectionSyncPacket(player.m_19879_(), 0));
				}
				return;
			}
		}

		// ── Converted villagers — periodically clear brain memories ──────────
		if (entity instanceof net.minecraft.world.entity.npc.Villager v) {
			if (net.mcreator.brains.entity.infection.InfectionManager.isConverted(v)
					&& entity.f_19797_ % 4 == 0) {
				v.m_6274_().m_21936_(net.minecraft.world.entity.ai.memory.MemoryModuleType.f_26383_);
				v.m_6274_().m_21936_(net.minecraft.world.entity.ai.memory.MemoryModuleType.f_26370_);
			}
		}

		// ── Possessed-mob countdown ───────────────────────────────────────────
		if (entity.getPersistentData().m_128471_("brainPossessed")) {
			// A missing counter reads as 0, so 0 - 1 = -1 and the flag is cleared on the next
			// tick.
			int possessedTicks = entity.getPersistentData().m_128451_("brainPossessedTicks") - 1;
			if (possessedTicks <= 0) {
				entity.getPersistentData().m_128379_("brainPossessed", false);
				entity.getPersistentData().m_128473_("brainPossessedTicks");
			} else {
				entity.getPersistentData().m_128405_("brainPossessedTicks", possessedTicks);
			}
		}

		// ── BrainAllies are permanently immune to infection ───────────────────
		if (entity instanceof IBrainAlly) return;

		// ── Converted entities: every 20 ticks, re-apply the converted goals
		//    if they are missing ──────────────────────────────────────────────
		if (InfectionManager.isConverted(entity)) {
			if (entity instanceof net.minecraft.world.entity.Mob pmob) {
				// Every 20 ticks the goals are checked, and reinstalled only if missing.
				if (entity.f_19797_ % 20 == 0 && !hasConvertedGoals(pmob)) {
					applyConvertedGoals(pmob);
				}
			}
			// Converted entities neither progress nor decay.
			return;
		}

		// ── Stage 4: server-side timed freeze → burst → conversion ──
		if (InfectionManager.getStage(entity) == 4) {
			// Stage 4 skips the leash and decay checks below, and tickStage4 advances the counter
			// itself.
			tickStage4(entity);
			return;
		}

		// ── Forced possession (a non-player ridden by a non-master BrainiumEntity)
		//    or brain stasis starts an infection if there is none yet.
		//    The master is excluded by UUID.
		BrainsModVariables.WorldVariables vars = BrainsModVariables.WorldVariables.get(entity.m_9236_());
		boolean isPlayer = entity instanceof Player;
		// Players never count as possessed. With an empty masterUUID every riding Brainium counts
		// as non-master.
		boolean possessedByNonMaster = !isPlayer && entity.m_20197_().stream()
				.anyMatch(p -> p instanceof BrainiumEntity
						&& (vars.masterUUID.isEmpty() || !p.m_20149_().equals(vars.masterUUID)));
		boolean brainStasis = entity.getPersistentData().m_128471_("inStasis");
		if (possessedByNonMaster || brainStasis) {
			// Infect only when not already infected, so an existing tick count is kept.
			if (!InfectionManager.isInfected(entity)) InfectionManager.infect(entity);
		}
		if (!InfectionManager.isInfected(entity)) return;

		// Master within leash (15 blocks) — do not count this tick.
		if (!vars.masterUUID.isEmpty()) {
			double mdx = entity.m_20185_() - vars.masterX;
			double mdy = entity.m_20186_() - vars.masterY;
			double mdz = entity.m_20189_() - vars.masterZ;
			// Squared distance against 225 (15 squared) avoids a square root: an offset of 9, 12,
			// 0 gives 81 + 144 = 225, still inside the leash. This return comes before the decay
			// block, so near the master an infection neither advances nor decays.
			if (mdx * mdx + mdy * mdy + mdz * mdz <= 225.0) return;
		}

		// Non-players with no active brain recover: count down on every other tick.
		// Players don't decay — their infection keeps advancing below.
		if (!possessedByNonMaster && !isPlayer && !brainStasis) {
			// Decay runs on even ticks only, so it is half as fast as growth: 200 ticks of
			// progress take about 400 ticks to clear. Players never reach this block, so their
			// infection only grows.
			if (entity.f_19797_ % 2 == 0) {
				CompoundTag decayData = entity.getPersistentData();
				int decayOldStage = InfectionManager.getStage(entity);
				int newTicks = decayData.m_128451_("brains_infection_ticks") - 1;
				// Reaching zero wipes the state and sends stage 0 so clients drop the visuals.
				if (newTicks <= 0) {
					InfectionManager.clearInfection(entity);
					net.mcreator.brains.BrainsMod.PACKET_HANDLER.send(
							PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity),
							new InfectionSyncPacket(entity.m_19879_(), 0));
				} else {
					decayData.m_128405_("brains_infection_ticks", newTicks);
					int decayNewStage = InfectionManager.getStage(entity);
					// A packet goes out only when decay moves the stage down.
					if (decayNewStage != decayOldStage)
						net.mcreator.brains.BrainsMod.PACKET_HANDLER.send(
								PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity),
								new InfectionSyncPacket(entity.m_19879_(), decayNewStage));
				}
			}
			return;
		}

		// Cache stage before incrementing so we can detect transitions
		int oldStage = InfectionManager.getStage(entity);

		CompoundTag data = entity.getPersistentData();
		int ticks = data.m_128451_("brains_infection_ticks") + 1;
		data.m_128405_("brains_infection_ticks", ticks);

		int newStage = InfectionManager.getStage(entity);
		if (newStage != oldStage) {
			net.mcreator.brains.BrainsMod.PACKET_HANDLER.send(
					PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity),
					new InfectionSyncPacket(entity.m_19879_(), newStage));
		}
	}

	/**
	 * Ejects every {@link BrainiumEntity} riding {@code host} and spawns a {@link BrainEntity}
	 * at the host's eye height, launched in a random outward direction.
	 */
	private static void ejectAndSpawnBrain(LivingEntity host, ServerLevel level) {
		// Collect first to avoid ConcurrentModificationException while ejecting
		java.util.List<BrainiumEntity> riders = host.m_20197_().stream()
				.filter(p -> p instanceof BrainiumEntity)
				.map(p -> (BrainiumEntity) p)
				.toList();
		// The spawn point is read from the host on each pass, so every rider starts from the same
		// spot.
		for (BrainiumEntity brainium : riders) {
			double spawnX = host.m_20185_();
			double spawnY = host.m_20186_() + host.m_20192_(); // eject from eye height so it clears the body
			double spawnZ = host.m_20189_();

			// Dismount and remove the brainium
			brainium.m_8127_();
			brainium.m_146870_();

			// Spawn the brain entity at the host's eye height
			BrainEntity brain = BrainsModEntities.BRAIN_ENTITY.get().m_20615_(level);
			// The brainium is already removed even when the brain cannot be created.
			if (brain == null) continue;
			brain.m_7678_(spawnX, spawnY, spawnZ, level.f_46441_.m_188501_() * 360f, 0f);
			level.m_7967_(brain);

			// Launch in a random outward direction
			double angle   = level.f_46441_.m_188500_() * Math.PI * 2.0;
			// Horizontal speed ranges from 0.25 to 0.55 and vertical speed from 0.50 to 0.85.
			double hSpeed  = 0.25 + level.f_46441_.m_188500_() * 0.30;
			double vSpeed  = 0.50 + level.f_46441_.m_188500_() * 0.35;
			brain.m_20334_(Math.cos(angle) * hSpeed, vSpeed, Math.sin(angle) * hSpeed);
		}
	}

	/**
	 * Stage 4 lifecycle (server-side, once per server tick per entity):
	 * <ol>
	 *   <li>First tick (non-players): record base position/yaw</li>
	 *   <li>Before STAGE4_BURST_TICKS: players are frozen and slowed; mobs have their AI
	 *       disabled and tremble in place around the base position</li>
	 *   <li>Burst tick: rupture sound and particles, a {@link BrainEntity} is flung out, then
	 *       the host dies (player), is replaced by a brain zombie (villager, zombie) or is
	 *       converted (other mobs)</li>
	 * </ol>
	 */
	private static void tickStage4(LivingEntity entity) {
		CompoundTag data = entity.getPersistentData();

		// ── Record base position/yaw on the very first tick ──────────────────
		// Players skip this capture.  Non-players freeze in place and need the
		// base coords to oscillate around.
		if (!(entity instanceof Player) && !data.m_128441_("brains_s4_base_x")) {
			data.m_128347_("brains_s4_base_x", entity.m_20185_());
			data.m_128347_("brains_s4_base_z", entity.m_20189_());
			data.m_128350_ ("brains_s4_base_yaw", entity.f_20883_);
		}

		int ticks = data.m_128451_("brains_infection_ticks");
		ticks++;
		data.m_128405_("brains_infection_ticks", ticks);

		// Ticks elapsed since stage 4 began; the counter is saved every tick, so this resumes
		// correctly after a reload. The burst needs exact equality with STAGE4_BURST_TICKS, so it
		// fires once, and past that neither branch runs.
		int s4Ticks = ticks - InfectionManager.TICKS_STAGE_4; // ticks since the start of stage 4

		if (s4Ticks < STAGE4_BURST_TICKS) {
			// Effects last 2 ticks and are renewed every tick, so they run out within 2 ticks once
			// stage 4 ends. Amplifier 4 is level five.
			if (entity instanceof Player player) {
				// Keep the freezing overlay at full strength
				player.m_146917_(player.m_146891_());

				// Short effects, refreshed every tick while stage 4 lasts
				player.m_7292_(new MobEffectInstance(
						MobEffects.f_19597_, 2, 4, false, false));
				player.m_7292_(new MobEffectInstance(
						MobEffects.f_19604_, 2, 0, false, false));
			} else {
				// ── Non-player mobs: AI disabled, body yaw locked,
				//    XZ micro-jitter around the base position ─────────────────
				if (entity instanceof net.minecraft.world.entity.Mob mob) {
					// AI stays off until applyConvertedGoals turns it back on at the burst.
					mob.m_21557_(true);
				}
				// Keep body and head rotation locked to the recorded yaw
				float baseYaw = data.m_128457_("brains_s4_base_yaw");
				entity.f_20883_ = baseYaw;
				entity.f_20885_ = baseYaw;
				// Keep the freezing overlay at full strength
				entity.m_146917_(entity.m_146891_());
				// Micro-jitter on XZ so the mob visibly trembles (staying within a few cm)
				double bx = data.m_128459_("brains_s4_base_x");
				double bz = data.m_128459_("brains_s4_base_z");
				// The jitter is at most 0.04 blocks on each axis. Y is left as it is, so gravity
				// still acts.
				entity.m_7678_(
						bx + Math.sin(entity.f_19797_ * 0.7) * 0.04,
						entity.m_20186_(),
						bz + Math.cos(entity.f_19797_ * 0.9) * 0.04,
						entity.m_146908_(), entity.m_146909_());
				// Cancel horizontal motion and any upward motion
				entity.m_20334_(0.0, Math.min(0.0, entity.m_20184_().f_82480_), 0.0);
			}
		} else if (s4Ticks == STAGE4_BURST_TICKS) {
			// ── Burst: brainium → brain → transform ──────────────────────────
			if (entity.m_9236_() instanceof ServerLevel sl) {
				double headY = entity.m_20186_() + entity.m_20192_();
				// Rupture sound and explosion particles
				sl.m_6263_(null, entity.m_20185_(), headY, entity.m_20189_(),
						SoundEvents.f_11913_, SoundSource.HOSTILE,
						1.5f, 0.85f + (float)(Math.random() * 0.3f));
				sl.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123812_,
						entity.m_20185_(), headY, entity.m_20189_(), 1, 0, 0, 0, 0);
				sl.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123813_,
						entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5,
						entity.m_20189_(), 8,
						entity.m_20205_() * 0.4, entity.m_20206_() * 0.3,
						entity.m_20205_() * 0.4, 0);

				// Players have no riders ejected. Their brain gets a fixed 0.60 upward speed
				// instead of a random one.
				if (entity instanceof net.minecraft.world.entity.player.Player) {
					// ── Player: spawn a BrainEntity directly ──
					net.mcreator.brains.entity.BrainEntity playerBrain =
							net.mcreator.brains.init.BrainsModEntities.BRAIN_ENTITY.get().m_20615_(sl);
					if (playerBrain != null) {
						playerBrain.m_7678_(entity.m_20185_(), headY, entity.m_20189_(),
								sl.f_46441_.m_188501_() * 360f, 0f);
						// Give it a strong upward + outward launch so it flies up
						double angle = sl.f_46441_.m_188500_() * Math.PI * 2.0;
						double hSpeed = 0.25 + sl.f_46441_.m_188500_() * 0.30;
						playerBrain.m_20334_(
								Math.cos(angle) * hSpeed, 0.60,
								Math.sin(angle) * hSpeed);
						sl.m_7967_(playerBrain);
					}
				} else {
					// Brainium riding the host dismount and a BrainEntity is flung outward
					ejectAndSpawnBrain(entity, sl);
				}
			}

			// The shade descriptor must be written before the lethal damage, because onLivingDeath
			// reads it during that same hurt call. Returning here skips markConverted for players.
			if (entity instanceof net.minecraft.world.entity.player.Player player) {
				// Store a doppelganger shade descriptor, then die.
				// On death, the doppelganger spawns in the player's place.
				CompoundTag doppelTag = new CompoundTag();
				doppelTag.m_128359_("playerName", player.m_7755_().getString());
				CompoundTag equip = new CompoundTag();
				for (net.minecraft.world.entity.EquipmentSlot slot
						: net.minecraft.world.entity.EquipmentSlot.values()) {
					net.minecraft.world.item.ItemStack stack = player.m_6844_(slot);
					if (!stack.m_41619_())
						equip.m_128365_(slot.m_20751_(), stack.m_41739_(new CompoundTag()));
				}
				doppelTag.m_128365_("equipment", equip);
				player.getPersistentData().m_128365_("brains_doppel", doppelTag);
				player.m_213846_(net.minecraft.network.chat.Component.m_237113_(
						"\u00a74Your mind has been consumed. A shade rises in your place."));
				player.m_6469_(player.m_9236_().m_269111_().m_269425_(), Float.MAX_VALUE);
				return; // InfectionManager.clearInfection runs in onLivingDeath below
			}

			// ── Villager → BrainZombieEntity transformation ───────────────────
			if (entity instanceof net.minecraft.world.entity.npc.Villager
					&& entity.m_9236_() instanceof ServerLevel villagerLevel) {
				net.mcreator.brains.entity.BrainZombieEntity brainZombie =
						net.mcreator.brains.init.BrainsModEntities.BRAIN_ZOMBIE.get().m_20615_(villagerLevel);
				if (brainZombie != null) {
					brainZombie.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
							entity.m_146908_(), entity.m_146909_());
					brainZombie.m_6518_(villagerLevel,
							villagerLevel.m_6436_(entity.m_20183_()),
							net.minecraft.world.entity.MobSpawnType.EVENT, null, null);
					villagerLevel.m_7967_(brainZombie);
				}
				// Removing the villager is not a death, so onLivingDeath never runs for it.
				entity.m_146870_(); // remove villager (no death animation)
				return;
			}

			// ── Zombie → BrainZombieEntity upgrade ────────────────────────────
			if (entity instanceof net.minecraft.world.entity.monster.Zombie
					&& !(entity instanceof net.mcreator.brains.entity.BrainZombieEntity)
					&& entity.m_9236_() instanceof ServerLevel zombieLevel) {
				net.mcreator.brains.entity.BrainZombieEntity brainZombie =
						net.mcreator.brains.init.BrainsModEntities.BRAIN_ZOMBIE.get().m_20615_(zombieLevel);
				if (brainZombie != null) {
					brainZombie.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
							entity.m_146908_(), entity.m_146909_());
					brainZombie.m_6518_(zombieLevel,
							zombieLevel.m_6436_(entity.m_20183_()),
							net.minecraft.world.entity.MobSpawnType.EVENT, null, null);
					zombieLevel.m_7967_(brainZombie);
				}
				entity.m_146870_(); // remove zombie (no death animation)
				return;
			}

			// ── Generic mob → converted brain zombie ─────────────────────────
			// This block only fires for non-Villager, non-Zombie LivingEntities.
			// Villagers and Zombies have already been replaced above and returned.
			if (entity instanceof net.minecraft.world.entity.Mob mob) {
				applyConvertedGoals(mob);
			}
			// This also marks LivingEntities that are not Mobs, which get no goals.
			InfectionManager.markConverted(entity);

			// ── Generate a brain dungeon nearby (0.5% with spread, otherwise 5%) ──
			net.mcreator.brains.network.BrainsModVariables.WorldVariables dungeonVars =
					net.mcreator.brains.network.BrainsModVariables.WorldVariables.get(entity.m_9236_());
			// With spread on the chance is 0.5%, otherwise 5%.
			float dungeonChance = dungeonVars.spread ? 0.005f : 0.05f;
			if (!(entity instanceof net.minecraft.world.entity.player.Player)
					&& entity.m_9236_() instanceof ServerLevel dungeonLevel
					&& dungeonLevel.f_46441_.m_188501_() < dungeonChance) {
				net.mcreator.brains.worldgen.dungeon.BrainDungeonFeature.placeAt(
						dungeonLevel, entity.m_20183_(), dungeonLevel.f_46441_);
			}
		}
	}

	// ── Converted entity AI helper ───────────────────────────────────────────

	/**
	 * Removes every goal on {@code mob} and installs the converted goals: float,
	 * melee attack, stroll, look-around and brain-convert targeting.  Re-enables
	 * the mob's AI in case it was disabled during stage 4.
	 */
	static void applyConvertedGoals(net.minecraft.world.entity.Mob mob) {
		// Re-enable AI in case this was called from the burst tick
		mob.m_21557_(false);

		// Wipe every existing goal
		mob.f_21345_.m_262460_(g -> true);
		// Every goal is removed, including the mob's own built-in goals.
		mob.f_21346_.m_262460_(g -> true);

		// Attack damage based on current attributes (default 3 if absent)
		boolean hasAtkDmg =
				mob.m_21204_().m_22171_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_);
		// Falls back to 3 damage when the mob has no attack-damage attribute.
		float dmg = hasAtkDmg ? (float) mob.m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_) : 3f;

		// A lower number means a higher priority: float 0, melee 1, stroll 2, look-around 3.
		mob.f_21345_.m_25352_(0, new net.minecraft.world.entity.ai.goal.FloatGoal(mob));
		mob.f_21345_.m_25352_(1, new ConvertedMobMeleeGoal(mob, 1.0, dmg));
		mob.f_21345_.m_25352_(3, new net.minecraft.world.entity.ai.goal.RandomLookAroundGoal(mob));

		mob.f_21346_.m_25352_(0, new BrainConvertTargetGoal(mob));

		// Strolling and hurt-by retaliation need a PathfinderMob, so other Mobs go without them.
		if (mob instanceof net.minecraft.world.entity.PathfinderMob pf) {
			mob.f_21345_.m_25352_(2, new net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal(pf, 0.7));
			mob.f_21346_.m_25352_(1, new net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal(pf));
		}

		net.minecraft.world.entity.ai.attributes.AttributeInstance follow =
				mob.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22277_);
		// Follow range is raised to at least 20 and never lowered.
		if (follow != null && follow.m_22115_() < 20.0) follow.m_22100_(20.0);

		// Villagers: clear a brain memory right away too
		if (mob instanceof net.minecraft.world.entity.npc.Villager v) {
			v.m_6274_().m_21936_(net.minecraft.world.entity.ai.memory.MemoryModuleType.f_26383_);
		}
	}

	/** Returns true if {@code mob} already has our brain-convert target goal installed. */
	private static boolean hasConvertedGoals(net.minecraft.world.entity.Mob mob) {
		// The target goal alone stands in for the whole converted set.
		for (net.minecraft.world.entity.ai.goal.WrappedGoal g : mob.f_21346_.m_148105_()) {
			if (g.m_26015_() instanceof BrainConvertTargetGoal) return true;
		}
		return false;
	}

	/**
	 * Target goal: picks a living target that is not a brain ally and not infected,
	 * skipping players in creative mode.
	 */
	private static class BrainConvertTargetGoal
			extends net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal<LivingEntity> {

		BrainConvertTargetGoal(net.minecraft.world.entity.Mob mob) {
			// Random interval 10, and no line of sight is needed. Allies, infected entities and
			// creative players are never picked.
			super(mob, LivingEntity.class, 10, /*checkLOS*/false, /*skipWarning*/false,
					e -> !IBrainAlly.isBrainAlly(e) && !InfectionManager.isInfected(e)
							&& !(e instanceof net.minecraft.world.entity.player.Player p && p.m_7500_()));
		}

		@Override
		protected double m_7623_() {
			// Uses 20 blocks when the mob has no follow-range attribute.
			return f_26135_.m_21204_().m_22171_(
							net.minecraft.world.entity.ai.attributes.Attributes.f_22277_)
						? super.m_7623_() : 20.0;
		}
	}

	// ── Death handling ───────────────────────────────────────────────────────

	@SubscribeEvent
	public static void onLivingDeath(LivingDeathEvent event) {
		LivingEntity entity = event.getEntity();
		if (entity.m_9236_().m_5776_()) return;

		// ── BrainiumEntity death: if the host was infected (not converted) → clear ──
		if (entity instanceof net.mcreator.brains.entity.BrainiumEntity) {
			// The Brainium's vehicle is its host, and killing the Brainium cures the host unless
			// the host is already converted.
			if (entity.m_20202_() instanceof LivingEntity host
					&& InfectionManager.isInfected(host) && !InfectionManager.isConverted(host)) {
				InfectionManager.clearInfection(host);
				net.mcreator.brains.BrainsMod.PACKET_HANDLER.send(
						PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> host),
						new InfectionSyncPacket(host.m_19879_(), 0));
			}
			return; // skip the handling below for the brainium itself
		}

		// ── Player death: spawn a doppelganger shade ─────────────────────────
		if (entity instanceof net.minecraft.world.entity.player.Player player
				&& entity.m_9236_() instanceof net.minecraft.server.level.ServerLevel sl) {
			// With no descriptor stored this gives an empty tag, so deaths from other causes spawn
			// no shade.
			CompoundTag doppelTag = player.getPersistentData()
					.m_128469_("brains_doppel");
			if (!doppelTag.m_128456_() && doppelTag.m_128441_("playerName")) {
				net.mcreator.brains.entity.BrainZombieEntity doppel =
						net.mcreator.brains.init.BrainsModEntities.BRAIN_ZOMBIE.get().m_20615_(sl);
				if (doppel != null) {
					doppel.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(),
							player.m_146908_(), 0f);
					doppel.m_6593_(net.minecraft.network.chat.Component.m_237113_(
							"\u00a74" + doppelTag.m_128461_("playerName") + "'s Shade"));
					doppel.m_20340_(true); // always glowing
					// Transfer equipment
					CompoundTag equip = doppelTag.m_128469_("equipment");
					for (net.minecraft.world.entity.EquipmentSlot slot
							: net.minecraft.world.entity.EquipmentSlot.values()) {
						if (equip.m_128441_(slot.m_20751_()))
							doppel.m_8061_(slot, net.minecraft.world.item.ItemStack.m_41712_(
									equip.m_128469_(slot.m_20751_())));
					}
					// Boosted health
					net.minecraft.world.entity.ai.attributes.AttributeInstance maxHp =
							doppel.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_);
					// Max health is raised to 40 and current health set to 40 to match.
					if (maxHp != null) maxHp.m_22100_(40.0);
					doppel.m_21153_(40f);
					doppel.m_6518_(sl, sl.m_6436_(doppel.m_20183_()),
							net.minecraft.world.entity.MobSpawnType.EVENT, null, null);
					sl.m_7967_(doppel);
				}
				// Removing the descriptor means one death yields at most one shade.
				player.getPersistentData()
						.m_128473_("brains_doppel");
			}
		}

		// ── Player death: end any active possession ──────────────────────────
		if (entity instanceof net.minecraft.server.level.ServerPlayer sp) {
			PlayerPossessionHandler.endPossession(sp);
			TameablePlayerPossessionHandler.endPossession(sp);
		}

		// Only infected entities need the stage-0 packet.
		if (!InfectionManager.isInfected(entity)) return;

		// Strip client-side infection state immediately
		net.mcreator.brains.BrainsMod.PACKET_HANDLER.send(
				PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity),
				new InfectionSyncPacket(entity.m_19879_(), 0));

		// Only players are cleared here, so the login and respawn syncs find stage 0.
		if (entity instanceof net.minecraft.world.entity.player.Player) {
			InfectionManager.clearInfection(entity);
		}
	}

	// ── Sync on join ─────────────────────────────────────────────────────────

	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		sendStageToSelf(event.getEntity());
	}

	@SubscribeEvent
	public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
		sendStageToSelf(event.getEntity());
	}

	/**
	 * Sends only to the player itself; other watching players are served by onStartTracking.
	 */
	private static void sendStageToSelf(Entity entity) {
		if (entity instanceof ServerPlayer sp) {
			int stage = InfectionManager.getStage(sp);
			if (stage == 0) return;
			net.mcreator.brains.BrainsMod.PACKET_HANDLER.send(
					PacketDistributor.PLAYER.with(() -> sp),
					new InfectionSyncPacket(sp.m_19879_(), stage));
		}
	}

}
