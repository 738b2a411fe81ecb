/*
 * Every 600 overworld ticks, one random player is picked and the area around them is searched for
 * a block in the brains:brainblock tag. If one is found, a TripodBrain and a SaucerBrain are each
 * rolled for independently and, if rolled, spawned near that block. Before each spawn, a per-type
 * cap counts existing mobs of that class around the player, and the chosen surface spot must pass
 * the monster darkness test. The single static tick counter is the only shared state; only
 * end-phase overworld ticks advance it, so the interval does not depend on player count.
 */
package net.mcreator.brains.entity;

import java.util.List;

import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Иногда (раз в 30 секунд с шансом срабатывания) рядом с brainblock спавнит
 * TripodBrain и/или SaucerBrain. Применимо только в Overworld.
 *
 * Появляются только там, где уже есть зона заражения
 * (найден brainblock в радиусе 48 блоков от игрока).
 */
@Mod.EventBusSubscriber
public class InfectionZoneSpawnHandler {

    /**
     * Matched by tag rather than by one block, so any block in the brains:brainblock tag counts as
     * a zone anchor.
     */
    private static final TagKey<Block> BRAINBLOCK_TAG =
            BlockTags.create(new ResourceLocation("brains:brainblock"));

    /** Проверяем каждые 600 тиков (~30 секунд). */
    private static final int  CHECK_INTERVAL   = 600;
    /** Шанс спавна Тришки за проверку. */
    private static final float TRIPOD_CHANCE   = 0.20f;
    /** Шанс спавна Блюдца за проверку. */
    private static final float SAUCER_CHANCE   = 0.15f;
    /** Радиус поиска brainblock и подсчёта мобов вокруг игрока. */
    private static final int   SCAN_RADIUS     = 48;
    /** Лимит одновременно живых Тришек и Блюдец в радиусе. */
    private static final int   MAX_TRIPODS     = 2;
    private static final int   MAX_SAUCERS     = 2;

    /**
     * Static and never saved, so it restarts at zero on each server start and the first check
     * comes 600 overworld ticks later.
     */
    private static int tickCounter = 0;

    @SubscribeEvent
    public static void onServerTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.level instanceof ServerLevel sl)) return;
        if (sl.m_46472_() != Level.f_46428_) return;

        tickCounter++;
        if (tickCounter < CHECK_INTERVAL) return;
        tickCounter = 0;

        // Берём случайного игрока
        List<ServerPlayer> players = sl.m_6907_();
        if (players.isEmpty()) return;
        // One player per check, not each player; with three players online each has a 1-in-3
        // chance of being this round's centre.
        ServerPlayer player = players.get(sl.m_213780_().m_188503_(players.size()));

        // Both mob types spawn near this same anchor, so one found block fixes the spawn area for
        // the whole check.
        BlockPos anchor = findBrainBlock(sl, player.m_20183_(), SCAN_RADIUS);
        if (anchor == null) return; // нет зоны заражения поблизости

        // ── Тришка ────────────────────────────────────────────────────────
        if (sl.m_213780_().m_188501_() < TRIPOD_CHANCE) {
            // The cap is counted around the player, not the anchor, and the tripod and saucer
            // rolls are independent, so one check can spawn both (0.20 × 0.15 = 3% of checks that
            // reach here).
            long nearby = countNearby(sl, player.m_20183_(), TripodBrainEntity.class, SCAN_RADIUS);
            if (nearby < MAX_TRIPODS) {
                trySpawnAt(sl, anchor, TripodBrainEntity.class, false);
            }
        }

        // ── Блюдце ────────────────────────────────────────────────────────
        if (sl.m_213780_().m_188501_() < SAUCER_CHANCE) {
            long nearby = countNearby(sl, player.m_20183_(), SaucerBrainEntity.class, SCAN_RADIUS);
            if (nearby < MAX_SAUCERS) {
                trySpawnAt(sl, anchor, SaucerBrainEntity.class, true);
            }
        }
    }

    /**
     * Samples up to 64 random positions instead of scanning the volume: for radius 48, dx and dz
     * fall in [-48, 47] and dy in [-8, 8]. It returns the first tagged hit or null, so a small
     * zone can be missed on one check and found on a later one.
     */
    private static BlockPos findBrainBlock(ServerLevel sl, BlockPos center, int radius) {
        for (int attempt = 0; attempt < 64; attempt++) {
            int dx = sl.m_213780_().m_188503_(radius * 2) - radius;
            int dz = sl.m_213780_().m_188503_(radius * 2) - radius;
            int dy = sl.m_213780_().m_188503_(17)     - 8;
            BlockPos p = center.m_7918_(dx, dy, dz);
            if (sl.m_8055_(p).m_204336_(BRAINBLOCK_TAG)) return p;
        }
        return null;
    }

    /**
     * The box gets full sizes of radius*2, so it reaches radius blocks each way from the block
     * centre (96 wide for radius 48); the always-true filter counts every entity of that class
     * inside it.
     */
    private static <T extends Mob> long countNearby(ServerLevel sl, BlockPos center, Class<T> type, int radius) {
        return sl.m_6443_(type,
                AABB.m_165882_(
                        Vec3.m_82512_(center),
                        radius * 2, radius * 2, radius * 2),
                e -> true).size();
    }

    private static void trySpawnAt(ServerLevel sl, BlockPos anchor, Class<?> type, boolean flying) {
        // random offset ±4 блока от anchor
        int sx = anchor.m_123341_() + sl.m_213780_().m_188503_(9) - 4;
        // Offsets fall in [-4, 4] on both axes, a 9×9 square around the anchor.
        int sz = anchor.m_123343_() + sl.m_213780_().m_188503_(9) - 4;
        // The height comes from the column's heightmap, so the mob stands on the topmost
        // motion-blocking non-leaf surface rather than at the anchor's own height.
        int sy = sl.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, sx, sz);
        BlockPos spawnPos = new BlockPos(sx, sy, sz);

        // Проверка, что место достаточно тёмное для спавна монстров
        if (!Monster.m_219009_(sl, spawnPos, sl.m_213780_())) return;

        // Dispatch is by exact class, and any other class does nothing. The darkness check above
        // runs before the entity is created, so a bright spot quietly cancels the spawn until the
        // next check.
        if (type == TripodBrainEntity.class) {
            TripodBrainEntity mob = BrainsModEntities.TRIPOD_BRAIN.get().m_20615_(sl);
            if (mob == null) return;
            // Yaw is a random float times 360, giving a heading in [0, 360).
            mob.m_7678_(sx, sy, sz, sl.m_213780_().m_188501_() * 360f, 0f);
            // Set up as a NATURAL spawn with the local difficulty, and added to the world only
            // after that setup.
            mob.m_6518_(sl, sl.m_6436_(spawnPos),
                    MobSpawnType.NATURAL, null, null);
            sl.m_7967_(mob);
        } else if (type == SaucerBrainEntity.class) {
            SaucerBrainEntity mob = BrainsModEntities.SAUCER_BRAIN.get().m_20615_(sl);
            if (mob == null) return;
            // The saucer starts six blocks above the surface point, while the difficulty and
            // darkness checks still use the ground position.
            mob.m_7678_(sx, sy + 6, sz, sl.m_213780_().m_188501_() * 360f, 0f);
            mob.m_6518_(sl, sl.m_6436_(spawnPos),
                    MobSpawnType.NATURAL, null, null);
            sl.m_7967_(mob);
        }
    }
}
