package net.mcreator.brains.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.init.BrainsModBlocks;
import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import org.junit.jupiter.api.Test;

/** On dark nights Tripod and Saucer Brains come out near the brain blocks around a player. */
class InfectionZoneSpawnHandlerTest {
	/** A world whose floor is four layers of brain blocks (or none), with a player on it. */
	private static TestWorld zone(boolean brains) {
		TestWorld w = new TestWorld();
		for (int y = -3; brains && y <= 0; y++)
			for (int x = -16; x < 16; x++)
				for (int z = -16; z < 16; z++)
					w.level.m_7731_(new BlockPos(x, y, z), BrainsModBlocks.BRAIN_BLOCK.get().m_49966_(), 3);
		w.player("Watcher", 0.5, 0.5).m_150110_().f_35937_ = true;
		return w;
	}

	/** Runs the server for up to the given number of spawn checks (600 ticks each) at a time of day; what came out. */
	private static Set<Class<?>> spawnsWithin(TestWorld w, int checks, long dayTime) {
		Set<Class<?>> seen = new HashSet<>();
		// The run stops early once both kinds have been seen.
		for (int i = 0; i < checks * 600 && seen.size() < 2; i++) {
			// The time is reset at the start of every 600-tick check, so each check starts at the
			// same time of day.
			if (i % 600 == 0)
				w.level.setDayTime(dayTime);
			w.tick(1);
			for (Entity e : w.level.m_8583_())
				if (e instanceof TripodBrainEntity || e instanceof SaucerBrainEntity)
					seen.add(e.getClass());
		}
		return seen;
	}

	@Test
	void tripodsAndSaucersComeOutNearBrainBlocksAtNight() {
		// Up to 100 checks, which is 60,000 ticks, at night (18000).
		assertEquals(Set.of(TripodBrainEntity.class, SaucerBrainEntity.class), spawnsWithin(zone(true), 100, 18000));
	}

	/** The Saucer's natural spawn rule, as the natural spawner consults it. */
	@SuppressWarnings("unchecked")
	private static boolean saucerMaySpawn(TestWorld w, long dayTime) {
		w.level.setDayTime(dayTime);
		EntityType<SaucerBrainEntity> type = BrainsModEntities.SAUCER_BRAIN.get();
		// (5, 1, 5) lies on the brain floor, inside the -16..15 square.
		return ((SpawnPlacements.SpawnPredicate<SaucerBrainEntity>) SpawnPlacements.get(type).predicate()).m_217080_(type, w.level, MobSpawnType.NATURAL,
				new BlockPos(5, 1, 5), w.level.m_213780_());
	}

	@Test
	void noneByDayNorAwayFromBrainBlocks() {
		TestWorld brains = zone(true);
		// 16 checks, 9,600 ticks, by day (6000).
		assertTrue(spawnsWithin(brains, 16, 6000).isEmpty(), "by day");
		// The same rule that allows a spawn at night refuses it by day and where there are no
		// brain blocks.
		assertTrue(saucerMaySpawn(brains, 18000));
		assertFalse(saucerMaySpawn(brains, 6000));
		TestWorld bare = zone(false);
		assertTrue(spawnsWithin(bare, 16, 18000).isEmpty(), "no brain blocks");
		assertFalse(saucerMaySpawn(bare, 18000));
	}
}
