/*
 * Follows a falling brain egg on both sides. The server entity's ground state and age drive the
 * timing, while the client copy, found by matching entity numbers, shows the synced spin and shake
 * values. The stages are checked in order: spinning in the air, spin frozen once landed, shaking
 * from tick 400, and exactly one Brainium replacing the egg at tick 500.
 */
package net.mcreator.brains.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.brains.TestWorld;
import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import org.junit.jupiter.api.Test;

/** A brain egg spins while it falls, settles, shakes from its 400th tick and hatches a Brainium at its 500th. */
class BrainEntityTest {
	private static float spin(Entity egg) {
		// Adding the two synced rotations lets a change in either one show up in the single value
		// the test compares.
		return egg.m_20088_().m_135370_(BrainEntity.DATA_ROT_X) + egg.m_20088_().m_135370_(BrainEntity.DATA_ROT_Z);
	}

	private static long brainiums(TestWorld w) {
		long n = 0;
		for (Entity e : w.level.m_8583_())
			if (e instanceof BrainiumEntity)
				n++;
		return n;
	}

	@Test
	void anEggSpinsInTheAirShakesFromTick400AndHatchesAtTick500() {
		TestWorld w = new TestWorld();
		w.player("Watcher", -6.5, -6.5);
		BrainEntity egg = w.spawn(BrainsModEntities.BRAIN_ENTITY.get(), 0.5, 12, 0.5);
		w.tick(1);
		Entity copy = null;
		for (Entity e : Minecraft.m_91087_().f_91073_.m_104735_())
			if (e.m_19879_() == egg.m_19879_())
				copy = e;
		assertTrue(copy instanceof BrainEntity);
		float before = spin(copy);
		w.tick(5);
		assertFalse(egg.m_20096_());
		assertNotEquals(before, spin(copy));

		w.tick(100);
		assertTrue(egg.m_20096_());
		float settled = spin(copy);
		w.tick(10);
		assertEquals(settled, spin(copy));

		// This advances the egg's f_19797_ to 399, one tick short of the shake start, however long
		// the landing took.
		w.tick(399 - egg.f_19797_);
		assertTrue(copy.m_146888_() < copy.m_146891_());
		w.tick(1);
		assertEquals(copy.m_146891_(), copy.m_146888_());
		// These 99 ticks reach 499 with still no Brainium; the next tick removes the egg and adds
		// exactly one.
		w.tick(99);
		assertEquals(0, brainiums(w));
		w.tick(1);
		assertTrue(egg.m_213877_());
		assertEquals(1, brainiums(w));
	}
}
