/*
 * Checks the Brainium spawner's two limits in one world. With the only player at z = 20.5, 3000
 * ticks must yield no Brainium. Once the player stands 4 blocks away, the world is ticked until
 * the first one appears. The test then adds three more, and 4000 further ticks must leave exactly
 * four.
 */
package net.mcreator.brains.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.entity.BrainiumEntity;
import net.mcreator.brains.init.BrainsModBlocks;
import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

/** The Brainium spawner spawns Brainiums while a player is within 16 blocks, fewer than four near it. */
class BrainiumSpawnerBlockTest {
	/**
	 * Collects every Brainium in a 60-block cube centred on the origin, which holds the spawner at
	 * (0, 1, 0), the player and the test's own spawns.
	 */
	private static List<BrainiumEntity> brainiums(TestWorld w) {
		return w.level.m_45976_(BrainiumEntity.class, new AABB(-30, -30, -30, 30, 30, 30));
	}

	@Test
	void spawnsWhileAPlayerIsNearUntilFourAreAround() {
		TestWorld w = new TestWorld(24);
		w.level.m_7731_(new BlockPos(0, 1, 0), BrainsModBlocks.BRAINIUM_SPAWNER.get().m_49966_(), 3);
		ServerPlayer player = w.player("Builder", 0.5, 20.5);
		player.m_150110_().f_35937_ = true;
		w.tick(3000);
		assertTrue(brainiums(w).isEmpty(), "no player within 16 blocks");

		player.m_6034_(0.5, 1, 4.5);
		// Ticks one at a time, up to 10000, so the loop stops on the tick the first Brainium
		// appears and the next assertion can expect exactly one.
		for (int i = 0; i < 10000 && brainiums(w).isEmpty(); i++)
			w.tick(1);
		assertEquals(1, brainiums(w).size());
		brainiums(w).get(0).m_21557_(true);
		for (int i = 0; i < 3; i++)
			w.spawn(BrainsModEntities.BRAINIUM.get(), 3.5 - 2 * i, 1, -3.5).m_21557_(true);
		w.tick(4000);
		assertEquals(4, brainiums(w).size());
	}
}
