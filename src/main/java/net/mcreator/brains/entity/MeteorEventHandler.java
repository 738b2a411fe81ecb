package net.mcreator.brains.entity;

import java.util.List;

import net.mcreator.brains.init.BrainsModEntities;
import net.mcreator.brains.network.BrainsModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Каждые 60 секунд с шансом 10% спавнит метеор возле случайного игрока.
 * Координаты: игрок ± дистанция 40-189 блоков. Метеор летит под углом.
 * Работает только в Overworld.
 */
@Mod.EventBusSubscriber
public class MeteorEventHandler {

    private static final int   CHECK_INTERVAL   = 1200; // ~60 секунд
    private static final float TRIGGER_CHANCE   = 0.10f;
    /** Высота спавна над поверхностью в точке падения. */
    private static final int   SPAWN_HEIGHT_ABOVE = 150;
    /** Радиус разброса от игрока (не прямо над ним). */
    private static final int   SCATTER_RADIUS   = 150;

    /**
     * Separate from the other handlers' counters; one check per 1200 qualifying ticks.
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

        // Rolled before the spread flag and the player list are read.
        if (sl.m_213780_().m_188501_() >= TRIGGER_CHANCE) return;

        // Метеоры падают только пока 'spread' не включён
        if (BrainsModVariables.WorldVariables.get(sl).spread) return;

        List<ServerPlayer> players = sl.m_6907_();
        if (players.isEmpty()) return;

        // Выбираем случайного игрока и спавним метеор на расстоянии 40–189 блоков от него
        ServerPlayer target = players.get(sl.m_213780_().m_188503_(players.size()));
        double angle = sl.m_213780_().m_188501_() * Math.PI * 2;
        // SCATTER_RADIUS is the width of the random range, not the maximum: 40 + 0..149 gives
        // 40..189 blocks.
        double dist  = 40 + sl.m_213780_().m_188503_(SCATTER_RADIUS);
        // Polar offset: angle 0 with dist 100 puts the target 100 blocks along +x from the player,
        // with z unchanged.
        double tx    = target.m_20185_() + Math.cos(angle) * dist;
        double tz    = target.m_20189_() + Math.sin(angle) * dist;

        // Высота: над поверхностью на SPAWN_HEIGHT_ABOVE
        int surfaceY = sl.m_6924_(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (int) Math.floor(tx), (int) Math.floor(tz));
        double ty = surfaceY + SPAWN_HEIGHT_ABOVE;

        MeteorEntity meteor = BrainsModEntities.METEOR.get().m_20615_(sl);
        if (meteor == null) return;

        // Направление полёта: горизонтальный импульс + лёгкое падение
        double fallAngle = sl.m_213780_().m_188501_() * Math.PI * 2;
        double hSpeed    = 0.3 + sl.m_213780_().m_188500_() * 0.2;
        meteor.m_7678_(tx, ty, tz, 0f, 0f);
        // With -0.5 to start and -0.04 added each tick, dropping the 150 blocks takes about 75
        // ticks if nothing else alters motion; at a horizontal speed of 0.4 that drifts about 30
        // blocks, so the meteor does not land at tx, tz.
        meteor.m_20334_(Math.cos(fallAngle) * hSpeed, -0.5, Math.sin(fallAngle) * hSpeed);
        sl.m_7967_(meteor);

        // Звуковое предупреждение для игроков поблизости
        for (ServerPlayer p : players) {
            // Squared distance, 300² = 90000. The loop only decides whether anyone is within
            // range; the sound plays at the meteor's spawn point, not at the player.
            if (p.m_20275_(tx, ty, tz) < 90000) { // в радиусе 300 блоков
                sl.m_5594_(null,
                        BlockPos.m_274561_(tx, ty, tz),
                        SoundEvents.f_11666_,
                        SoundSource.AMBIENT, 2.0f, 0.4f);
                break; // played once for everyone within its range
            }
        }
    }
}
