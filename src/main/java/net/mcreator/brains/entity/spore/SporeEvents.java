/*
 * Every 400 game ticks, at the end of the overworld server tick, gives each player a chance of a
 * spore cloud being released nearby once the world variables show spread set and
 * BlockInfectionCount at or above SPORE_ZONE_SIZE. For each player who passes the roll and has
 * fewer than three clouds nearby, findEdge samples random surface columns for an exposed
 * brainblock, and release spawns a SporeCloudEntity above it with a drift from a daily world wind
 * angle plus scatter.
 */
package net.mcreator.brains.entity.spore;

import net.mcreator.brains.BrainsConfig;
import net.mcreator.brains.init.BrainsModEntities;
import net.mcreator.brains.network.BrainsModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Now and then releases a spore cloud from exposed brainblocks near overworld
 * players once the infection has spread far enough. Thunder makes clouds more
 * frequent and faster. */
@Mod.EventBusSubscriber
public final class SporeEvents {

	private static final TagKey<Block> BRAINBLOCK_TAG = BlockTags.create(new ResourceLocation("brains:brainblock"));
	/**
	 * Game time keeps counting when day time is changed by commands, so the interval stays
	 * regular.
	 */
	private static final int CHECK_INTERVAL = 400; // 20s game time

	private SporeEvents() {
	}

	@SubscribeEvent
	public static void onLevelTick(TickEvent.LevelTickEvent event) {
		if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel sl))
			return;
		// Spores are overworld-only.
		if (sl.m_46472_() != Level.f_46428_ || !BrainsConfig.SPORE_CLOUDS.get())
			return;
		if (sl.m_46467_() % CHECK_INTERVAL != 0)
			return;
		BrainsModVariables.WorldVariables vars = BrainsModVariables.WorldVariables.get(sl);
		if (!vars.spread || vars.BlockInfectionCount < BrainsConfig.SPORE_ZONE_SIZE.get())
			return;
		float chance = sl.m_46471_() ? 0.6f : 0.3f;
		for (ServerPlayer p : sl.m_6907_()) {
			// Rolled separately for each player: a 60% chance in thunder and 30% otherwise,
			// skipped when nextFloat exceeds it.
			if (p.m_5833_() || sl.f_46441_.m_188501_() > chance)
				continue;
			// Counts clouds in the player's box grown 80 blocks each way; three or more stops
			// another release for this player.
			if (sl.m_45976_(SporeCloudEntity.class, p.m_20191_().m_82400_(80)).size() >= 3)
				continue;
			BlockPos edge = findEdge(sl, p.m_20183_(), 56);
			if (edge != null)
				release(sl, edge);
		}
	}

	/**
	 * Tries up to 80 random columns within ±radius, which for 56 is nextInt(113) − 56. The
	 * heightmap value minus 1 is the top motion-blocking block, which must carry the brainblock
	 * tag and have air above; null if no try hits.
	 */
	private static BlockPos findEdge(ServerLevel sl, BlockPos around, int radius) {
		for (int i = 0; i < 80; i++) {
			int x = around.m_123341_() + sl.f_46441_.m_188503_(radius * 2 + 1) - radius;
			int z = around.m_123343_() + sl.f_46441_.m_188503_(radius * 2 + 1) - radius;
			int y = sl.m_6924_(Heightmap.Types.MOTION_BLOCKING, x, z) - 1;
			BlockPos p = new BlockPos(x, y, z);
			if (sl.m_8055_(p).m_204336_(BRAINBLOCK_TAG) && sl.m_8055_(p.m_7494_()).m_60795_())
				return p;
		}
		return null;
	}

	public static double windAngle(ServerLevel sl) {
		long day = sl.m_46468_() / 24000L;
		// Depends only on the day number, so clouds released the same day share it. Day 0 gives 0
		// rad, drifting along +x; day 1 gives 2654435761 mod 360 = 241 degrees.
		return (day * 2654435761L % 360L) * Math.PI / 180.0; // whole-world wind direction, changes each day
	}

	private static void release(ServerLevel sl, BlockPos from) {
		SporeCloudEntity cloud = BrainsModEntities.SPORE_CLOUD.get().m_20615_(sl);
		if (cloud == null)
			return;
		// The scatter is ±0.3 rad, about ±17 degrees.
		double angle = windAngle(sl) + (sl.f_46441_.m_188500_() - 0.5) * 0.6; // world wind + a slight gust-to-gust scatter
		// Speed is 0.035 to 0.065 blocks per tick, times 1.4 in thunder, so at most 0.091.
		float speed = (float) (0.035 + sl.f_46441_.m_188500_() * 0.03) * (sl.m_46471_() ? 1.4f : 1.0f);
		// Centered on the block, 2.5 above its base and so 1.5 above its top face.
		cloud.m_6034_(from.m_123341_() + 0.5, from.m_123342_() + 2.5, from.m_123343_() + 0.5);
		// Drift is set before spawning so the cloud moves from its first tick.
		cloud.drift((float) (Math.cos(angle) * speed), (float) (Math.sin(angle) * speed));
		sl.m_7967_(cloud);
		sl.m_5594_(null, from, SoundEvents.f_144222_, SoundSource.AMBIENT, 2.0f, 0.5f);
		sl.m_8767_(SporeCloudEntity.PINK_SPORE, from.m_123341_() + 0.5, from.m_123342_() + 1.5, from.m_123343_() + 0.5, 40, 1.0, 1.0, 1.0, 0);
	}
}
