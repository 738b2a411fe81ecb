package net.mcreator.brains.entity.envoy;

import net.mcreator.brains.BrainsConfig;
import net.mcreator.brains.init.BrainsModEntities;
import net.mcreator.brains.network.BrainsModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Periodically sends Envoys to players near an awakened hive. Runs on level
 * tick; checks every 200 ticks in the overworld.
 */
@Mod.EventBusSubscriber
public final class EnvoyEvents {
	/** How often to evaluate spawning (200 ticks = 10 s). */
	private static final int CHECK_INTERVAL = 200;
	/** Base per-player cooldown between visits, in ticks. */
	private static final long VISIT_EVERY = 9600L;

	private EnvoyEvents() {}

	@SubscribeEvent
	public static void onLevelTick(TickEvent.LevelTickEvent event) {
		if (event.phase != TickEvent.Phase.END) return;
		if (!(event.level instanceof ServerLevel level)) return;
		// Envoys are a hive phenomenon — overworld only.
		if (level.m_46472_() != Level.f_46428_) return;
		if (!BrainsConfig.ENVOYS.get()) return;
		if (level.m_46467_() % CHECK_INTERVAL != 0) return;

		BrainsModVariables.WorldVariables vars = BrainsModVariables.WorldVariables.get(level);
		if (!vars.spread || vars.masterUUID.isEmpty()) return;   // no hive awakened yet

		long now = level.m_46467_();
		for (ServerPlayer player : level.m_6907_()) {
			if (player.m_7500_() || player.m_5833_() || !player.m_6084_()) continue;
			if (Truce.isProtected(player)) continue;
			// Each broken truce adds another base interval to the minimum wait.
			long last = player.getPersistentData().m_128454_(Truce.KEY_LAST_ENVOY);
			int broken = player.getPersistentData().m_128451_(Truce.KEY_BROKEN);
			// With the count capped at 100 by breakTruce, the wait runs from 9600 ticks with none
			// broken, through 28800 with two, to at most 969600.
			long wait = VISIT_EVERY * (1 + broken);
			if (now - last < wait) continue;                     // cooling down
			if (level.f_46441_.m_188501_() > 0.35f) continue;    // arrives ~1 in 2.9 checks

			// The hive only sends a diplomat to someone within 200 blocks
			// of its master.
			double dx = player.m_20185_() - vars.masterX;
			double dz = player.m_20189_() - vars.masterZ;
			// Squared distances avoid a square root, and height is ignored, so only horizontal
			// distance counts.
			if (dx * dx + dz * dz > 200D * 200D) continue;

			if (!level.m_45976_(EnvoyEntity.class,
					player.m_20191_().m_82400_(64)).isEmpty()) continue; // one at a time per area

			// The visit time is stored only on a successful spawn, so a failed attempt can retry
			// at the next check.
			if (spawnEnvoy(level, player))
				player.getPersistentData().m_128356_(Truce.KEY_LAST_ENVOY, now);
		}
	}

	/**
	 * Places an envoy 24 to 36 blocks from the player at a random bearing. Returns false if the
	 * entity cannot be created or the level rejects it.
	 */
	private static boolean spawnEnvoy(ServerLevel level, ServerPlayer player) {
		EnvoyEntity envoy = BrainsModEntities.ENVOY.get().m_20615_(level);
		if (envoy == null) return false;
		double angle = level.f_46441_.m_188500_() * Math.PI * 2;
		double distance = 24 + level.f_46441_.m_188500_() * 12;
		int x = (int) Math.round(player.m_20185_() + Math.cos(angle) * distance);
		int z = (int) Math.round(player.m_20189_() + Math.sin(angle) * distance);
		int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, x, z) + 1;
		envoy.m_7678_(x + 0.5, y, z + 0.5, level.f_46441_.m_188501_() * 360f, 0);
		envoy.m_6518_(level, level.m_6436_(new BlockPos(x, y, z)),
				MobSpawnType.EVENT, null, null);
		envoy.sendTo(player);
		// A rejected envoy is discarded, and no sound plays for it.
		if (!level.m_7967_(envoy)) {
			envoy.m_146870_();
			return false;
		}
		level.m_6263_(null, x + 0.5, y, z + 0.5, SoundEvents.f_11852_, SoundSource.HOSTILE, 1f, 0.5f);
		return true;
	}

}
