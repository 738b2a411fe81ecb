package net.mcreator.brains.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Каждые ~2 секунды с шансом в 45% (для каждого игрока) ударяет молния по зоне заражения.
 * Молния бьёт возле случайно найденного brainblock в радиусе 40 блоков от игрока.
 *
 * Два слоя эффекта:
 *  1. Кастомное «свечение» (BrainLightningEntity) — оболочка + ядро.
 *  2. Иногда ванильная молния рядом с brainblock — наносит урон и поджигает блоки.
 */
@Mod.EventBusSubscriber
public class InfectionZoneLightningHandler {

    /**
     * Matches by tag, so any block in brains:brainblock can anchor a strike.
     */
    private static final TagKey<Block> BRAINBLOCK_TAG =
            BlockTags.create(new ResourceLocation("brains:brainblock"));

    /** Проверяем каждые 40 тиков (= 2 секунды). */
    private static final int   CHECK_INTERVAL     = 40;
    /** Шанс удара за одну проверку. */
    private static final float TRIGGER_CHANCE     = 0.45f;
    /** Размер оболочки свечения. */
    private static final float GLOW_RADIUS        = 0.35f;
    /** Ядро — поменьше. */
    private static final float CORE_RADIUS        = 0.13f;
    /** Шанс выстрелить ещё и ванильной молнией рядом с brainblock. */
    private static final float VANILLA_LIGHTNING_CHANCE = 0.30f;
    /** Цвет оболочки — насыщенный красно-малиновый «заражённый». */
    private static final float COLOR_R = 1.0f;
    private static final float COLOR_G = 0.12f;
    private static final float COLOR_B = 0.08f;
    /** Длительность свечения в тиках. */
    private static final int   DURATION = 14;

    /**
     * Static and never saved; every level tick shares it, but it only counts ticks that reach the
     * increment below.
     */
    private static int tick = 0;

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Работаем строго на END
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.level instanceof ServerLevel sl)) return;
        if (sl.m_46472_() != Level.f_46428_) return;

        // The counter only advances for ticks that pass the checks above, so a check runs on every
        // 40th qualifying tick: ticks 1 to 39 return early, and tick 40 resets it to 0 and
        // continues.
        if (++tick < CHECK_INTERVAL) return;
        tick = 0;

        List<ServerPlayer> players = sl.m_6907_();
        if (players.isEmpty()) return;

        RandomSource rng = sl.m_213780_();

        for (ServerPlayer player : players) {
            // Each player rolls separately, so two players near infected ground can get two
            // strikes in the same check.
            if (rng.m_188501_() >= TRIGGER_CHANCE) continue;

            BlockPos brainPos = findNearbyBrainBlock(
                    sl, player.m_20183_(), 40, rng);
            // A failed search skips this player until the next check, with no retry.
            if (brainPos == null) continue;

            // Кастомный призрачный удар сверху
            int surfaceY = sl.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    brainPos.m_123341_(), brainPos.m_123343_());
            // Only the start point is jittered (up to ±1.5 blocks), so the bolt leans slightly
            // while still ending on the block's centre.
            double ox = (rng.m_188501_() - 0.5) * 3.0;
            double oz = (rng.m_188501_() - 0.5) * 3.0;
            // Starts from the higher of the surface and the block, so a buried brainblock still
            // gets a bolt coming down from above the terrain, 18 to 25 blocks up.
            Vec3 from = new Vec3(
                    brainPos.m_123341_() + 0.5 + ox,
                    Math.max(surfaceY, brainPos.m_123342_()) + 18 + rng.m_188503_(8),
                    brainPos.m_123343_() + 0.5 + oz);
            Vec3 to   = new Vec3(brainPos.m_123341_() + 0.5, brainPos.m_123342_() + 0.5, brainPos.m_123343_() + 0.5);

            BrainLightningEntity.spawn(sl, from, to, DURATION,
                    GLOW_RADIUS, CORE_RADIUS,
                    COLOR_R, COLOR_G, COLOR_B);

            // Иногда — ещё и ванильную молнию рядом (наносит урон и поджигает).
            if (rng.m_188501_() < VANILLA_LIGHTNING_CHANCE) {
                // The damaging bolt lands on the surface within ±3 blocks of the brainblock, not
                // on the block itself.
                double lx = brainPos.m_123341_() + 0.5 + (rng.m_188501_() - 0.5) * 6.0;
                double lz = brainPos.m_123343_() + 0.5 + (rng.m_188501_() - 0.5) * 6.0;
                int    ly = sl.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) Math.floor(lx), (int) Math.floor(lz));
                LightningBolt bolt = EntityType.f_20465_.m_20615_(sl);
                if (bolt != null) {
                    bolt.m_7678_(lx, ly, lz, 0f, 0f);
                    sl.m_7967_(bolt);
                }
            }
        }
    }

    /**
     * Samples random positions instead of scanning the box, so a nearby brainblock can still be
     * missed and null returned. For radius 40 an attempt covers x and z offsets -40..39 and y
     * offsets -8..7, with at most 60 block lookups per call.
     */
    @Nullable
    private static BlockPos findNearbyBrainBlock(ServerLevel level, BlockPos center,
                                                  int radius, RandomSource rng) {
        for (int attempt = 0; attempt < 60; attempt++) {
            int ox = rng.m_188503_(radius * 2) - radius;
            int oy = rng.m_188503_(16) - 8;
            int oz = rng.m_188503_(radius * 2) - radius;
            BlockPos p = center.m_7918_(ox, oy, oz);
            if (level.m_8055_(p).m_204336_(BRAINBLOCK_TAG)) return p;
        }
        return null;
    }
}
