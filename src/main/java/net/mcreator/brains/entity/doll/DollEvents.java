package net.mcreator.brains.entity.doll;

import net.mcreator.brains.BrainsConfig;
import net.mcreator.brains.entity.envoy.Truce;
import net.mcreator.brains.init.BrainsModEntities;
import net.mcreator.brains.network.BrainsModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Doll spawner: every 200 ticks at night in the overworld, each eligible player has a chance of a doll
 * of themselves appearing in the dark nearby.
 */
@Mod.EventBusSubscriber
public final class DollEvents {
	public static final String KEY_LAST_DOLL = "brains_last_doll";
	private static final int CHECK_INTERVAL = 200;
	/** Minimum ticks between dolls for the same player. */
	private static final long DOLL_EVERY = 14400L;

	private DollEvents() {
	}

	@SubscribeEvent
	public static void onLevelTick(TickEvent.LevelTickEvent event) {
		if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel sl))
			return;
		if (sl.m_46472_() != Level.f_46428_ || !BrainsConfig.DOLL.get())
			return;
		if (sl.m_46467_() % CHECK_INTERVAL != 0 || sl.m_46461_())
			return;
		BrainsModVariables.WorldVariables vars = BrainsModVariables.WorldVariables.get(sl);
		if (!vars.spread)
			return; // dolls only appear while the spread is on
		long now = sl.m_46467_();
		for (ServerPlayer p : sl.m_6907_()) {
			if (p.m_7500_() || p.m_5833_() || !p.m_6084_())
				continue;
			if (Truce.isProtected(p))
				continue; // truce-protected players get no doll
			if (now - p.getPersistentData().m_128454_(KEY_LAST_DOLL) < DOLL_EVERY)
				continue;
			if (sl.f_46441_.m_188501_() > 0.3f) // 30% chance per qualifying check
				continue;
			if (!sl.m_45976_(DollEntity.class, p.m_20191_().m_82400_(96)).isEmpty())
				continue; // only one doll near a player at a time
			if (spawnDoll(sl, p))
				p.getPersistentData().m_128356_(KEY_LAST_DOLL, now); // the cooldown starts only once a doll actually spawned
		}
	}

	private static boolean spawnDoll(ServerLevel sl, ServerPlayer p) {
		for (int attempt = 0; attempt < 10; attempt++) {
			double angle = sl.f_46441_.m_188500_() * Math.PI * 2;
			double distance = 28 + sl.f_46441_.m_188500_() * 16;
			int x = (int) Math.round(p.m_20185_() + Math.cos(angle) * distance);
			int z = (int) Math.round(p.m_20189_() + Math.sin(angle) * distance);
			BlockPos ground = sl.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, 0, z));
			if (sl.m_45517_(LightLayer.BLOCK, ground) > 7)
				continue; // spawn only in the dark
			DollEntity doll = BrainsModEntities.DOLL.get().m_20615_(sl);
			if (doll == null)
				return false;
			doll.m_7678_(ground.m_123341_() + 0.5, ground.m_123342_(), ground.m_123343_() + 0.5, sl.f_46441_.m_188501_() * 360, 0);
			if (!sl.m_45786_(doll)) {
				doll.m_146870_();
				continue;
			}
			doll.m_6518_(sl, sl.m_6436_(ground), MobSpawnType.EVENT, null, null);
			doll.copy(p);
			if (sl.m_7967_(doll)) {
				return true;
			}
			doll.m_146870_();
		}
		return false;
	}
}
