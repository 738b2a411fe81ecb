/*
 * Runs a world with a player for 800 ticks and collects every brain lightning bolt present at the
 * end of any tick. With a four-layer slab of brain blocks under the player, at least one bolt must
 * appear and every bolt's synced end point must lie in a brain block. With no brain blocks, none
 * may appear.
 */
package net.mcreator.brains.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.init.BrainsModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import org.junit.jupiter.api.Test;

/** Brain lightning strikes the brain blocks of an infection zone near a player, and nowhere else. */
class InfectionZoneLightningHandlerTest {
	/**
	 * Sampling after every tick into a set counts a long-lived bolt only once and still catches a
	 * short-lived one.
	 */
	private static Set<BrainLightningEntity> bolts(TestWorld w, int ticks) {
		Set<BrainLightningEntity> seen = new HashSet<>();
		for (int i = 0; i < ticks; i++) {
			w.tick(1);
			for (Entity e : w.level.m_8583_())
				if (e instanceof BrainLightningEntity b)
					seen.add(b);
		}
		return seen;
	}

	@Test
	void boltsStrikeBrainBlocksNearAPlayer() {
		TestWorld w = new TestWorld();
		// Corners (-16, -3, -16) and (15, 0, 15) give 32 × 4 × 32 = 4096 brain blocks around the
		// player at the origin.
		for (BlockPos p : BlockPos.m_121940_(new BlockPos(-16, -3, -16), new BlockPos(15, 0, 15)))
			w.level.m_7731_(p, BrainsModBlocks.BRAIN_BLOCK.get().m_49966_(), 3);
		w.player("Watcher", 0.5, 0.5);
		Set<BrainLightningEntity> seen = bolts(w, 800);
		assertFalse(seen.isEmpty());
		for (BrainLightningEntity b : seen) {
			// The end point is synced as three floats, and turning them into a block position
			// finds the block struck.
			BlockPos end = BlockPos.m_274561_(b.m_20088_().m_135370_(BrainLightningEntity.DATA_END_X), b.m_20088_().m_135370_(BrainLightningEntity.DATA_END_Y),
					b.m_20088_().m_135370_(BrainLightningEntity.DATA_END_Z));
			assertSame(BrainsModBlocks.BRAIN_BLOCK.get(), w.level.m_8055_(end).m_60734_());
		}
	}

	@Test
	void noBoltWithoutBrainBlocks() {
		TestWorld w = new TestWorld();
		w.player("Watcher", 0.5, 0.5);
		assertTrue(bolts(w, 800).isEmpty());
	}
}
