/*
 * Pairs each server player with at most one BrainiumEntity at a time, in a weak-keyed,
 * synchronized map that startPossession fills and endPossession empties. While a pair exists, the
 * server tick handler feeds the player's coordinates to the brainium every tick. It then does one
 * of two things. If the brainium's UUID string matches the world's masterUUID, it copies the
 * player's rotation onto the brainium. Otherwise it turns both toward the nearest qualifying
 * living entity and pushes the player toward it or runs the attack calls. Both start and end set
 * or clear the player's playerTargetted capability flag and sync it, and the client handler reads
 * that flag to blank movement input.
 */
package net.mcreator.brains.entity;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.mcreator.brains.network.BrainsModVariables;
import net.minecraft.client.player.Input;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class PlayerPossessionHandler {

    /**
     * Keyed by ServerPlayer with weak keys, so an entry also disappears once its player object is
     * no longer strongly referenced; each individual map call is synchronized.
     */
    static final Map<ServerPlayer, BrainiumEntity> POSSESSIONS =
        Collections.synchronizedMap(new WeakHashMap<>());

    public static void startPossession(ServerPlayer player, BrainiumEntity brainium) {
        // A player who already has an entry keeps the existing brainium and the new one is left
        // untouched, so switching requires endPossession first.
        if (POSSESSIONS.containsKey(player)) return;
        brainium.m_21557_(true);
        brainium.m_6710_(null);
        brainium.m_21573_().m_26573_();
        brainium.m_20256_(Vec3.f_82478_);
        // The "possessing" key in persistent data marks the brainium while it is paired;
        // endPossession removes it again.
        brainium.getPersistentData().m_128379_("possessing", true);
        POSSESSIONS.put(player, brainium);

        // Setting and syncing playerTargetted is what makes the Client handler below zero this
        // player's movement input.
        player.getCapability(BrainsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
              .ifPresent(variables -> {
                  variables.playerTargetted = true;
                  variables.syncPlayerVariables(player);
              });
    }

    public static void endPossession(ServerPlayer player) {
        // remove returns null for a player without an entry; the brainium block is then skipped,
        // but the capability flag below is still cleared.
        BrainiumEntity brainium = POSSESSIONS.remove(player);
        // A brainium that fails m_6084_ is only dropped from the map, with no changes to its
        // state.
        if (brainium != null && brainium.m_6084_()) {
            brainium.m_21557_(false);
            brainium.m_6710_(null);
            brainium.getPersistentData().m_128473_("possessing");
        }

        player.getCapability(BrainsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
              .ifPresent(variables -> {
                  // Syncing only when the flag was true avoids sending an update for a flag that
                  // is already false.
                  if (variables.playerTargetted) {
                      variables.playerTargetted = false;
                      variables.syncPlayerVariables(player);
                  }
              });
    }

    @Mod.EventBusSubscriber
    public static class Server {
        @SubscribeEvent
        public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
            // Handles each tick once, in the END phase, and only when the level's m_5776_ is false
            // and the player is a ServerPlayer, matching the map's key type.
            if (event.phase != TickEvent.Phase.END) return;
            if (event.player.m_9236_().m_5776_()) return;
            if (!(event.player instanceof ServerPlayer sp)) return;

            BrainiumEntity brainium = POSSESSIONS.get(sp);
            if (brainium == null) return;

            // A brainium failing m_6084_ ends the pairing on the player's next tick, which also
            // lifts the client input lock.
            if (!brainium.m_6084_()) {
                endPossession(sp);
                return;
            }

            // --- Lock movement: brainium position follows player ---
            brainium.m_6034_(sp.m_20185_(), sp.m_20186_() + sp.m_20206_(), sp.m_20189_());
            brainium.m_20256_(Vec3.f_82478_);

            // --- Check if this brainium is the world's master brain ---
            BrainsModVariables.WorldVariables world =
                BrainsModVariables.WorldVariables.get(sp.m_9236_());
            String masterUUID = world.masterUUID;
            // An empty masterUUID matches no brainium; otherwise the brainium's m_20149_ string
            // must equal it exactly.
            boolean isMaster = !masterUUID.isEmpty() && brainium.m_20149_().equals(masterUUID);

            if (isMaster) {
                // --- Master brain: mirror player's exact facing ---
                // Player mouse pans 360° — brain does the same, no limits.
                float pYaw   = sp.m_146908_();
                float pPitch = sp.m_146909_(); // full -90 to +90, no clamping

                brainium.m_146922_(pYaw);
                brainium.m_146926_(pPitch);
                brainium.f_19859_ = pYaw;
                brainium.f_19860_ = pPitch;

                // Teleport so client sees the rotation
                sp.m_284548_().m_7726_().m_8394_(brainium,
                    new ClientboundTeleportEntityPacket(brainium));

                // Cancel player's own movement — they cannot move
                sp.m_20334_(0, sp.m_20184_().f_82480_, 0);
                sp.f_19864_ = true;
                return; // No auto-aim, no attacks for master brain
            }

            // --- Normal brainium: auto-aim + auto-attack ---
            LivingEntity target = brainium.m_5448_();
            // A new target is searched for only when there is none, when it fails m_6084_, or when
            // it is the possessing player; otherwise the target carries over between ticks.
            if (target == null || !target.m_6084_() || target == sp) {
                target = findTarget(sp, brainium);
                brainium.m_6710_(target);
            }

            if (target != null) {
                // The offset runs from the brainium's m_20182_ to the target's m_146892_ point, so
                // the angles below are measured from the brainium.
                Vec3 brainToTarget = target.m_146892_().m_82546_(brainium.m_20182_());
                double hDist = Math.sqrt(
                    brainToTarget.f_82479_ * brainToTarget.f_82479_ +
                    brainToTarget.f_82481_ * brainToTarget.f_82481_);
                // Yaw is atan2(-dx, dz) in degrees: an offset purely along +x (dx 1, dz 0) gives
                // -90, one purely along +z gives 0.
                float brainYaw   = (float)Math.toDegrees(Math.atan2(-brainToTarget.f_82479_, brainToTarget.f_82481_));
                // Pitch is atan2(-dy, horizontal distance): a target 1 block higher and 1 block
                // away horizontally gives -45, and a lower target gives a positive value.
                float brainPitch = (float)Math.toDegrees(Math.atan2(-brainToTarget.f_82480_, hDist)); // unclamped
                brainium.m_146922_(brainYaw);
                brainium.m_146926_(brainPitch);
                brainium.f_19859_ = brainYaw;
                brainium.f_19860_ = brainPitch;
                // The player's own view is turned to the same target point.
                sp.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_146892_());
            } else {
                // With no target found, the brainium copies the player's rotation, the same as the
                // master path.
                float pYaw   = sp.m_146908_();
                float pPitch = sp.m_146909_();
                brainium.m_146922_(pYaw);
                brainium.m_146926_(pPitch);
                brainium.f_19859_ = pYaw;
                brainium.f_19860_ = pPitch;
            }

            // Sent after both branches, so clients receive the brainium's update every tick
            // whether or not there is a target.
            sp.m_284548_().m_7726_().m_8394_(brainium,
                new ClientboundTeleportEntityPacket(brainium));

            // --- Auto-attack ---
            if (target == null) return;
            // Treated as a squared distance, so the 9.0 threshold stands for 3 blocks.
            double distSq = sp.m_20280_(target);

            if (distSq > 9.0) {
                Vec3 toTarget = target.m_146892_().m_82546_(sp.m_146892_());
                // Only the horizontal offset is normalised and scaled to 0.25, and the player's
                // current vertical velocity is kept; an offset of x 3, z -4 yields x 0.15, z -0.2.
                Vec3 dir = new Vec3(toTarget.f_82479_, 0, toTarget.f_82481_).m_82541_().m_82490_(0.25);
                sp.m_20334_(dir.f_82479_, sp.m_20184_().f_82480_, dir.f_82481_);
                sp.f_19864_ = true;
            } else if (sp.m_36403_(0.5F) >= 0.9F) {
                sp.m_5706_(target);
                sp.m_21011_(InteractionHand.MAIN_HAND, true);
                sp.m_36334_();
            }
        }

        @SubscribeEvent
        public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
            if (!(event.getEntity() instanceof ServerPlayer sp)) return;
            // Because of the containsKey check, a player without an entry gets no capability
            // change on logout.
            if (POSSESSIONS.containsKey(sp)) endPossession(sp);
        }

        private static LivingEntity findTarget(ServerPlayer player, BrainiumEntity brainium) {
            // Searches a box built by m_165882_ around the player's m_20182_ with sizes 20, 8, 20.
            // It skips the player, the given brainium, any other BrainiumEntity and anything
            // failing m_6084_. The entity with the smallest m_20280_ to the player is returned, or
            // null when none qualifies.
            return player.m_9236_().m_6443_(LivingEntity.class,
                AABB.m_165882_(player.m_20182_(), 20, 8, 20),
                e -> e != player && e != brainium && e.m_6084_()
                     && !(e instanceof BrainiumEntity)
            ).stream().min((a, b) -> Double.compare(a.m_20280_(player), b.m_20280_(player))).orElse(null);
        }
    }

    @Mod.EventBusSubscriber(Dist.CLIENT)
    public static class Client {
        @SubscribeEvent
        public static void onMovementInput(MovementInputUpdateEvent event) {
            // A player without the capability counts as not possessed.
            boolean possessed = event.getEntity()
                .getCapability(BrainsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .map(cap -> cap.playerTargetted)
                .orElse(false);
            if (possessed) {
                Input input = event.getInput();
                // While the synced flag is true, both input floats are zeroed and both booleans
                // cleared on every movement input update.
                input.f_108567_ = 0;
                input.f_108566_ = 0;
                input.f_108572_ = false;
                input.f_108573_ = false;
            }
        }
    }
}
