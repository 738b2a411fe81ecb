/*
 * Pairs a server player with one TameableBrainiumEntity through a shared, synchronized, weak-keyed
 * map. startPossession records the pair, marks the brainium's persistent data and sets the
 * player's playerTargetted capability flag. endPossession reverses these steps; it runs on logout,
 * and from the tick handler when the brainium fails its m_6084_ check. On each end-phase tick of a
 * paired server player, the handler moves the brainium to coordinates taken from the player and
 * picks a new target when needed. It then turns the brainium, sends a teleport packet to trackers,
 * and either steers the player toward the target or attacks it.
 */
package net.mcreator.brains.entity;

import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

import net.mcreator.brains.network.BrainsModVariables;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class TameablePlayerPossessionHandler {

	// player → possessed TameableBrainiumEntity (WeakHashMap auto-cleans)
	static final Map<ServerPlayer, TameableBrainiumEntity> POSSESSIONS = Collections.synchronizedMap(new WeakHashMap<>());

	// ── Public API ────────────────────────────────────────────────────────────

	public static void startPossession(ServerPlayer player, TameableBrainiumEntity brainium) {
		// Returns before the brainium is touched, so a second start for the same player keeps the
		// first pairing.
		if (POSSESSIONS.containsKey(player))
			return;
		// Skip if the player is already possessed through PlayerPossessionHandler
		if (PlayerPossessionHandler.POSSESSIONS.containsKey(player))
			return;

		brainium.m_21557_(true);
		brainium.m_6710_(null);
		brainium.m_21573_().m_26573_();
		brainium.m_20256_(Vec3.f_82478_);
		brainium.getPersistentData().m_128379_("possessing", true);
		// Stored only after the brainium is prepared; the tick handler ignores any player without
		// an entry.
		POSSESSIONS.put(player, brainium);

		player.getCapability(BrainsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
			cap.playerTargetted = true;
			cap.syncPlayerVariables(player);
		});
	}

	public static void endPossession(ServerPlayer player) {
		// remove returns null when there was no pairing, so ending twice, or without a start, only
		// clears the capability flag.
		TameableBrainiumEntity brainium = POSSESSIONS.remove(player);
		if (brainium != null && brainium.m_6084_()) {
			brainium.m_21557_(false);
			brainium.m_6710_(null);
			brainium.getPersistentData().m_128473_("possessing");
		}
		player.getCapability(BrainsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
			// Syncs only when the flag actually changes, so an unset flag sends no update.
			if (cap.playerTargetted) {
				cap.playerTargetted = false;
				cap.syncPlayerVariables(player);
			}
		});
	}

	// ── Server events ─────────────────────────────────────────────────────────

	@Mod.EventBusSubscriber
	public static class Server {

		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// PlayerTickEvent fires in both START and END phases; keeping only END runs this logic
			// once per tick.
			if (event.phase != TickEvent.Phase.END)
				return;
			if (event.player.m_9236_().m_5776_())
				return;
			if (!(event.player instanceof ServerPlayer serverPlayer))
				return;

			TameableBrainiumEntity brainium = POSSESSIONS.get(serverPlayer);
			if (brainium == null)
				return;

			if (!brainium.m_6084_()) {
				endPossession(serverPlayer);
				return;
			}

			// ── Position lock ─────────────────────────────────────────────────
			// Keep the brain on top of the player's head (feet position + player height)
			brainium.m_6034_(
					serverPlayer.m_20185_(),
					serverPlayer.m_20186_() + serverPlayer.m_20206_(),
					serverPlayer.m_20189_()
			);
			brainium.m_20256_(Vec3.f_82478_);

			// ── Target re-evaluation ──────────────────────────────────────────
			LivingEntity target = brainium.m_5448_();
			// Picks again when there is no target, the target fails m_6084_, or the target is the
			// possessing player. findTarget may return null, which leaves the brainium without a
			// target.
			if (target == null || !target.m_6084_() || target == serverPlayer) {
				target = findTarget(serverPlayer, brainium);
				brainium.m_6710_(target);
			}

			// ── Rotation ──────────────────────────────────────────────────────
			if (target != null) {
				Vec3 brainToTarget = target.m_146892_().m_82546_(brainium.m_20182_());
				double hDist = Math.sqrt(brainToTarget.f_82479_ * brainToTarget.f_82479_
						+ brainToTarget.f_82481_ * brainToTarget.f_82481_);
				// Yaw comes from atan2 of the negated x offset over the z offset. An offset of (0,
				// 0, 1) gives 0 degrees, and (1, 0, 0) gives -90.
				float brainYaw = (float) Math.toDegrees(Math.atan2(-brainToTarget.f_82479_, brainToTarget.f_82481_));
				// Pitch is negative when the target is higher. A rise of 1 over a horizontal
				// distance of 1 gives -45 degrees.
				float brainPitch = (float) Math.toDegrees(Math.atan2(-brainToTarget.f_82480_, hDist));

				brainium.m_146922_(brainYaw);
				brainium.m_146926_(brainPitch);
				brainium.f_19859_ = brainYaw;   // sync old rotations
				brainium.f_19860_ = brainPitch;

				// Point player camera at the target (server-side)
				serverPlayer.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_146892_());
			} else {
				// No target: brain mirrors player's view
				float pYaw = serverPlayer.m_146908_();
				float pPitch = serverPlayer.m_146909_();
				brainium.m_146922_(pYaw);
				brainium.m_146926_(pPitch);
				brainium.f_19859_ = pYaw;
				brainium.f_19860_ = pPitch;
			}

			// ── Force tracking players to receive the updated position/rotation ──
			serverPlayer.m_284548_().m_7726_().m_8394_(brainium,
					new ClientboundTeleportEntityPacket(brainium));

			// ── Melee: approach target to ≤ 3 blocks ─────────────────────────
			if (target == null)
				return;

			double distSq = serverPlayer.m_20280_(target);
			// 9.0 is compared as a squared value, so the 3-block limit applies. An offset of (3,
			// y, 4) normalizes horizontally to (0.6, 0, 0.8) and is scaled to (0.15, 0, 0.2); the
			// player's own vertical motion is kept.
			if (distSq > 9.0) {
				Vec3 toTarget = target.m_146892_().m_82546_(serverPlayer.m_146892_());
				Vec3 dir = new Vec3(toTarget.f_82479_, 0, toTarget.f_82481_).m_82541_().m_82490_(0.25);
				serverPlayer.m_20334_(dir.f_82479_, serverPlayer.m_20184_().f_82480_, dir.f_82481_);
				serverPlayer.f_19864_ = true;
			} else if (serverPlayer.m_36403_(0.5f) >= 0.9f) {
				// The attack happens only within range and once m_36403_(0.5f) reaches 0.9;
				// m_36334_ follows the swing.
				serverPlayer.m_5706_(target);
				serverPlayer.m_21011_(InteractionHand.MAIN_HAND, true);
				serverPlayer.m_36334_();
			}
		}

		@SubscribeEvent
		public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
			if (!(event.getEntity() instanceof ServerPlayer serverPlayer))
				return;
			// The containsKey check means logging out without a pairing changes nothing.
			if (POSSESSIONS.containsKey(serverPlayer)) {
				endPossession(serverPlayer);
			}
		}

		// ── Helpers ───────────────────────────────────────────────────────────

		private static LivingEntity findTarget(ServerPlayer player, TameableBrainiumEntity brainium) {
			// Searches a box built around the player's position with sizes 20, 8 and 20. It skips
			// the player, the brainium, entities failing m_6084_ and brain allies, then keeps the
			// entity with the lowest m_20280_ value. It returns null when no entity is left.
			return player.m_9236_().m_6443_(
					LivingEntity.class,
					AABB.m_165882_(player.m_20182_(), 20, 8, 20),
					e -> e != player && e != brainium && e.m_6084_() && !IBrainAlly.isBrainAlly(e)
			).stream().min(Comparator.comparingDouble(e -> e.m_20280_(player))).orElse(null);
		}
	}

}
