/*
 * Keeps server-side state for players steering a mob, and turns their input into the mob's
 * movement, attacks and block breaking. A session maps a player's UUID to that player and one mob.
 * startControl opens a session and sends the mob id to the player, and stopControl closes it and
 * sends -1. applyMove handles each movement packet and may call triggerAttack, which hits the
 * nearest entity along a 4.5-block ray or else breaks the block it hits. Per-mob cooldowns are
 * counted down once per server tick, and event handlers end sessions on death, logout and level
 * unload. All maps are static and shared by every player.
 */
package net.mcreator.brains.item.controller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.mcreator.brains.item.googun.BrainsModPacketHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "brains")
public class MobControlServer {

    /**
     * Pairs the controlling player with the mob so either side can be looked up from a session
     * value.
     */
    private static class Session {
        final ServerPlayer player;
        final LivingEntity mob;

        Session(ServerPlayer player, LivingEntity mob) {
            this.player = player;
            this.mob = mob;
        }
    }

    /**
     * A second put for the same player replaces the earlier session. startControl refuses a mob
     * that another session already holds, so each mob appears in at most one session.
     */
    private static final Map<UUID, Session> sessions = new HashMap<>();
    /**
     * Remaining ticks, keyed by the mob's integer id. An entry is removed once it reaches zero, so
     * a missing key means the action is ready.
     */
    private static final Map<Integer, Integer> attackCooldowns = new HashMap<>();
    private static final Map<Integer, Integer> blockBreakCooldowns = new HashMap<>();
    private static final double REACH = 4.5;

    public static boolean isControlling(ServerPlayer player) {
        return sessions.containsKey(player.m_20148_());
    }

    /**
     * Scans every session and compares mobs by reference, so the cost grows with the number of
     * sessions.
     */
    public static boolean isMobControlled(LivingEntity mob) {
        return sessions.values().stream().anyMatch(session -> session.mob == mob);
    }

    public static void startControl(ServerPlayer player, LivingEntity mob) {
        if (!(mob instanceof Mob mobEntity)) {
            return;
        }
        if (isMobControlled(mob)) {
            return;
        }
        mobEntity.m_21557_(true);
        sessions.put(player.m_20148_(), new Session(player, mob));
        BrainsModPacketHandler.sendToPlayer(new MobControlSyncPacket(mob.m_19879_()), player);
        player.m_213846_(Component.m_237113_("Neural link established. Crouch + right-click to disconnect."));
        playLinkSound(player, SoundEvents.f_11736_, 1.4f);
    }

    public static void stopControl(ServerPlayer player) {
        // The session is removed first, so the check on stillControlled below only sees other
        // sessions.
        Session session = sessions.remove(player.m_20148_());
        if (session == null) {
            return;
        }
        attackCooldowns.remove(session.mob.m_19879_());
        blockBreakCooldowns.remove(session.mob.m_19879_());
        boolean stillControlled = sessions.values().stream().anyMatch(s -> s.mob == session.mob);
        // The mob's state is reset only when no other session holds it and it still passes the
        // m_6084_ check. Its velocity is zeroed and the flag that applyMove drives from sprint is
        // cleared.
        if (!stillControlled && session.mob instanceof Mob mobEntity && session.mob.m_6084_()) {
            mobEntity.m_20256_(Vec3.f_82478_);
            mobEntity.m_6858_(false);
            mobEntity.m_21557_(false);
        }
        // An id of -1 tells the client that no mob is linked.
        BrainsModPacketHandler.sendToPlayer(new MobControlSyncPacket(-1), player);
        player.m_213846_(Component.m_237113_("Neural link severed."));
        playLinkSound(player, SoundEvents.f_11738_, 0.8f);
    }

    private static void playLinkSound(ServerPlayer player, SoundEvent sound, float pitch) {
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), sound, SoundSource.PLAYERS, 0.8f, pitch);
    }

    public static void applyMove(ServerPlayer player, MobMovePacket msg) {
        Session session = sessions.get(player.m_20148_());
        if (session == null || !session.mob.m_6084_()) {
            return;
        }
        LivingEntity mob = session.mob;
        // Rotates strafe and forward input by yaw. At yaw 0, dx is strafe times speed and dz is
        // forward times speed. At yaw 90 with forward 1 at walking speed, dx is -0.15 and dz is 0.
        float sinYaw = (float) Math.sin(Math.toRadians(msg.yaw));
        float cosYaw = (float) Math.cos(Math.toRadians(msg.yaw));
        // Sneak takes priority over sprint when both are held.
        double speed = msg.sneak ? 0.065 : msg.sprint ? 0.20 : 0.15;
        double dx = (msg.strafe * cosYaw - msg.forward * sinYaw) * speed;
        double dz = (msg.forward * cosYaw + msg.strafe * sinYaw) * speed;
        // Mobs whose move control is a FlyingMoveControl get free vertical movement instead of
        // gravity.
        boolean isFlying = mob instanceof Mob mobEntity && mobEntity.m_21566_() instanceof FlyingMoveControl;
        double vy;
        if (isFlying) {
            vy = 0.0;
            // Jump and sneak together give half the speed upward. For example, 0.065 - 0.0325
            // leaves 0.0325 when sneaking.
            if (msg.jump) {
                vy += speed;
            }
            if (msg.sneak) {
                vy -= speed * 0.5;
            }
            if (dx != 0.0 || dz != 0.0) {
                if (mob instanceof Mob mobEntity) {
                    // The pitch is read before the rotation is updated from this packet further
                    // down. At pitch 30 and speed 0.15, vy drops by 0.5 × 0.15 × 0.8 = 0.06.
                    float pitchRad = (float) Math.toRadians(mobEntity.m_146909_());
                    vy -= Math.sin(pitchRad) * speed * 0.8;
                }
            }
        } else {
            // Apply gravity manually, capped at terminal fall speed
            vy = mob.m_20184_().f_82480_;
            // Falling adds -0.08 per packet, so from rest vy goes 0, -0.08, -0.16 and so on until
            // it is capped at -3.92. A jump sets 0.42 only while on the ground.
            if (mob.m_20096_()) {
                vy = 0.0;
            } else {
                vy = Math.max(vy - 0.08, -3.92);
            }
            if (msg.jump && mob.m_20096_()) {
                vy = 0.42;
            }
        }
        Vec3 movement = new Vec3(dx, vy, dz);
        // The velocity is stored and the mob is also moved right away with MoverType.SELF, so
        // collisions limit each step.
        mob.m_20256_(movement);
        mob.m_6478_(MoverType.SELF, movement);
        mob.f_19812_ = dx != 0.0 || dz != 0.0;
        if (mob instanceof Mob mobEntity) {
            mobEntity.m_6858_(msg.sprint && (dx != 0.0 || dz != 0.0));
        }
        mob.m_146922_(msg.yaw);
        mob.m_5616_(msg.yaw);
        mob.f_20883_ = msg.yaw;
        mob.m_146926_(msg.xRot);
        // Attack input is checked on every packet. triggerAttack's cooldowns limit how often it
        // takes effect.
        if (msg.attack) {
            triggerAttack(mob, player);
        }
    }

    private static void triggerAttack(LivingEntity mob, ServerPlayer controller) {
        int id = mob.m_19879_();
        // The cooldown is checked before any ray work. Creepers never attack or break blocks
        // through this path.
        if (attackCooldowns.getOrDefault(id, 0) > 0) {
            return;
        }
        if (mob instanceof Creeper) {
            return;
        }
        if (!(mob.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }
        Vec3 eye = mob.m_20299_(1.0f);
        Vec3 look = mob.m_20154_();
        Vec3 end = eye.m_82549_(look.m_82490_(REACH));
        BlockHitResult blockHit = serverLevel.m_45547_(new ClipContext(eye, end, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, mob));
        // The block hit's squared distance is the starting bound, so entities behind the first
        // solid block are never chosen.
        double blockDistSq = blockHit.m_6662_() == HitResult.Type.BLOCK ? eye.m_82557_(blockHit.m_82450_()) : Double.MAX_VALUE;
        LivingEntity target = null;
        double closestSq = blockDistSq;
        // The search box covers the ray inflated by one block. The mob itself, the controller and
        // entities failing m_6084_ are left out.
        List<LivingEntity> candidates = serverLevel.m_6443_(LivingEntity.class, new AABB(eye, end).m_82400_(1.0), e -> e != mob && e != controller && e.m_6084_());
        for (LivingEntity entity : candidates) {
            // Each target's box grows by 0.3 to make aiming easier. If the eye starts inside a
            // box, the hit point is the eye itself, at distance zero.
            AABB box = entity.m_20191_().m_82400_(0.3);
            Optional<Vec3> hit = box.m_82371_(eye, end);
            if (hit.isEmpty() && box.m_82390_(eye)) {
                hit = Optional.of(eye);
            }
            if (hit.isPresent()) {
                double sq = eye.m_82557_(hit.get());
                if (sq < closestSq) {
                    closestSq = sq;
                    target = entity;
                }
            }
        }
        // An entity hit takes priority, and no block is broken on that call even if the block
        // cooldown is ready.
        if (target != null) {
            attackEntity(mob, target, serverLevel, id);
            return;
        }
        // The block cooldown is separate from the attack cooldown: 60 ticks here, against 20 for
        // attacks.
        if (blockBreakCooldowns.getOrDefault(id, 0) > 0) {
            return;
        }
        if (blockHit.m_6662_() != HitResult.Type.BLOCK) {
            return;
        }
        BlockPos hitPos = blockHit.m_82425_();
        BlockState state = serverLevel.m_8055_(hitPos);
        float speed = state.m_60800_(serverLevel, hitPos);
        // A block is broken only if m_60795_ is false and the value from m_60800_ is between 0 and
        // 5 inclusive. Negative values are refused.
        if (state.m_60795_() || speed < 0.0f || speed > 5.0f) {
            return;
        }
        mob.m_6674_(InteractionHand.MAIN_HAND);
        serverLevel.m_46961_(hitPos, true);
        blockBreakCooldowns.put(id, 60);
        // Send the block-break effect (event 2001) directly to the controlling player
        controller.f_8906_.m_9829_(new ClientboundLevelEventPacket(2001, hitPos, Block.m_49956_(state), false));
        // Fifty particles are spawned at the block's centre with a 0.3 spread and 0.15 speed, sent
        // to the controller.
        serverLevel.m_8624_(controller, new BlockParticleOption(ParticleTypes.f_123794_, state), true, hitPos.m_123341_() + 0.5, hitPos.m_123342_() + 0.5, hitPos.m_123343_() + 0.5, 50, 0.3, 0.3, 0.3, 0.15);
    }

    private static void attackEntity(LivingEntity mob, LivingEntity target, ServerLevel serverLevel, int id) {
        mob.m_6674_(InteractionHand.MAIN_HAND);
        boolean hasProjectileWeapon = mob.m_21205_().m_41720_() instanceof ProjectileWeaponItem;
        // A ranged shot needs both a RangedAttackMob and a ProjectileWeaponItem in the main hand.
        // Otherwise the melee path runs.
        if (mob instanceof RangedAttackMob ranged && hasProjectileWeapon) {
            ranged.m_6504_(target, 1.0f);
        } else {
            boolean hurt = false;
            // Melee is tried only when the attribute is present, and any exception counts as a
            // miss. A miss or a false result falls back to a flat 4.0 damage from a mob-attack
            // source.
            if (mob.m_21204_().m_22171_(Attributes.f_22281_)) {
                try {
                    hurt = mob.m_7327_(target);
                } catch (Exception ignored) {
                }
            }
            if (!hurt) {
                target.m_6469_(serverLevel.m_269111_().m_269333_(mob), 4.0f);
            }
        }
        // The 20-tick cooldown is set whether the attack landed or not.
        attackCooldowns.put(id, 20);
    }

    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) {
            return;
        }
        if (isControlling(serverPlayer)) {
            // While controlling, the player's own left-clicks on blocks are cancelled.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            if (isControlling(serverPlayer)) {
                // Only block use is denied. The event itself is not cancelled.
                event.setUseBlock(Event.Result.DENY);
            }
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Runs once per tick in the END phase. A value of 20 reaches zero and is removed after 20
        // ticks.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        attackCooldowns.entrySet().removeIf(e -> {
            e.setValue(e.getValue() - 1);
            return e.getValue() <= 0;
        });
        blockBreakCooldowns.entrySet().removeIf(e -> {
            e.setValue(e.getValue() - 1);
            return e.getValue() <= 0;
        });
        // Players are collected first because stopControl removes from sessions, and removing
        // during this loop would break the iteration.
        List<ServerPlayer> toStop = null;
        for (Session session : sessions.values()) {
            if (!session.mob.m_6084_()) {
                if (toStop == null) {
                    toStop = new ArrayList<>();
                }
                toStop.add(session.player);
            }
        }
        if (toStop != null) {
            toStop.forEach(MobControlServer::stopControl);
        }
    }

    @SubscribeEvent
    public static void onMobDeath(LivingDeathEvent event) {
        // At most one session can hold the dying mob, so findFirst covers it. A dying player who
        // is controlling is then released too.
        sessions.values().stream().filter(session -> session.mob == event.getEntity()).map(session -> session.player).findFirst().ifPresent(MobControlServer::stopControl);
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            if (isControlling(serverPlayer)) {
                stopControl(serverPlayer);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            if (isControlling(serverPlayer)) {
                // Ending the session on logout clears the player's cooldowns and restores the mob.
                stopControl(serverPlayer);
            }
        }
    }

    @SubscribeEvent
    public static void onLevelUnload(LevelEvent.Unload event) {
        // Returns early when m_5776_ is true for the level being unloaded.
        if (event.getLevel().m_5776_()) {
            return;
        }
        List<ServerPlayer> toStop = null;
        for (Session session : sessions.values()) {
            // Only sessions whose mob is in the unloading level are ended. They are collected
            // first so stopControl does not change sessions while it is being looped over.
            if (session.mob.m_9236_() != event.getLevel()) {
                continue;
            }
            if (toStop == null) {
                toStop = new ArrayList<>();
            }
            toStop.add(session.player);
        }
        if (toStop != null) {
            toStop.forEach(MobControlServer::stopControl);
        }
    }
}
