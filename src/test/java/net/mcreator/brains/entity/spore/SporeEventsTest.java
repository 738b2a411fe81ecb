/*
 * Checks that a 32 by 32 floor of brain blocks releases a spore cloud only when the world
 * variables mark it spread and its infection count reaches sporeZoneSize, and only while
 * SPORE_CLOUDS is on. The hive helper builds that world with one bare-headed player. The clouds
 * helper ticks until a cloud exists or a limit runs out. A player moved into the cloud must become
 * infected unless wearing the contamination walker helmet.
 */
package net.mcreator.brains.entity.spore;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.mcreator.brains.BrainsConfig;
import net.mcreator.brains.TestWorld;
import net.mcreator.brains.entity.infection.InfectionManager;
import net.mcreator.brains.init.BrainsModBlocks;
import net.mcreator.brains.init.BrainsModItems;
import net.mcreator.brains.network.BrainsModVariables.WorldVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

/** A spread hive of sporeZoneSize blocks releases spore clouds that infect whoever breathes them without a helmet. */
class SporeEventsTest {
	private static TestWorld hive(boolean spread, int blocks) {
		TestWorld w = new TestWorld();
		// The floor covers x and z from -16 to 15 at y 0, around the player placed at (0.5, 0.5).
		for (int x = -16; x < 16; x++)
			for (int z = -16; z < 16; z++)
				w.level.m_7731_(new BlockPos(x, 0, z), BrainsModBlocks.BRAIN_BLOCK.get().m_49966_(), 3);
		// The spore logic reads these saved variables, not the blocks themselves. The tests expect
		// 400 to reach sporeZoneSize and 399 to fall short.
		WorldVariables vars = WorldVariables.get(w.level);
		vars.spread = spread;
		vars.BlockInfectionCount = blocks;
		w.level.setRaining(true);
		w.player("Bare", 0.5, 0.5);
		return w;
	}

	/**
	 * Ticks one at a time and returns as soon as any cloud exists inside the 200-block box around
	 * the origin. An empty list means none appeared within the limit, 4000 ticks in every test
	 * here.
	 */
	private static List<SporeCloudEntity> clouds(TestWorld w, int ticks) {
		for (int i = 0; i < ticks; i++) {
			w.tick(1);
			List<SporeCloudEntity> clouds = w.level.m_45976_(SporeCloudEntity.class, new AABB(-100, -100, -100, 100, 100, 100));
			if (!clouds.isEmpty())
				return clouds;
		}
		return List.of();
	}

	@Test
	void aMatureZoneReleasesACloudThatInfectsWhoBreathesItWithoutAHelmet() {
		TestWorld w = hive(true, 400);
		// The first player in the level is the "Bare" one that the hive helper added.
		ServerPlayer bare = w.level.m_6907_().get(0);
		ServerPlayer masked = w.player("Masked", 0.5, 0.5);
		masked.m_8061_(EquipmentSlot.HEAD, new ItemStack(BrainsModItems.CONTAMINATION_WALKER_HELMET.get()));
		List<SporeCloudEntity> clouds = clouds(w, 4000);
		assertFalse(clouds.isEmpty());
		SporeCloudEntity cloud = clouds.get(0);
		// Both players are moved to the cloud's horizontal position at y 1, then given 20 ticks to
		// breathe it.
		bare.m_6034_(cloud.m_20185_(), 1, cloud.m_20189_());
		masked.m_6034_(cloud.m_20185_(), 1, cloud.m_20189_());
		w.tick(20);
		assertTrue(InfectionManager.isInfected(bare));
		assertFalse(InfectionManager.isInfected(masked));
	}

	@Test
	void noCloudFromAYoungOrUnspreadZoneOrWithCloudsSwitchedOff() {
		assertTrue(clouds(hive(true, 399), 4000).isEmpty(), "below sporeZoneSize");
		assertTrue(clouds(hive(false, 400), 4000).isEmpty(), "not spread");
		BrainsConfig.SPORE_CLOUDS.set(false);
		try {
			// The same mature, spread hive that released a cloud in the other test must now
			// release none, so only the config switch differs.
			assertTrue(clouds(hive(true, 400), 4000).isEmpty(), "switched off");
		} finally {
			BrainsConfig.SPORE_CLOUDS.set(true);
		}
	}
}
