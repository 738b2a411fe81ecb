package net.mcreator.brains.procedures;

import java.util.Map;
import java.util.WeakHashMap;

import net.mcreator.brains.entity.TameableBrainiumEntity;
import net.mcreator.brains.entity.TameablePlayerPossessionHandler;
import net.mcreator.brains.goals.BrainiumControlGoal;
import net.mcreator.brains.network.BrainsModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Static handlers are registered on the Forge event bus.
 */
@Mod.EventBusSubscriber
public class TameableBrainiumAttackProcedure {

	/**
	 * Tracks active BrainiumControlGoal instances per mounted entity so they can
	 * be removed when the Brainium is no longer mounting (dismount/recall, etc.).
	 * WeakHashMap key prevents leaks if the entity is removed for other reasons.
	 */
	private static final Map<Mob, BrainiumControlGoal> ACTIVE_GOALS = new WeakHashMap<>();

	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		// The damage source's m_7639_ may be null; execute returns in that case.
		if (event != null && event.getEntity() != null)
			execute(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(),
					event.getEntity(), event.getSource().m_7639_());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (!(sourceentity instanceof TameableBrainiumEntity brainium))
			return;

		// Never act on the owner.
		if (brainium.m_21824_() && brainium.m_269323_() != null && brainium.m_269323_().equals(entity))
			return;

		// The chip must sit in upgrade slot 4 and is matched by registry id. A missing key
		// compares against "" and never matches.
		ItemStack chip = brainium.getUpgradeInventory().m_8020_(4);
		boolean hasPossessionChip = false;
		if (!chip.m_41619_()) {
			ResourceLocation chipKey = ForgeRegistries.ITEMS.getKey(chip.m_41720_());
			hasPossessionChip = "brains:possession_chip".equals(chipKey != null ? chipKey.toString() : "");
		}

		// If the Brainium already has m_20159_ set, or the target reports an m_6688_, the target
		// only gets MobEffects.f_19597_ for 20 ticks at amplifier 3.
		if (!sourceentity.m_20159_() && entity.m_6688_() == null) {
			// Any non-player target requires possession; otherwise the strike does nothing.
			boolean targetIsPlayer = entity instanceof Player || entity instanceof ServerPlayer;
			if (!targetIsPlayer) {
				if (hasPossessionChip)
					mountAndDisarm(world, x, y, z, entity, brainium);
			} else {
				handlePlayerTarget(entity, brainium);
			}
		} else if (entity instanceof LivingEntity living) {
			// The effect is applied on the server side only.
			if (!living.m_9236_().m_5776_())
				living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 3, false, false));
		}

		// Every path except the early returns reaches this, so a hit on the owner does not sweep
		// stale goals.
		cleanupStaleGoals(brainium);
	}

	/* ── Mount-and-possess logic for non-player targets ───────────────────── */

	private static void mountAndDisarm(LevelAccessor world, double x, double y, double z, Entity target,
			TameableBrainiumEntity brainium) {
		// Ride the target.
		brainium.m_20329_(target);

		// Riding happens on any level. Drops and team changes happen only on a ServerLevel.
		if (world instanceof ServerLevel serverLevel) {
			if (target instanceof LivingEntity living) {
				// Drop held items at the target's position.
				spawnItemDrop(serverLevel, x, y, z, living.m_21205_());
				spawnItemDrop(serverLevel, x, y, z, living.m_21206_());
				clearHand(living, InteractionHand.MAIN_HAND);
				clearHand(living, InteractionHand.OFF_HAND);

				// Put the victim on the brain team.
				PlayerTeam brainTeam = serverLevel.m_6188_().m_83489_("brain");
				// The "brain" team must already exist; otherwise the victim keeps its current
				// team.
				if (brainTeam != null)
					serverLevel.m_6188_().m_6546_(target.m_20149_(), brainTeam);
			}
		}

		// Register the control goal on the mount.
		if (target instanceof Mob mount) {
			// Replaces any earlier goal on this mount so at most one is tracked and active per
			// mount.
			removeBrainiumGoal(mount);
			// Stays null when the Brainium is untamed or its owner is not a Player.
			Player tamer = null;
			if (brainium.m_21824_()) {
				LivingEntity owner = brainium.m_269323_();
				if (owner instanceof Player p)
					tamer = p;
			}
			BrainiumControlGoal goal = new BrainiumControlGoal(mount, brainium, tamer);
			mount.f_21345_.m_25352_(0, goal); // priority 0 = highest
			ACTIVE_GOALS.put(mount, goal);
		}
	}

	/* ── Cleanup ──────────────────────────────────────────────────────────── */

	/**
	 * Removes control goals for any mount that its Brainium is no longer riding.
	 * Called after every attack so stale goals can't linger.
	 */
	private static void cleanupStaleGoals(TameableBrainiumEntity brainium) {
		// Sweeps every tracked mount, not only mounts of this Brainium. Entries are removed when
		// their goal's m_8045_ returns false.
		ACTIVE_GOALS.entrySet().removeIf(entry -> {
			Mob mount = entry.getKey();
			// Its Brainium still rides this specific mount → keep the goal
			if (entry.getValue().m_8045_())
				return false;
			// Goal is orphaned — remove it from the AI
			mount.f_21345_.m_25363_(entry.getValue());
			mount.m_6710_(null); // clear any explicit attack target set by the goal
			// Take the mount off the brain team if it is still on it
			if (!mount.m_9236_().m_5776_()) {
				PlayerTeam currentTeam = mount.m_9236_().m_6188_().m_83500_(mount.m_20149_());
				// Only the "brain" team is left. Any other team the mount joined meanwhile is
				// kept.
				if (currentTeam != null && "brain".equals(currentTeam.m_5758_()))
					mount.m_9236_().m_6188_().m_6519_(mount.m_20149_(), currentTeam);
			}
			return true;
		});
	}

	/** Public helper — call this when a Brainium initiates a dismount or recall. */
	public static void removeBrainiumGoal(Mob mount) {
		// Does nothing for a mount that is not tracked.
		BrainiumControlGoal old = ACTIVE_GOALS.remove(mount);
		if (old != null) {
			mount.f_21345_.m_25363_(old);
			mount.m_6710_(null);
		}
	}

	/* ── Utility helpers ──────────────────────────────────────────────────── */

	private static void handlePlayerTarget(Entity target, TameableBrainiumEntity brainium) {
		if (target instanceof ServerPlayer serverPlayer) {
			// Without the capability, a fresh PlayerVariables is used, so playerTargetted reads
			// its default value.
			BrainsModVariables.PlayerVariables vars = serverPlayer.getCapability(BrainsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new BrainsModVariables.PlayerVariables());
			// Start possession only if the player isn't already targeted and wears no helmet.
			if (!vars.playerTargetted && !brainium.m_20159_()
					&& !brainium.getPersistentData().m_128471_("possessing")
					&& serverPlayer.m_6844_(EquipmentSlot.HEAD).m_41619_()) {
				TameablePlayerPossessionHandler.startPossession(serverPlayer, brainium);
			}
		}
	}

	private static void spawnItemDrop(ServerLevel level, double x, double y, double z, ItemStack stack) {
		if (stack.m_41619_())
			return;
		ItemEntity drop = new ItemEntity(level, x, y, z, stack);
		drop.m_32010_(5); // 5-tick pickup delay so it isn't picked up again immediately
		drop.m_149678_();
		level.m_7967_(drop);
	}

	private static void clearHand(LivingEntity entity, InteractionHand hand) {
		entity.m_21008_(hand, ItemStack.f_41583_);

		if (entity instanceof Player player) {
			player.m_150109_().m_6596_();
		}
	}
}
