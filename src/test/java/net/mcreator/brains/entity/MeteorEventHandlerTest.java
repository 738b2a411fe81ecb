package net.mcreator.brains.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.init.BrainsModBlocks;
import net.mcreator.brains.network.BrainsModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;

/** While the hive has not spread, a meteor falls near a player and seeds a crater with Brainiums; its brain blocks spread. */
class MeteorEventHandlerTest {
	/** Fires the level's end-of-tick event (as the server does each tick) until a meteor appears, for at most that many checks of 1200 ticks. */
	private static MeteorEntity awaitMeteor(TestWorld w, int checks) {
		// Only the event is posted, not a full level tick. 200 checks is 240,000 posts.
		for (int i = 0; i < checks * 1200; i++) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, w.level));
			for (Entity e : w.level.m_8583_())
				if (e instanceof MeteorEntity m)
					return m;
		}
		return null;
	}

	private static long count(TestWorld w, Class<?> type) {
		long n = 0;
		for (Entity e : w.level.m_8583_())
			if (type.isInstance(e))
				n++;
		return n;
	}

	private static Block block(TestWorld w, BlockPos p) {
		return w.level.m_8055_(p).m_60734_();
	}

	@Test
	void aMeteorLandsAsACraterOfBrainBlocksAndBrainiumsUntilTheHiveSpreads() {
		TestWorld w = new TestWorld(4);
		w.player("Watcher", 0.5, 0.5);
		MeteorEntity meteor = awaitMeteor(w, 200);
		assertTrue(meteor != null);
		double d = Math.hypot(meteor.m_20185_(), meteor.m_20189_());
		// Horizontal distance from the player at the origin, from 39 up to but not including 190.
		assertTrue(d >= 39 && d < 190, "distance " + d);
		// The ground where it falls: two layers of stone, laid as it comes down.
		for (int i = 0; i < 300 && meteor.m_20186_() > 12; i++)
			w.tick(1);
		int mx = (int) Math.floor(meteor.m_20185_()), mz = (int) Math.floor(meteor.m_20189_());
		// A 17 x 17 square around the fall point, at y -1 and y 0.
		for (int x = mx - 8; x <= mx + 8; x++)
			for (int z = mz - 8; z <= mz + 8; z++)
				for (int y = -1; y <= 0; y++)
					w.level.m_7731_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_(), 3);
		for (int i = 0; i < 20 && !meteor.m_213877_(); i++)
			w.tick(1);
		assertTrue(meteor.m_213877_());
		BlockPos c = meteor.m_20183_();
		// The crater centre sits at y 1, on top of the stone at y 0.
		assertEquals(1, c.m_123342_());
		assertSame(BrainsModBlocks.METEOR_ROCK.get(), block(w, c.m_7495_()));
		// One block off diagonally is a brain block; three blocks along x is the cold kind.
		assertSame(BrainsModBlocks.BRAIN_BLOCK.get(), block(w, c.m_7918_(1, -1, 1)));
		assertSame(BrainsModBlocks.BRAIN_BLOCK_COLD.get(), block(w, c.m_7918_(3, -1, 0)));
		long brainiums = count(w, BrainiumEntity.class);
		assertTrue(brainiums >= 3 && brainiums <= 5, brainiums + " brainiums");
		for (Entity e : w.level.m_8583_())
			if (e instanceof BrainiumEntity b)
				assertTrue(w.level.m_8055_(b.m_20183_()).m_60795_(), "a Brainium stands in " + block(w, b.m_20183_()));

		// The brain blocks spread over the stone (random ticks); once the hive has spread, no meteor falls.
		for (int i = 0; i < 6000 && !BrainsModVariables.WorldVariables.get(w.level).spread; i++)
			w.tick(1);
		assertTrue(BrainsModVariables.WorldVariables.get(w.level).spread);
		// 60 checks, 72,000 posts, with no meteor after the spread.
		assertNull(awaitMeteor(w, 60));
	}
}
